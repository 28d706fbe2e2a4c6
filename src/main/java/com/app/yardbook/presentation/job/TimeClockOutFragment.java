/*
 * Shows a running clock of how long the current timesheet has been clocked in and forwards the
 * clock-out tap to the host activity. The timesheet is loaded by id through GetTimesheetUseCase,
 * and the clock reads 00:00:00 until then. The fragment is its own Runnable: onResume posts it to
 * a class-wide Handler, and each run redraws the elapsed time and reposts itself one second later.
 * onPause clears the handler's queue, so the clock ticks only while the fragment is resumed.
 */
package com.app.yardbook.presentation.job;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.app.yardbook.R;
import com.app.yardbook.databinding.FragmentTimeClockOutBinding;
import com.app.yardbook.di.UseCaseInjection;
import com.app.yardbook.presentation.shared.base.BaseFragment;
import com.bribedor.data.interactor.GetTimesheetUseCase;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.disposables.CompositeDisposable;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

import timber.log.Timber;

public class TimeClockOutFragment extends BaseFragment implements Runnable {

    /**
     * One handler is shared by every instance and bound to the looper of the thread that loads the
     * class; run() reposts itself on it.
     */
    private static Handler timeHandler = new Handler();

    private static final String ARG_TIMESHEET = "arg_timesheet";

    private PeriodFormatter periodFormatter;
    private CompositeDisposable disposables = new CompositeDisposable();

    private Timesheet timesheet;

    private FragmentTimeClockOutBinding binding;

    private Callback callback;

    public static TimeClockOutFragment newInstance(long timesheetId) {
        Bundle args = new Bundle();
        args.putLong(ARG_TIMESHEET, timesheetId);

        TimeClockOutFragment fragment = new TimeClockOutFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public TimeClockOutFragment() {
        // Zero-padded hours:minutes:seconds; 1 h 5 m 9 s prints "01:05:09". Elapsed periods carry
        // no days, so 25 h elapsed shows "25:00:00".
        periodFormatter = new PeriodFormatterBuilder()
                .printZeroAlways()
                .minimumPrintedDigits(2)
                .appendHours()
                .appendPrefix(":")
                .appendMinutes()
                .appendPrefix(":")
                .appendSeconds()
                .toFormatter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            callback = (Callback) context;
        } catch (ClassCastException ex) {
            Timber.e(ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_time_clock_out,
                container, false);

        initializeUI();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Starts the first tick at once instead of a second later.
        timeHandler.post(this);
    }

    @Override
    public void run() {
        // Until the load finishes the display keeps its initial text, but the loop keeps
        // rescheduling, so the first tick after loading shows the real time.
        if (timesheet != null) {
            // Measures from clock-in to now; a timesheet clocked in 90 minutes ago prints
            // 01:30:00.
            Period period = new Period(timesheet.getInTime(), DateTime.now(), PeriodType.time());
            binding.time.setText(periodFormatter.print(period));
        }

        // Schedule periodic runs
        timeHandler.postDelayed(this, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();

        // A null token removes every pending callback and message on the shared handler. This
        // stops this loop and also any posts from other instances.
        timeHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops a still-pending load so it cannot set the timesheet after the view is gone.
        disposables.clear();
    }

    private void initializeUI() {
        long timesheetId = 0;
        if (getArguments() != null) {
            // A missing argument falls back to id 0.
            timesheetId = getArguments().getLong(ARG_TIMESHEET, 0);
        }

        GetTimesheetUseCase useCase = UseCaseInjection.provideGetTimesheetUseCase();
        disposables.add(useCase.execute(timesheetId)
                .subscribe(ts -> timesheet = ts, err -> showToast(err.getMessage(), Toast.LENGTH_LONG)));

        binding.time.setText("00:00:00");
        binding.btnClockOut.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClockOutClicked();
            }
        });
    }

    interface Callback {
        void onClockOutClicked();
    }
}
