/*
 * Shows jobs for one browsed date in a RecyclerView and reacts to event-bus events for clicks,
 * long clicks, status changes, map requests and reschedule results. onCreateView builds the
 * binding and a JobListViewModel, sets up the adapter and swipe helper, observes the job and route
 * lists, and seeds the view model with the date passed to newInstance. A long click opens an
 * action mode that switches item clicks from opening details to toggling selection. multiSelect,
 * actionMode and the swipe callback share that state, and ending the mode clears the selection in
 * both the view model and the adapter. Returning from the detail screen with RESULT_OK reloads the
 * jobs.
 */
package com.app.yardbook.presentation.job;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.Injection;
import com.app.yardbook.R;
import com.app.yardbook.databinding.FragmentJobListBinding;
import com.app.yardbook.models.managers.ReviewDialogHandler;
import com.app.yardbook.presentation.job.event.BrowsedDateChangedEvent;
import com.app.yardbook.presentation.job.event.ChangeJobStatusEvent;
import com.app.yardbook.presentation.job.event.JobItemClickEvent;
import com.app.yardbook.presentation.job.event.JobItemLongClickEvent;
import com.app.yardbook.presentation.job.event.JobUpdate422ErrorEvent;
import com.app.yardbook.presentation.job.event.RescheduleCompletedEvent;
import com.app.yardbook.presentation.job.event.ShowJobOnMapEvent;
import com.app.yardbook.presentation.job.event.UnableToRescheduleEvent;
import com.app.yardbook.presentation.job.viewmodel.BaseJobItemsViewModel;
import com.app.yardbook.presentation.job.viewmodel.JobListViewModel;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.property.Property;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

/**
 * A fragment representing a list of jobs
 */
public class JobListFragment extends BaseJobsViewFragment {

    /**
     * Key for the browsed date, stored as epoch milliseconds.
     */
    private final static String ARG_INITIAL_DATE = "arg_initial_date";

    private JobListViewModel viewModel;
    private FragmentJobListBinding binding;
    private JobRecyclerViewAdapter jobRecyclerViewAdapter;

    // region long press for selecting jobs for rescheduling
    private boolean multiSelect = false;
    private ActionMode actionMode;
    private SwipeToChangeStatusCallback swipeToChangeStatusCallback;
    // endregion

    public static Fragment newInstance(DateTime browsedDate) {

        final Bundle args = new Bundle();
        // The date is stored as milliseconds so it fits in the argument Bundle; onCreateView
        // rebuilds the DateTime from it.
        args.putLong(ARG_INITIAL_DATE, browsedDate.getMillis());
        Fragment fragment = new JobListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_list, container, false);

        viewModel = ViewModelProviders.of(this, Injection.provideJobViewModelFactory(getContext()))
                .get(JobListViewModel.class);
        binding.setViewModel(viewModel);

        initializeRecyclerView();

        viewModel.getJobsLiveData().observe(getViewLifecycleOwner(), jobs -> {
            // This observer and the route observer both set the empty label, so its visibility
            // follows whichever list arrived last.
            binding.tvNoJobs.setVisibility((jobs == null || jobs.isEmpty()) ? View.VISIBLE : View.GONE);
            jobRecyclerViewAdapter.setJobs(jobs);
            ReviewDialogHandler.getInstance().showEnjoyingBribedorDialogIfNeeded(getContext());
        });

        viewModel.getRouteJobsLiveData().observe(getViewLifecycleOwner(), routeItems -> {
            binding.tvNoJobs.setVisibility((routeItems == null || routeItems.isEmpty()) ? View.VISIBLE : View.GONE);
            jobRecyclerViewAdapter.setRouteItems(routeItems);
        });

        if (getArguments() != null) {
            // update browsedDate live data with initial value
            DateTime initialDate = new DateTime(getArguments().getLong(ARG_INITIAL_DATE, 0));
            viewModel.onBrowsedDateChanged(initialDate);
        } else {
            showWarningDialog("Initial date for the Job List was missed!");
        }

