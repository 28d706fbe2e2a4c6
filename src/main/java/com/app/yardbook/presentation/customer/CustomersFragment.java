package com.app.yardbook.presentation.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.yardbook.R;
import com.app.yardbook.databinding.FragmentCustomerBinding;
import com.app.yardbook.framework.customer.CustomerInjection;
import com.app.yardbook.presentation.BaseToolbarFragment;
import com.app.yardbook.presentation.customer.event.CustomerItemClickEvent;
import com.app.yardbook.presentation.customer.viewmodel.CustomersViewModel;

import org.greenrobot.eventbus.Subscribe;

/**
 * The customer list of the drawer, with a search action and a button to add a customer.
 */
public class CustomersFragment extends BaseToolbarFragment {

    private FragmentCustomerBinding binding;
    private CustomersViewModel viewModel;

    public CustomersFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer, container, false);

        viewModel = ViewModelProviders.of(this, CustomerInjection.provideViewModelFactory(getContext()))
                .get(CustomersViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        setActivityToolbar(binding.includedToolbar.toolbar);
        binding.includedToolbar.title.setText(R.string.title_customers);

        CustomerRecyclerViewAdapter adapter = new CustomerRecyclerViewAdapter(getEventBus());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        binding.recyclerView.setAdapter(adapter);

        viewModel.getCustomersLiveData().observe(getViewLifecycleOwner(), adapter::setCustomers);

        binding.btnAdd.setOnClickListener(v -> startActivity(CustomerEditActivity.buildIntent(getContext(), 0)));

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here also shows a customer added or edited on another screen.
        viewModel.loadCustomers();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);

        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                viewModel.searchCustomers(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                viewModel.searchCustomers(newText);
                return true;
            }
        });
    }

    @Subscribe
    public void onCustomerItemClicked(CustomerItemClickEvent event) {
        startActivity(CustomerDetailActivity.buildIntent(getContext(), event.getCustomer().getId()));
    }
}
