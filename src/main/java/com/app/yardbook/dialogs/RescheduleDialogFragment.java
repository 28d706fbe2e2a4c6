/*
 * Lets the user pick a new date and time, starting from a given DateTime, and reports the choice
 * through a Callback. onCreateDialog reads the start date from the arguments, falling back to now.
 * The inflated view shows that date in two rows, and tapping either row opens a platform date or
 * time picker whose result rebuilds selectedDate and refreshes its label. OK passes the final
 * selectedDate to the callback and Cancel does nothing. selectedDate lives only in memory and the
 * callback must be set through setCallback, so neither survives the fragment being recreated.
 */
package com.app.yardbook.dialogs;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.app.yardbook.R;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class RescheduleDialogFragment extends DialogFragment implements View.OnClickListener {

    private static final String ARG_DATE = "arg_date";

    private TextView tvDate;
    private TextView tvTime;

    private Callback callback;
    /**
     * Joda DateTime is immutable, so each picker replaces this field with a new instance.
     */
    private DateTime selectedDate;

    private DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("dd MMMM yyyy");
    /**
     * A 12-hour clock with an AM/PM marker, so 14:05 prints as 02:05 PM.
     */
    private DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("hh:mm aaa");

    public static RescheduleDialogFragment newInstance(DateTime date) {
        Bundle args = new Bundle();
        // DateTime is Serializable, which is how it fits in the Bundle.
        args.putSerializable(ARG_DATE, date);
        RescheduleDialogFragment fragment = new RescheduleDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            selectedDate = (DateTime) getArguments().getSerializable(ARG_DATE);
        }

        // This covers both missing arguments and a null date passed to newInstance.
        if (selectedDate == null) {
            selectedDate = DateTime.now();
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder
                .setTitle(R.string.reschedule)
                .setView(getRescheduleView())
                .setPositiveButton(R.string.btn_label_ok, (dialog, i) -> {
                    if (callback != null) {
                        callback.onDateSelected(selectedDate);
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, i) -> {});

        return dialogBuilder.create();
    }

    private View getRescheduleView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.reschedule_view, null);

        view.findViewById(R.id.layoutDate).setOnClickListener(this);
        view.findViewById(R.id.layoutTime).setOnClickListener(this);

        tvDate = (TextView) view.findViewById(R.id.tvDate);
        tvTime = (TextView) view.findViewById(R.id.tvTime);

        tvDate.setText(dateFormatter.print(selectedDate));
        tvTime.setText(timeFormatter.print(selectedDate));

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutDate: {
                // DatePickerDialog uses 0-based months while Joda uses 1-based ones, hence the
                // minus one when opening and the plus one on return: March arrives as 2 and is
                // stored as 3. The time of day is kept.
                new DatePickerDialog(getActivity(), (datePicker, year, month, day) -> {
                    selectedDate = selectedDate.withYear(year).withMonthOfYear(month + 1).withDayOfMonth(day);
                    tvDate.setText(dateFormatter.print(selectedDate));
                }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth()).show();
                break;
            }
            case R.id.layoutTime: {
                // false opens the picker in 12-hour mode to match timeFormatter. Only the hour and
                // minute change, while the date, seconds and milliseconds stay as before.
                new TimePickerDialog(getActivity(), (timePicker, hour, minute) -> {
                    selectedDate = selectedDate.withHourOfDay(hour).withMinuteOfHour(minute);
                    tvTime.setText(timeFormatter.print(selectedDate));
                }, selectedDate.getHourOfDay(), selectedDate.getMinuteOfHour(), false).show();
                break;
            }
        }
    }

    public interface Callback {
        void onDateSelected(DateTime selectedDate);
    }

}
