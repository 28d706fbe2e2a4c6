/*
 * Base fragment that takes job-screen events from the event bus, saves the last viewed route id in
 * app preferences, and passes each event on to the view model a subclass supplies. A date change
 * resets the saved route id to 0; choosing a route saves that route's id. Errors get the base
 * handling and then a warning dialog with the throwable's message.
 */
package com.app.yardbook.presentation.job;

import android.os.Bundle;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.di.Injector;
import com.app.yardbook.presentation.job.event.BrowsedDateChangedEvent;
import com.app.yardbook.presentation.job.event.JobFilterUpdatedEvent;
import com.app.yardbook.presentation.job.event.RouteSelectedEvent;
import com.app.yardbook.presentation.job.viewmodel.BaseJobItemsViewModel;
import com.app.yardbook.presentation.shared.base.BaseFragment;
import com.app.yardbook.presentation.shared.event.ErrorEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseJobsViewFragment extends BaseFragment {
    @Inject
    AppPreferences appPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills appPreferences, which the date and route handlers below dereference; until this
        // runs the field is null.
        Injector.getInstance().getJobComponent().inject(this);
    }

    protected abstract BaseJobItemsViewModel getViewModel();

    @Subscribe
    public void onBrowsedDateChanged(BrowsedDateChangedEvent event) {
        // The saved id is cleared before the view model reloads, so the old route is not kept for
        // the new date.
        appPreferences.setLastViewedRouteId(0L);
        getViewModel().onBrowsedDateChanged(event.getDateTime());
    }

    @Subscribe
    public void onRouteSelected(RouteSelectedEvent event) {
        appPreferences.setLastViewedRouteId(event.getRoute().getId());
        getViewModel().onRouteSelected(event.getRoute());
    }

    @Subscribe
    public void onJobFilterUpdated(JobFilterUpdatedEvent event) {
        getViewModel().onJobFilterUpdated(event.getJobFilter());
    }

    @Override
    protected void handleOnErrorEvent(ErrorEvent errorEvent) {
        super.handleOnErrorEvent(errorEvent);
        showWarningDialog(errorEvent.getThrowable().getMessage());
    }
}
