/*
 * Tells the user that another timesheet is still clocked in. It loads that timesheet by id through
 * GetTimesheetUseCase, shows the job or task name and the clock-in time, and routes the clock-out
 * and show-job buttons to the host activity's Callback. The timesheet field is filled only when
 * the load succeeds, and until then the show-job button does nothing. The load subscription is
 * held in disposables and cleared with the view.
 */
package com.app.yardbook.presentation.job;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.app.yardbook.R;
import com.app.yardbook.databinding.FragmentTimeClockOutForAnotherJobBinding;
import com.app.yardbook.di.UseCaseInjection;
import com.app.yardbook.presentation.shared.base.BaseFragment;
import com.bribedor.data.interactor.GetTimesheetUseCase;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.disposables.CompositeDisposable;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

public class TimeClockOutForAnotherJobFragment extends BaseFragment {

    private static final String ARG_TIMESHEET_ID = "arg_timesheet_id";

    private CompositeDisposable disposables = new CompositeDisposable();
    private Timesheet timesheet;

    private FragmentTimeClockOutForAnotherJobBinding binding;

    private Callback callback;

    public static TimeClockOutForAnotherJobFragment newInstance(long timesheetId) {
        Bundle args = new Bundle();
        args.putLong(ARG_TIMESHEET_ID, timesheetId);

        TimeClockOutForAnotherJobFragment fragment = new TimeClockOutForAnotherJobFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public TimeClockOutForAnotherJobFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host must implement Callback; otherwise the failure is logged and both buttons
            // stay inert.
            callback = (Callback) context;
        } catch (ClassCastException ex) {
            Timber.e(ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_time_clock_out_for_another_job, container, false);

        initializeUI();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops a still-pending load so its result is not applied to a view that is gone. clear,
        // unlike dispose, leaves the container usable for the next view.
        disposables.clear();
    }

    private void initializeUI() {
        binding.btnClockOut.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClockOutAnotherJobClicked();
            }
        });

        binding.btnShowJob.setOnClickListener(v -> {
            // The timesheet is null until the load succeeds, so taps before then are ignored.
            if (callback != null && timesheet != null) {
                callback.onShowAnotherJobDetailsClicked(timesheet.getJob());
            }
        });

        // With no arguments the id stays 0 and is still passed to the use case.
        long timesheetId = 0;
        if (getArguments() != null) {
            timesheetId = getArguments().getLong(ARG_TIMESHEET_ID);
        }

        GetTimesheetUseCase useCase = UseCaseInjection.provideGetTimesheetUseCase();
        disposables.add(useCase.execute(timesheetId)
                .subscribe(ts -> {
                    this.timesheet = ts;
                    showTimesheet(ts);
                }, err -> {
                    Timber.e(err);
                    showToast("Timesheet not found", Toast.LENGTH_LONG);
                }));
    }

    private void showTimesheet(Timesheet timesheet) {
        // A positive job id means the timesheet belongs to a job, so its name is shown. Otherwise
        // a non-empty task name replaces the info label and the job name row and button are
        // hidden. With neither, the labels keep their layout text.
        if (timesheet.getJobId() > 0) {
            binding.name.setText(timesheet.getJob().getName());
        } else if (timesheet.getTaskName() != null && !timesheet.getTaskName().isEmpty()) {
            binding.labelInfo.setText(getString(R.string.time_clock_out_another_job_fragment_label_info_task,
                    timesheet.getTaskName()));
            binding.labelName.setVisibility(View.GONE);
            binding.name.setVisibility(View.GONE);
            binding.btnShowJob.setVisibility(View.GONE);
        }

        // Prints the hour unpadded with AM/PM and no space, for example 9:05AM, followed by a
        // two-digit month and day and a four-digit year.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("h:mma MM/dd/yyyy");
        binding.startedAt.setText(formatter.print(timesheet.getInTime()));
    }

    public interface Callback {
        void onClockOutAnotherJobClicked();
        void onShowAnotherJobDetailsClicked(Job job);
    }
}
