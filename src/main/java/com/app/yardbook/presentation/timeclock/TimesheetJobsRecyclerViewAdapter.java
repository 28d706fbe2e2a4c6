/*
 * Lists jobs as rows showing the name, an optional address and an optional customer name. Tapping
 * a row posts a TimesheetJobItemClickEvent carrying that job on the event bus given to the
 * constructor; TimeSheetOptionsActivity subscribes to it to create a job timesheet.
 */
package com.app.yardbook.presentation.timeclock;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.R;
import com.app.yardbook.databinding.RecyclerItemTimeSheetOptionBinding;
import com.app.yardbook.presentation.timeclock.event.TimesheetJobItemClickEvent;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.property.Property;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TimesheetJobsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Job> jobs;
    private EventBus eventBus;

    /**
     * Starts with an empty list, so getItemCount returns 0 until setJobs is called.
     */
    TimesheetJobsRecyclerViewAdapter(EventBus eventBus) {
        this.eventBus = eventBus;
        jobs = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference rather than a copy, and redraws every row.
     */
    public void setJobs(List<Job> jobs) {
        this.jobs = jobs;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItemTimeSheetOptionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_time_sheet_option, parent, false);
        return new ViewHolder(binding, eventBus);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates this ViewHolder type, so the cast holds.
        ViewHolder vh = (ViewHolder) holder;
        Job job = jobs.get(position);
        vh.bind(job);
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    @SuppressWarnings("WeakerAccess")
    private static class ViewHolder extends RecyclerView.ViewHolder{

        private RecyclerItemTimeSheetOptionBinding binding;
        private EventBus eventBus;

        ViewHolder(RecyclerItemTimeSheetOptionBinding binding, EventBus eventBus) {
            super(binding.getRoot());
            this.binding = binding;
            this.eventBus = eventBus;
        }

        /**
         * Rows are recycled, so every branch sets visibility explicitly; otherwise a row could
         * keep the address or customer text of a previously bound job.
         */
        void bind(Job job) {
            binding.tvName.setText(job.getName());
            // Address
            Property property = job.getProperty();
            if (property != null) {
                if (!TextUtils.isEmpty(property.getAddressLine1())) {
                    // Formats the address as line one, a comma and the city, for example "12 Oak
                    // St, Springfield".
                    String addressText = property.getAddressLine1() + ", " + property.getCity();
                    binding.tvAddress.setText(addressText);
                    binding.tvAddress.setVisibility(View.VISIBLE);
                } else {
                    binding.tvAddress.setVisibility(View.GONE);
                }
            } else {
                binding.tvAddress.setVisibility(View.GONE);
            }
            // Customer name
            Customer customer = job.getCustomer();
            if (customer != null) {
                // Null name parts become empty strings and the result is trimmed. For example,
                // first name "Ann" with a null last name gives "Ann", and two nulls give an empty
                // string, which hides the view.
                String customerText = ((customer.getContactFirstName() != null ? customer.getContactFirstName() : "") + " " + (customer.getContactLastName() != null ? customer.getContactLastName() : "")).trim();
                if (!TextUtils.isEmpty(customerText)) {
                    binding.tvCustomerName.setText(customerText);
                    binding.tvCustomerName.setVisibility(View.VISIBLE);
                } else {
                    binding.tvCustomerName.setVisibility(View.GONE);
                }
            } else {
                binding.tvCustomerName.setVisibility(View.GONE);
            }
            // OnClickListener
            binding.getRoot().setOnClickListener(v -> eventBus.post(new TimesheetJobItemClickEvent(job)));
        }

    }
}
