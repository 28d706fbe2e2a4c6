package com.app.yardbook.presentation.customer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.R;
import com.app.yardbook.databinding.RecyclerItemCustomerBinding;
import com.app.yardbook.presentation.customer.event.CustomerItemClickEvent;
import com.bribedor.domain.customer.Customer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Customer rows. A tap is posted to the EventBus rather than handled here.
 */
public class CustomerRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Customer> customers = new ArrayList<>();
    private EventBus eventBus;

    CustomerRecyclerViewAdapter(final EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void setCustomers(final List<Customer> customers) {
        this.customers = customers;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final RecyclerItemCustomerBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.recycler_item_customer, parent, false);
        return new ViewHolder(binding, eventBus);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).bind(customers.get(position));
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerItemCustomerBinding binding;
        private EventBus eventBus;

        ViewHolder(final RecyclerItemCustomerBinding binding, final EventBus eventBus) {
            super(binding.getRoot());
            this.binding = binding;
            this.eventBus = eventBus;
        }

        void bind(final Customer customer) {
            binding.setCustomer(customer);
            binding.getRoot().setOnClickListener(v -> eventBus.post(new CustomerItemClickEvent(customer)));
        }
    }
}
