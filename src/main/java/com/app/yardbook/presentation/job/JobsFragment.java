/*
 * Hosts the jobs screen: it inflates a data-bound layout tied to a JobsViewModel, swaps a child
 * list or map fragment into frameJobView by tab, and reacts to EventBus events for the date
 * picker, the route filter chip and a 14-day warning. The view model's browsed date is the shared
 * state. Both child fragments and the routes dialog are built from it, and date picks feed back
 * into it through showJobsOnDate. The shared CurrentRoute route is cleared each time the view is
 * created and read when a route-filter event arrives, so a route must be set there before
 * ShowRouteInFiltersEvent is posted.
 */
package com.app.yardbook.presentation.job;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.app.yardbook.Injection;
import com.app.yardbook.R;
import com.app.yardbook.databinding.FragmentJobsBinding;
import com.app.yardbook.framework.job.CurrentRoute;
import com.app.yardbook.presentation.BaseToolbarFragment;
import com.app.yardbook.presentation.job.event.CalendarClickEvent;
import com.app.yardbook.presentation.job.event.RemoveRouteFromFiltersEvent;
import com.app.yardbook.presentation.job.event.Show14DaysWarningEvent;
import com.app.yardbook.presentation.job.event.ShowRouteInFiltersEvent;
import com.app.yardbook.presentation.job.viewmodel.JobsViewModel;
import com.app.yardbook.presentation.route.RouteListDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.pchmn.materialchips.ChipView;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class JobsFragment extends BaseToolbarFragment {

    public static final int LIST_VIEW_STATE = 10;
    public static final int MAP_VIEW_STATE = 20;

    private JobsViewModel viewModel;

    private FragmentJobsBinding binding;

    public JobsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed for onCreateOptionsMenu and onOptionsItemSelected below to be called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jobs, container, false);

        // The view model is scoped to this fragment and built by the injection factory. Setting
        // this fragment as lifecycle owner lets bound observables update the views.
        viewModel = ViewModelProviders.of(this, Injection.provideJobViewModelFactory(getContext()))
                .get(JobsViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        setActivityToolbar(binding.includedToolbar.toolbar);

        binding.includedToolbar.title.setText(R.string.navigation_item_jobs);

        ViewCompat.setElevation(binding.appbar, 0);

        ViewCompat.setElevation(binding.prevDate, 0);
        ViewCompat.setElevation(binding.nextDate, 0);
        ViewCompat.setElevation(binding.layoutDate, 12f);

        initializeTabLayout();

        // Resets the shared selected route each time the view is created, so no route filter from
        // an earlier visit carries over into this one.
        CurrentRoute.getInstance().setRoute(null);

        //starting fragment
        DateTime now = DateTime.now();
        // The list tab is the starting child, and both it and the view model are pointed at the
        // current moment so they start on the same date.
        replaceJobView(JobListFragment.newInstance(now));
        viewModel.showJobsOnDate(now);
        return binding.getRoot();
    }

    @Override
    protected void onSyncFinished(Throwable throwable) {}

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_jobs, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Opens the route list for the date being browsed, not for today.
            case R.id.action_routes:
                RouteListDialogFragment
                        .newInstance(viewModel.getBrowsedDate().get())
                        .show(getChildFragmentManager(), RouteListDialogFragment.TAG);
                return true;

            case R.id.action_jobs_filter:
                new JobFilterBottomSheetDialogFragment()
                        .show(getChildFragmentManager(), null);
                return true;

            default:
                break;
        }

        // Unhandled items fall through to the superclass; handled ones return true above to
        // consume the click.
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onCalendarClicked(CalendarClickEvent event) {
        Context context = getContext();
        // Events can arrive while the fragment is detached; with no context no dialog can be
        // built, so the event is dropped.
        if (context == null) {
            return;
        }

        DateTime dateTime = event.getInitialDate();

        // DatePickerDialog months are 0-based and Joda months are 1-based, hence month + 1 in the
        // listener and getMonthOfYear() - 1 for the initial value: picking March arrives as 2 and
        // becomes withMonthOfYear(3). The new date is built from now, so it keeps the current time
        // of day. Joda pulls the day back into range if the month change needs it, before
        // withDayOfMonth sets the picked day.
        new DatePickerDialog(
                context,
                (view, year, month, dayOfMonth) -> {
                    DateTime newDate = DateTime.now()
                            .withYear(year)
                            .withMonthOfYear(month + 1)
                            .withDayOfMonth(dayOfMonth);
                    viewModel.showJobsOnDate(newDate);
                },
                dateTime.getYear(), (dateTime.getMonthOfYear() - 1), dateTime.getDayOfMonth())
                .show();
    }

    @Subscribe
    public void onShowRouteInFilters(ShowRouteInFiltersEvent event) {
        viewModel.enableFilters();

        // Builds a deletable chip labelled with the CurrentRoute route's name. Deleting it clears
        // the route filter in the view model and empties the container.
        ChipView chipView = new ChipView(getContext());
        chipView.setDeletable(true);
        chipView.setDeleteIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_close_white_18dp));
        chipView.setDeleteIconColor(ContextCompat.getColor(getContext(), R.color.chip_delete_background));
        chipView.setLabel(CurrentRoute.getInstance().getRoute().getName());
        chipView.setLabelColor(Color.WHITE);
        chipView.setChipBackgroundColor(ContextCompat.getColor(getContext(), R.color.chip_background));
        chipView.setOnDeleteClicked(v -> {
            viewModel.removeRouteFilter();
            binding.chipsContainer.removeAllViews();
        });

        // The container holds at most one chip, so any earlier route chip is removed before the
        // new one is added.
        if (binding.chipsContainer.getChildCount() > 0) {
            binding.chipsContainer.removeAllViews();
        }

        binding.chipsContainer.addView(chipView);
    }

    @Subscribe
    public void onRemoveRouteFromFilters(RemoveRouteFromFiltersEvent event) {
        // Mirrors the chip's delete action, but calls disableFilters rather than
        // removeRouteFilter.
        viewModel.disableFilters();
        binding.chipsContainer.removeAllViews();
    }

    @Subscribe
    public void onShow14DaysWarning(Show14DaysWarningEvent event) {
        showWarningDialog(getString(R.string.error_message_14_days_ago_for_jobs));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding's hold on the view hierarchy once the view is gone.
        binding.unbind();
    }

    private void initializeTabLayout() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection builds a fresh child for the browsed date: position 0 is the list
                // and 1 the map; other positions change nothing.
                if (tab.getPosition() == 0) {
                    replaceJobView(JobListFragment.newInstance(viewModel.getBrowsedDate().get()));
                } else if (tab.getPosition() == 1) {
                    replaceJobView(JobMapFragment.newInstance(viewModel.getBrowsedDate().get()));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * replace removes whatever child currently sits in frameJobView, so only one job view is shown
     * at a time.
     */
    private void replaceJobView(Fragment fragment) {
        getChildFragmentManager().beginTransaction().replace(R.id.frameJobView, fragment).commit();
    }
}
