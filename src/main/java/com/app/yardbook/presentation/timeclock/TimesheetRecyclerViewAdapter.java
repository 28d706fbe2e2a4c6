/*
 * Shows a list of Timesheet rows in a RecyclerView. setTimesheets swaps in a whole new list and
 * redraws, onCreateViewHolder inflates a data-bound row layout, and onBindViewHolder hands the
 * Timesheet at each position to that row's binding, whose layout expressions render it.
 */
package com.app.yardbook.presentation.timeclock;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.R;
import com.app.yardbook.databinding.RecyclerItemTimesheetBinding;
import com.bribedor.domain.timeclock.Timesheet;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TimesheetRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 until setTimesheets is called.
     */
    private List<Timesheet> timesheets = new ArrayList<>();
    private EventBus eventBus;

    TimesheetRecyclerViewAdapter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row because no per-item change
     * is reported; a null list would make getItemCount throw.
     */
    public void setTimesheets(List<Timesheet> timesheets) {
        this.timesheets = timesheets;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItemTimesheetBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.recycler_item_timesheet, parent, false);
        return new ViewHolder(binding, eventBus);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(timesheets.get(position));
    }

    @Override
    public int getItemCount() {
        return timesheets.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Keeps the inflated binding so rebinding a recycled row only swaps the bound Timesheet
     * instead of looking up views again.
     */
    static private class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerItemTimesheetBinding binding;
        private EventBus eventBus;

        public ViewHolder(RecyclerItemTimesheetBinding binding, EventBus eventBus) {
            super(binding.getRoot());
            this.binding = binding;
            this.eventBus = eventBus;
        }

        void bind(Timesheet timesheet) {
            binding.setTimesheet(timesheet);
        }
    }
}