        return binding.getRoot();
    }

    @Override
    protected BaseJobItemsViewModel getViewModel() {
        // Creates the view model when this is called before onCreateView has set it.
        // ViewModelProviders returns the same instance for this fragment and class, so both paths
        // share one view model.
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this, Injection.provideJobViewModelFactory(getContext()))
                    .get(JobListViewModel.class);
        }
        return viewModel;
    }

    @Subscribe
    public void onJobItemClicked(JobItemClickEvent event) {

        if (multiSelect) {
            // In selection mode a click toggles the job. The view model reports whether it is now
            // selected, the adapter redraws that position, and the subtitle shows the new count.
            boolean selected = viewModel.onJobItemClickedInActionMode(event.getJob());
            jobRecyclerViewAdapter.setJobSelected(event.getJob(), selected, event.getPosition());
            actionMode.setSubtitle(getString(R.string.selected_count, String.valueOf(viewModel.getSelectedJobsCount())));
        } else {
            final Job job = event.getJob();
            final Intent intent = JobDetailActivity.buildIntent(getContext(), job.getId(), job.getStatus());
            // Request code 114 is the one onActivityResult checks before reloading jobs.
            startActivityForResult(intent, 114);
        }
    }

    @Subscribe
    public void onJobItemLongClicked(JobItemLongClickEvent event) {

        // onCreateActionMode runs inside this call, so multiSelect is already true when the lines
        // after this block run.
        actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                multiSelect = true;
                swipeToChangeStatusCallback.setActionModeEnabled(true);
                // Only one item is added, so onActionItemClicked treats any click as reschedule
                // without checking an id.
                menu.add(R.string.reschedule);
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.dialog_title_reschedule_jobs)
                        .setItems(R.array.reschedule_periods, (dialog, which) -> viewModel.rescheduleSelectedJobs(which))
                        .show();
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Runs however the mode ends, whether by back, the close button or finish(), so
                // each exit clears the selection state in the view model and adapter.
                multiSelect = false;
                swipeToChangeStatusCallback.setActionModeEnabled(false);
                viewModel.clearSelectedJobs();
                jobRecyclerViewAdapter.dropSelections();
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false tells the action mode that the menu was not changed.
                return false;
            }
        });

        // The long-pressed job becomes the first selection, so the subtitle starts at a count of
        // one.
        boolean selected = viewModel.onJobItemClickedInActionMode(event.getJob());
        jobRecyclerViewAdapter.setJobSelected(event.getJob(), selected, event.getPosition());
        actionMode.setTitle(R.string.jobs);
        actionMode.setSubtitle(getString(R.string.selected_count, String.valueOf(viewModel.getSelectedJobsCount())));
    }

    @Subscribe
    public void onChangeJobStatus(ChangeJobStatusEvent event) {

        int countOfJobStatusChanged = appPreferences.getCountOfJobStatusChanged();
        // Raises the persisted count of status changes by one, for example 4 becomes 5, before the
        // view model updates the job.
        appPreferences.setCountOfJobStatusChanged(++countOfJobStatusChanged);

        viewModel.updateJobStatus(event.getJob());
    }

    @Subscribe
    public void onShowJobOnMap(ShowJobOnMapEvent event) {
        Property property = event.getJob().getProperty();

        // A latitude or longitude of exactly 0 counts as no location, and then no map intent is
        // built.
        if (property != null && property.getLatitude() != 0 && property.getLongitude() != 0) {
            String title = property.getAddressLine1() + ", " + property.getCity();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // For latitude 40.5, longitude -73.2, address 12 Main St and city Springfield this
            // gives geo:40.5,-73.2?q=12%20Main%20St%2C%20Springfield.
            intent.setData(Uri.parse("geo:" + property.getLatitude() + ","
                    + property.getLongitude() + "?q=" + Uri.encode(title)));
            // Starts the activity only if an installed app handles geo URIs; otherwise nothing
            // opens.
            if (intent.resolveActivity(getContext().getPackageManager()) != null)
                startActivity(intent);
        }

        // Jobs are reloaded whether or not a map was opened.
        viewModel.loadJobs();
    }

    @Subscribe
    public void onJobUpdate422ErrorEvent(JobUpdate422ErrorEvent event) {

        new AlertDialog.Builder(getContext())
                .setTitle(R.string.warning)
                .setMessage(R.string.dialog_message_job_update_422_error)
                .setPositiveButton(R.string.btn_label_ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onBrowsedDateChanged(BrowsedDateChangedEvent event) {
        super.onBrowsedDateChanged(event);
        // Changing the date ends any open action mode, which through onDestroyActionMode drops
        // selections made for the old date.
        if (actionMode != null)
            actionMode.finish();
    }

    @Subscribe
    public void onUnableToReschedule(UnableToRescheduleEvent event) {
        showCantRescheduleRecurringJobDialog(R.string.message_cant_reschedule_recurring_jobs);
    }

    @Subscribe
    public void onRescheduleCompleted(RescheduleCompletedEvent event) {
        // Ending the mode after a finished reschedule clears the selection in the same way.
        if (actionMode != null)
            actionMode.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((resultCode == Activity.RESULT_OK) && (requestCode == 114)) {
            viewModel.loadJobs();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears state in the singleton review handler, which the jobs observer calls on every
        // update.
        ReviewDialogHandler.getInstance().clear();
    }

    private void initializeRecyclerView() {
        jobRecyclerViewAdapter = new JobRecyclerViewAdapter(getContext(), Injection.provideEventBus());
        RecyclerView jobsRecyclerView = binding.recyclerView;
        jobsRecyclerView.setAdapter(jobRecyclerViewAdapter);
        jobsRecyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext()));
        jobsRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The swipe helper is attached only when a context exists; without one, rows have no
        // swipe-to-change-status.
        if (getContext() != null) {
            swipeToChangeStatusCallback = new SwipeToChangeStatusCallback(getContext(), jobRecyclerViewAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToChangeStatusCallback);
            itemTouchHelper.attachToRecyclerView(jobsRecyclerView);
        }
    }

    private void showCantRescheduleRecurringJobDialog(int errorId) {
        new AlertDialog.Builder(getActivity())
                .setMessage(errorId)
                .setPositiveButton(R.string.btn_label_ok, (dialog, which) -> {
                })
                .show();
    }

    /*
        Linear layout manager with predictive item animations disabled.
     */
    private static class CustomLinearLayoutManager extends LinearLayoutManager {

        CustomLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }
    }
}
