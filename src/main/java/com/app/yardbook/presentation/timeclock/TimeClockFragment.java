/*
 * Shows the running clock, the open timesheet's job or task and today's timesheets, all driven by
 * LiveData from a fragment-scoped TimeClockViewModel. Event-bus handlers open
 * TimeSheetOptionsActivity (request 113) or AddTimesheetActivity (request 112). onActivityResult
 * either stores and starts tracking the returned timesheet id or reloads today's list. The
 * fragment is itself a Runnable that a shared Handler reposts every second from onResume until
 * onPause clears it. Location detection needs permission first, and a reusable dialog sends the
 * user to system settings when the provider is off.
 */
package com.app.yardbook.presentation.timeclock;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.Injection;
import com.app.yardbook.R;
import com.app.yardbook.BribedorApp;
import com.app.yardbook.databinding.FragmentTimeClockBinding;
import com.app.yardbook.di.Injector;
import com.app.yardbook.framework.timeclock.TimeClockInjection;
import com.app.yardbook.models.managers.TimeClockLocationDetector;
import com.app.yardbook.presentation.BaseToolbarFragment;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.app.yardbook.presentation.shared.event.LocationDetectedEvent;
import com.app.yardbook.presentation.shared.event.LocationProviderDisabledEvent;
import com.app.yardbook.presentation.shared.event.LocationProviderEnabledEvent;
import com.app.yardbook.presentation.timeclock.event.ChooseJobOrTaskToTrackEvent;
import com.app.yardbook.presentation.timeclock.event.EnterManuallyClickEvent;
import com.app.yardbook.presentation.timeclock.event.ShowJobCompletionDialogEvent;
import com.app.yardbook.presentation.timeclock.event.StartLocationDetectionEvent;
import com.app.yardbook.presentation.timeclock.viewmodel.TimeClockViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

/**
 * Implementing Runnable lets the fragment itself be the task that the handler reposts to refresh
 * the clock.
 */
public class TimeClockFragment extends BaseToolbarFragment implements Runnable {

    public static final String TAG = TimeClockFragment.class.getSimpleName();

    private FragmentTimeClockBinding binding;
    /**
     * Static, so it is shared by every instance; onPause passes null to
     * removeCallbacksAndMessages, which drops every pending message on it, not only this
     * fragment's.
     */
    private static Handler timeHandler = new Handler();
    private RxPermissions rxPermissions;
    private TimeClockViewModel viewModel;
    /**
     * Twelve-hour time with seconds and an AM/PM marker, for example 03:07:09 PM.
     */
    private DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("hh:mm:ss a");
    private TimesheetRecyclerViewAdapter timesheetAdapter;
    private AlertDialog locationActivationDialog;
    /**
     * Holds permission-request subscriptions until onDestroy clears them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    @Inject
    AppPreferences appPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to happen first, because appPreferences is read below by the observer and
        // by the init call.
        Injector.getInstance().getAppComponent().inject(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_time_clock, container, false);
        // The ViewModel is scoped to this fragment, so it outlives view re-creation while the
        // fragment stays.
        viewModel = ViewModelProviders.of(this, TimeClockInjection.provideViewModelFactory(getContext())).get(TimeClockViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        rxPermissions = new RxPermissions(this);
        initializeToolbar();
        initializeRecyclerView();
        createLocationActivationDialog();

        // A null timesheet means nothing is clocked in. The stored id is reset to 0 so that a
        // later init call does not reopen a finished timesheet.
        viewModel.getTimesheetLiveData().observe(getViewLifecycleOwner(), timesheet -> {
            if (timesheet != null) {
                showTimesheet(timesheet);
            } else {
                appPreferences.setCurrentTimesheetId(0);
            }
            // Toggle label, button text and background
            binding.labelClockTime.setText(timesheet != null ? R.string.clock_out_time : R.string.clock_in_time);
            binding.btnClockState.setText(timesheet != null ? R.string.clock_out : R.string.clock_in);
            binding.btnClockState.setBackgroundResource(timesheet != null ? R.drawable.selector_btn_accent_color : R.drawable.selector_btn_primary_colors);
            // Point out name
            binding.name.setVisibility(timesheet != null ? View.VISIBLE : View.GONE);
            // Enter manually button
            binding.btnEnterManually.setVisibility(timesheet != null ? View.INVISIBLE : View.VISIBLE);
        });

        // Both observers use the view lifecycle owner, so they stop when the view is destroyed
        // even though the fragment may remain.
        viewModel.getTimesheetsLiveData().observe(getViewLifecycleOwner(), timesheets -> timesheetAdapter.setTimesheets(timesheets));

        // Passes the stored open timesheet id, which is 0 when none is open, and the saved user's
        // employee id.
        viewModel.init(appPreferences.getCurrentTimesheetId(), BribedorApp.getInstance().getSavedUser().getEmployeeId());

        return binding.getRoot();
    }

    /**
     * A job id above 0 with a loaded job gives the job label plus the job name. A job id above 0
     * whose job is null leaves the label empty. Any other id uses the task label plus the task
     * name.
     */
    private void showTimesheet(Timesheet timesheet) {
        String infoLabel = "";
        if (timesheet.getJobId() > 0) {
            Job job = timesheet.getJob();
            if (job != null) {
                infoLabel = getString(R.string.job_label) + " " + job.getName();
            }
        } else {
            infoLabel = getString(R.string.task_label) + " " + timesheet.getTaskName();
        }
        binding.name.setText(infoLabel);
    }

