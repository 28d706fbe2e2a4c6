/*
 * Shows the clock-in screen and forwards its two button taps to the host activity through
 * Callback.
 */
package com.app.yardbook.presentation.job;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.yardbook.R;
import com.app.yardbook.databinding.FragmentTimeClockInBinding;
import com.app.yardbook.presentation.shared.base.BaseFragment;

import timber.log.Timber;

public class TimeClockInFragment extends BaseFragment {

    private Callback callback;

    public TimeClockInFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host activity must implement Callback. If it doesn't, the cast failure is logged
            // and callback stays null, so the buttons do nothing.
            callback = (Callback) context;
        } catch (ClassCastException ex) {
            Timber.e(ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentTimeClockInBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.fragment_time_clock_in, container, false);
        binding.btnClockIn.setOnClickListener(v -> {
            if (callback != null) callback.onClockInClicked();
        });

        // INVISIBLE keeps the button's space in the layout. Its listener is still wired, but a
        // hidden view receives no taps.
        binding.btnEnterManually.setVisibility(View.INVISIBLE);
        binding.btnEnterManually.setOnClickListener(v -> {
            if (callback != null) callback.onEnterManuallyClicked();
        });

        return binding.getRoot();
    }

    interface Callback {
        void onClockInClicked();
        void onEnterManuallyClicked();
    }
}
