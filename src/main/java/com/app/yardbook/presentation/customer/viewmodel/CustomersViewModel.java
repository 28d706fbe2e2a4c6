/*
 * Supplies the customer list. loadCustomers queries all customers and searchCustomers queries by
 * text; both read the local repository off the main thread and write their result into one
 * LiveData, which either call replaces. Failures are posted as an ErrorEvent on the EventBus.
 */
package com.app.yardbook.presentation.customer.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.yardbook.framework.customer.persistence.AllCustomersSqlSpecification;
import com.app.yardbook.framework.customer.persistence.SearchCustomersSqlSpecification;
import com.app.yardbook.presentation.shared.base.BaseViewModel;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.domain.customer.Customer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomersViewModel extends BaseViewModel {

    private CustomerRepository customerRepository;
    private EventBus eventBus;

    /**
     * Each load adds its own subscription, so when loads overlap the last result to arrive is the
     * one shown.
     */
    private MutableLiveData<List<Customer>> customersLiveData = new MutableLiveData<>();

    CustomersViewModel(CustomerRepository customerRepository,
                       EventBus eventBus) {
        this.customerRepository = customerRepository;
        this.eventBus = eventBus;
    }

    public LiveData<List<Customer>> getCustomersLiveData() {
        return customersLiveData;
    }

    public void loadCustomers() {
        disposables.add(customerRepository.queryLocal(new AllCustomersSqlSpecification())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        customers -> customersLiveData.setValue(customers),
                        error -> eventBus.post(new ErrorEvent(error))
                ));
    }

    public void searchCustomers(String query) {
        // A null or empty query falls back to loadCustomers, so clearing the search restores the
        // unfiltered query. For example, "" loads all customers, while "smi" runs the search
        // specification.
        if (query != null && !query.isEmpty()) {
            disposables.add(customerRepository.queryLocal(new SearchCustomersSqlSpecification(query))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            customers -> customersLiveData.setValue(customers),
                            error -> eventBus.post(new ErrorEvent(error))
                    ));
        } else {
            loadCustomers();
        }
    }
}