    @Subscribe
    public void onChooseJobOrTaskToTrack(ChooseJobOrTaskToTrackEvent event) {
        // Request code 113 is matched in onActivityResult, which starts tracking the timesheet id
        // the activity returns.
        startActivityForResult(new Intent(getContext(), TimeSheetOptionsActivity.class), 113);
    }

    @Override
    public void onError(ErrorEvent event) {
        super.onError(event);
        Timber.e(event.getThrowable());
    }

    @Subscribe
    public void onEnterManuallyClicked(EnterManuallyClickEvent event) {
        // Request code 112 makes onActivityResult reload today's timesheets.
        startActivityForResult(new Intent(getContext(), AddTimesheetActivity.class), 112);
    }

    /**
     * Built once and kept, so onLocationProviderDisabled can check isShowing and avoid stacking
     * duplicate dialogs.
     */
    private void createLocationActivationDialog()  {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setTitle(R.string.warning)
                .setMessage(R.string.message_activate_location_detection)
                .setPositiveButton(R.string.btn_label_ok, ((dialog, which) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))))
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                });
        locationActivationDialog = dialogBuilder.create();
    }

    @Subscribe
    public void onLocationDetected(LocationDetectedEvent event) {
    }

    @Subscribe
    public void onShowJobCompletionDialog(ShowJobCompletionDialogEvent event) {
        showJobCompleteDialog(event.getJobId());
    }

    /**
     * Reposts itself 1000 ms later, so the label ticks every second until onPause clears the
     * handler.
     */
    @Override
    public void run() {
        binding.time.setText(timeFormatter.print(System.currentTimeMillis()));
        timeHandler.postDelayed(this, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted immediately rather than delayed, so the time appears as soon as the fragment
        // resumes.
        timeHandler.post(this);
    }

    @Subscribe
    public void onStartLocationDetection(StartLocationDetectionEvent event) {
        processLocationDetection(event.getTimesheetId());
    }

    @Subscribe
    public void onLocationProviderDisabled(LocationProviderDisabledEvent event) {
        // isAdded keeps a detached fragment from showing the dialog, and isShowing stops a second
        // copy from opening.
        if (isAdded() && !locationActivationDialog.isShowing()) {
            locationActivationDialog.show();
        }
    }

    @Subscribe
    public void onLocationProviderEnabled(LocationProviderEnabledEvent event) {
        viewModel.startLocationDetection();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the callbacks ends the run loop; otherwise run would keep writing to the
        // binding while paused.
        timeHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a back press, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 112:
                    viewModel.loadTimesheetsForToday();
                    break;
                case 113:
                    if (data != null) {
                        // The "id" extra is set by TimeSheetOptionsActivity.finishWithTimeSheet. A
                        // missing extra yields 0, which the check below discards.
                        long timesheetId = data.getLongExtra("id", 0);
                        if(timesheetId > 0) {
                            // Persisted before tracking starts, so the next onCreateView
                            // re-initialises the ViewModel with this same timesheet.
                            appPreferences.setCurrentTimesheetId(timesheetId);
                            viewModel.startTracking(timesheetId);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void handleOnErrorEvent(ErrorEvent event) {
        super.handleOnErrorEvent(event);
        Timber.e(event.getThrowable());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes pending permission requests, so their callbacks cannot reach a
        // destroyed fragment.
        disposables.clear();
    }

    /**
     * When both location permissions are already granted, detection starts at once. Otherwise fine
     * location is requested and detection starts only if it is granted; a denial does nothing.
     */
    private void processLocationDetection(final long timesheetId) {
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) && rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            startLocationDetection(timesheetId);
        } else {
            disposables.add(rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted -> {
                        if (granted) {
                            startLocationDetection(timesheetId);
                        }
                    }));
        }
    }

    /**
     * An id of 0 or less means there is no timesheet to attach readings to, so only a warning is
     * logged.
     */
    private void startLocationDetection(long timesheetId) {
        if(timesheetId > 0) {
            TimeClockLocationDetector.getInstance(getContext()).start(timesheetId);
        } else {
            Timber.w("Location Detector could not be started. Current timesheet id is 0");
        }
    }

    /**
     * Yes passes the event's job id to viewModel.completeJob; No only dismisses the dialog.
     */
    private void showJobCompleteDialog(final long jobId) {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.dialog_message_mark_as_completed)
                .setPositiveButton(R.string.dialog_yes, (dialog, which) -> viewModel.completeJob(jobId))
                .setNegativeButton(R.string.dialog_no, (dialog, which) -> dialog.dismiss()).show();
    }

    private void initializeToolbar() {
        // Toolbar
        setActivityToolbar(binding.includedToolbar.toolbar);
        // Title
        binding.includedToolbar.title.setText(R.string.navigation_item_time_clock);
    }

    private void initializeRecyclerView() {
        // Row events are posted on the shared event bus rather than through a callback.
        timesheetAdapter = new TimesheetRecyclerViewAdapter(Injection.provideEventBus());
        binding.recyclerView.setAdapter(timesheetAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Set item animator to DefaultAnimator
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // getContext can be null when the fragment is detached, and in that case the divider is
        // skipped.
        if (getContext() != null) {
            DividerItemDecoration dividerDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
            binding.recyclerView.addItemDecoration(dividerDecoration);
        }
    }

}
