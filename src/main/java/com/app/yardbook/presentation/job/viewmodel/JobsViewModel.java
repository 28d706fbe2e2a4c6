/*
 * Holds the date the jobs screens browse and whether filters are on, as data-binding fields. Date
 * changes from the picker and the previous and next buttons update browsedDate and post
 * BrowsedDateChangedEvent; a date before midnight fourteen days ago is refused with
 * Show14DaysWarningEvent and leaves the date as it was. Removing the route filter clears the
 * shared CurrentRoute and re-posts the current date so listeners reload.
 */
package com.app.yardbook.presentation.job.viewmodel;

import android.util.Log;

import androidx.databinding.ObservableField;

import com.app.yardbook.framework.job.CurrentRoute;
import com.app.yardbook.presentation.job.event.BrowsedDateChangedEvent;
import com.app.yardbook.presentation.job.event.CalendarClickEvent;
import com.app.yardbook.presentation.job.event.Show14DaysWarningEvent;
import com.app.yardbook.presentation.shared.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class JobsViewModel extends BaseViewModel {
  private static final String TAG = JobsViewModel.class.getSimpleName();

  private ObservableField<DateTime> browsedDate = new ObservableField<>();
  private ObservableField<Boolean> isFiltersEnabled = new ObservableField<>();
  private EventBus eventBus;

  JobsViewModel(EventBus eventBus) {
    this.eventBus = eventBus;
  }

  public ObservableField<DateTime> getBrowsedDate() {
    return browsedDate;
  }

  public ObservableField<Boolean> isFiltersEnabled() {
    return isFiltersEnabled;
  }

  public void showJobsOnDate(DateTime dateTime) {
    // Cutoff is midnight fourteen days back; example: at 15:30 on day 20 it is day 6 at 00:00, so
    // any time on day 6 is accepted and day 5 at 23:59 is refused.
    DateTime todayAdjust = DateTime.now().minusDays(14).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);
    if (dateTime.isBefore(todayAdjust)) {
      eventBus.post(new Show14DaysWarningEvent());
    } else {
      browsedDate.set(dateTime);
      notifyBrowsedDateChanged(browsedDate.get());
    }
  }

  public void onPrevDateClicked() {
    DateTime date = browsedDate.get();
    // Needs a date set first, normally by showJobsOnDate; without one, an error is logged and
    // nothing is posted.
    if (date != null) {
      DateTime todayAdjust = DateTime.now().minusDays(14).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);
      if (date.minusDays(1).isBefore(todayAdjust)) {
        eventBus.post(new Show14DaysWarningEvent());
      } else {
        browsedDate.set(date.minusDays(1));
        notifyBrowsedDateChanged(browsedDate.get());
      }
    } else {
      Log.e(TAG, "Browsed date could not be updated. It is NULL!!!");
    }
  }

  public void onCalendarClicked() {
    // Posts a null date if none has been set yet.
    eventBus.post(new CalendarClickEvent(browsedDate.get()));
  }

  public void onNextDateClicked() {
    DateTime date = browsedDate.get();
    if (date != null) {
      // Moving forward has no upper limit.
      browsedDate.set(date.plusDays(1));
      notifyBrowsedDateChanged(browsedDate.get());
    } else {
      Log.e(TAG, "Browsed date could not be updated. It is NULL!!!");
    }

  }

  public void removeRouteFilter() {
    isFiltersEnabled.set(false);
    CurrentRoute.getInstance().setRoute(null);
    // Re-posts the unchanged date, which is null if none was ever set.
    notifyBrowsedDateChanged(browsedDate.get());
  }

  public void enableFilters() {
    isFiltersEnabled.set(true);
  }

  public void disableFilters() {
    isFiltersEnabled.set(false);
  }

  private void notifyBrowsedDateChanged(DateTime dateTime) {
    eventBus.post(new BrowsedDateChangedEvent(dateTime));
  }
}
