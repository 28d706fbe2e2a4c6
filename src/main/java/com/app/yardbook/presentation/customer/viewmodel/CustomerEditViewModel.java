/*
 * Holds one customer being created or edited and writes it back through the repository. init
 * chooses the path: id 0 builds a new customer marked ADDED and prefilled with the user's company
 * location, while any other id loads the stored customer asynchronously. The setters change that
 * one customer object in place, and only some of them re-emit it through customerLiveData.
 * saveCustomer stamps the update time and chooses between a real-time create and a local
 * insert-or-update based on the dirty flag, then reports the outcome as events. init must run, and
 * for an existing id the load must finish, before any setter or saveCustomer, since they
 * dereference customer directly.
 */
package com.app.yardbook.presentation.customer.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.app.yardbook.R;
import com.app.yardbook.models.User;
import com.app.yardbook.presentation.customer.event.CustomerSavedEvent;
import com.app.yardbook.presentation.shared.base.BaseViewModel;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.app.yardbook.presentation.shared.event.ShowProgressDialogEvent;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.scheduler.SchedulerProvider;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.customer.Customer;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class CustomerEditViewModel extends BaseViewModel {

    private SchedulerProvider schedulerProvider;
    private CustomerRepository customerRepository;
    private EventBus eventBus;
    private User user;

    /**
     * The working copy that every setter writes into; it is null until createCustomer or a
     * finished load assigns it.
     */
    private Customer customer;
    /**
     * Receives the same object reference as customer, so observers see a setter's change only when
     * that setter posts it again.
     */
    private MutableLiveData<Customer> customerLiveData = new MutableLiveData<>();

    CustomerEditViewModel(SchedulerProvider schedulerProvider,
                          CustomerRepository customerRepository,
                          EventBus eventBus,
                          User user) {
        this.schedulerProvider = schedulerProvider;
        this.customerRepository = customerRepository;
        this.eventBus = eventBus;
        this.user = user;
    }

    public MutableLiveData<Customer> getCustomerLiveData() {
        return customerLiveData;
    }

    public void init(long customerId) {
        // Zero marks a new customer: init(0) builds a fresh one, while init(42) loads the stored
        // customer with id 42.
        if (customerId == 0) {
            createCustomer();
        } else {
            loadCustomer(customerId);
        }
    }

    public void saveCustomer() {
        customer.setUpdatedAt(DateTime.now());
        // An ADDED customer keeps its flag, so a customer that was never saved is still created
        // rather than updated. Any other state, including UPDATED, becomes UPDATED.
        if (customer.getDirty() != Dirty.ADDED) {
            customer.setDirty(Dirty.UPDATED);
        }

        // After the step above, the flag is always ADDED or UPDATED, so one of the two cases
        // always runs.
        switch (customer.getDirty()) {
            case ADDED:
                // New customers go through createRealTime, which posts a progress-dialog event
                // when the subscription starts. The emitted customer is ignored and only
                // CustomerSavedEvent is posted.
                disposables.add(customerRepository.createRealTime(customer)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe(
                                disposable ->
                                        eventBus.post(new ShowProgressDialogEvent(R.string.please_wait)))
                        .subscribe(
                                customer -> eventBus.post(new CustomerSavedEvent()),
                                error -> eventBus.post(new ErrorEvent(error))
                        ));
                break;
            case UPDATED:
                // Existing customers are written with insertOrUpdate, which only signals
                // completion; no progress event is posted on this path.
                disposables.add(customerRepository.insertOrUpdate(customer)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                                () -> eventBus.post(new CustomerSavedEvent()),
                                error -> eventBus.post(new ErrorEvent(error))
                        ));
                break;
        }
    }

    private void createCustomer() {
        // The constructor receives the current time in epoch milliseconds.
        this.customer = new Customer(System.currentTimeMillis());
        this.customer.setDirty(Dirty.ADDED);
        this.customer.setCreatedAt(DateTime.now());
        // updatedAt reuses the createdAt instance, so a new customer starts with both stamps
        // equal.
        this.customer.setUpdatedAt(customer.getCreatedAt());

        // When user is null, country, city and state keep whatever the Customer constructor gave
        // them.
        if (user != null) {
            this.customer.setCountry(user.getCompanyCountry());
            this.customer.setCity(user.getCompanyCity());
            this.customer.setState(user.getCompanyState());
        }

        putCustomerInLiveData(customer);
    }

    private void loadCustomer(long customerId) {
        disposables.add(customerRepository.getLocal(customerId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        customer -> {
                            // The field is assigned before the LiveData update, so a setter called
                            // from an observer already writes into the loaded customer.
                            this.customer = customer;
                            putCustomerInLiveData(customer);
                        },
                        error -> eventBus.post(new ErrorEvent(error))
                ));
    }

    private void putCustomerInLiveData(Customer customer) {
        // Any exception from setValue is caught and dropped, including the one LiveData throws
        // when it is called off the main thread, so the LiveData may simply keep its old value.
        try {
            customerLiveData.setValue(customer);
        } catch (Exception e) {

        }
    }

    public void setFirstName(String firstName) {
        customer.setContactFirstName(firstName);
    }

    public void setLastName(String lastName) {
        customer.setContactLastName(lastName);
    }

    /**
     * Prospect, state, invoice delivery preference and payment term post the customer again so
     * observers refresh; the other setters only change the object.
     */
    public void setProspect(boolean prospect) {
        customer.setProspect(prospect);
        putCustomerInLiveData(customer);
    }

    public void setEmail(String email) {
        customer.setEmail(email);
    }

    public void setPhone(String phone) {
        customer.setPhone(phone);
    }

    public void setMobile(String mobile) {
        customer.setMobile(mobile);
    }

    public void setFax(String fax) {
        customer.setFax(fax);
    }

    public void setState(String state) {
        customer.setState(state);
        putCustomerInLiveData(customer);
    }

    public void setCity(String city) {
        customer.setCity(city);
    }

    public void setZipCode(String zipCode) {
        customer.setZipCode(zipCode);
    }

    public void setAddressLine1(String addressLine1) {
        customer.setAddressLine1(addressLine1);
    }

    public void setAddressLine2(String addressLine2) {
        customer.setAddressLine2(addressLine2);
    }

    public void setBusinessName(String businessName) {
        customer.setBusinessName(businessName);
    }

    public void setCustomerSource(String customerSource) {
        customer.setCustomerSource(customerSource);
    }

    public void setReferredBy(String referredBy) {
        customer.setReferredBy(referredBy);
    }

    public void setJobInstructions(String jobInstructions) {
        // The job instructions text is stored in the description field that hasBusinessInfo in the
        // detail view model checks.
        customer.setJobDescription(jobInstructions);
    }

    public void setInvoiceDeliveryPrefs(String invoiceDeliveryPrefs) {
        customer.setInvoiceDeliveryPreference(invoiceDeliveryPrefs);
        putCustomerInLiveData(customer);
    }

    public void setPaymentTerm(String paymentTerm) {
        customer.setPaymentTerm(paymentTerm);
        putCustomerInLiveData(customer);
    }

    public void setDiscount(double discount) {
        // Stored as given, with no range check; hasPaymentInfo in the detail view model counts it
        // only when it is above zero.
        customer.setDiscount(discount);
    }
}
