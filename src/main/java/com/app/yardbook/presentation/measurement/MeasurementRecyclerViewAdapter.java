/*
 * Shows a list of measurements, each row bound through data binding, and turns row taps and long
 * presses into events posted on the given EventBus carrying that row's measurement.
 * setMeasurements swaps in a new list and redraws every row.
 */
package com.app.yardbook.presentation.measurement;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.R;
import com.app.yardbook.databinding.RecyclerItemMeasurementBinding;
import com.app.yardbook.presentation.measurement.event.MeasurementItemClickEvent;
import com.app.yardbook.presentation.measurement.event.MeasurementItemLongClickEvent;
import com.bribedor.domain.measurement.Measurement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeasurementRecyclerViewAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so the count is 0 before setMeasurements; the list passed in is kept as given,
     * not copied.
     */
    private List<Measurement> measurements = new ArrayList<>();

    private EventBus eventBus;

    public MeasurementRecyclerViewAdapter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void setMeasurements(List<Measurement> measurements) {
        this.measurements = measurements;
        // No diffing is done; every row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItemMeasurementBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.recycler_item_measurement, parent, false);

        return new ViewHolder(binding, eventBus);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates this ViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(measurements.get(position));
    }

    @Override
    public int getItemCount() {
        return measurements.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerItemMeasurementBinding binding;
        private EventBus eventBus;

        public ViewHolder(RecyclerItemMeasurementBinding binding, EventBus eventBus) {
            super(binding.getRoot());

            this.binding = binding;
            this.eventBus = eventBus;
        }

        /**
         * Listeners are set again on every bind, so a recycled row posts events for the
         * measurement it now shows.
         */
        void bind(Measurement measurement) {
            binding.setMeasurement(measurement);
            binding.getRoot().setOnClickListener(v -> eventBus.post(new MeasurementItemClickEvent(measurement)));
            binding.getRoot().setOnLongClickListener(v -> {
                eventBus.post(new MeasurementItemLongClickEvent(measurement));
                // Returning true consumes the long press, so no click event follows it.
                return true;
            });
        }
    }
}
