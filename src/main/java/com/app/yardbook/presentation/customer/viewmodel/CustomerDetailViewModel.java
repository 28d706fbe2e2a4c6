/*
 * Loads one customer from the local repository, then that customer's properties and notes, and
 * exposes the customer and the property list as LiveData. The has*Info checks read the current
 * customer value to decide whether a group of fields has anything to show, and the click handlers
 * turn user actions into events posted on the shared EventBus. The loaded customer in
 * customerLiveData is the state the later calls depend on. Adding a property, reloading
 * properties, building the notes specification and reporting the customer id all do nothing or
 * fall back until loadCustomer has delivered a value.
 */
package com.app.yardbook.presentation.customer.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.yardbook.framework.note.persistence.NotesForCustomerSqlSpecification;
import com.app.yardbook.framework.property.persistence.PropertiesByCustomerIdSpecification;
import com.app.yardbook.framework.shared.persistence.FileStorage;
import com.app.yardbook.presentation.customer.event.PhoneCallEvent;
import com.app.yardbook.presentation.customer.event.SendEmailEvent;
import com.app.yardbook.presentation.customer.event.TextMessageEvent;
import com.app.yardbook.presentation.property.event.AddPropertyForCustomerEvent;
import com.app.yardbook.presentation.shared.base.BaseNotesViewModel;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.note.NoteRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.note.NoteParent;
import com.bribedor.domain.property.Property;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerDetailViewModel extends BaseNotesViewModel {

    private CustomerRepository customerRepository;
    private PropertyRepository propertyRepository;

    /**
     * Holds the customer once loadCustomer succeeds and stays null before that or after a failed
     * load; every getValue() read below checks for null.
     */
    private MutableLiveData<Customer> customerLiveData = new MutableLiveData<>();
    /**
     * Written only by loadProperties, and always on the main thread; each result replaces the
     * whole list.
     */
    private MutableLiveData<List<Property>> propertiesLiveData = new MutableLiveData<>();

    CustomerDetailViewModel(CustomerRepository customerRepository,
                            PropertyRepository propertyRepository,
                            NoteRepository noteRepository,
                            FileStorage fileStorage,
                            EventBus eventBus) {
        super(noteRepository, fileStorage, eventBus);

        this.customerRepository = customerRepository;
        this.propertyRepository = propertyRepository;
    }

    public LiveData<Customer> getCustomerLiveData() {
        return customerLiveData;
    }

    public LiveData<List<Property>> getPropertiesLiveData() {
        return propertiesLiveData;
    }

    /**
     * True when a customer is loaded and at least one of email, phone, mobile or fax is non-empty.
     * TextUtils.isEmpty treats null and "" alike, so a customer whose four fields are all null or
     * "" gives false.
     */
    public boolean hasContactInfo() {
        Customer customer = customerLiveData.getValue();
        return customer != null &&
                (!TextUtils.isEmpty(customer.getEmail()) ||
                        !TextUtils.isEmpty(customer.getPhone()) ||
                        !TextUtils.isEmpty(customer.getMobile()) ||
                        !TextUtils.isEmpty(customer.getFax()));
    }

    public boolean hasBusinessInfo() {
        Customer customer = customerLiveData.getValue();
        return customer != null &&
                (!TextUtils.isEmpty(customer.getBusinessName()) ||
                        !TextUtils.isEmpty(customer.getCustomerSource()) ||
                        !TextUtils.isEmpty(customer.getReferredBy()) ||
                        !TextUtils.isEmpty(customer.getJobDescription()) ||
                        !TextUtils.isEmpty(customer.getNote()));
    }

    /**
     * A discount counts only when it is strictly positive. For example, a discount of 0 with an
     * empty preference and term returns false, while a discount of 5 alone returns true.
     */
    public boolean hasPaymentInfo() {
        Customer customer = customerLiveData.getValue();
        return customer != null &&
                (!TextUtils.isEmpty(customer.getInvoiceDeliveryPreference()) ||
                        customer.getDiscount() > 0 ||
                        !TextUtils.isEmpty(customer.getPaymentTerm()));
    }

    public void loadCustomer(long customerId) {
        // Reads on the io scheduler and delivers on the main thread, where setValue is allowed.
        // The subscription is kept in the inherited disposables container, and a failure is posted
        // as an ErrorEvent instead of being thrown.
        disposables.add(customerRepository.getLocal(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        customer -> {
                            // The value must be set before loadNotes runs, because
                            // getLoadNotesSpecification reads customerLiveData and would otherwise
                            // return null.
                            customerLiveData.setValue(customer);
                            loadProperties(customer.getId());
                            loadNotes(getLoadNotesSpecification());
                        },
                        error -> getEventBus().post(new ErrorEvent(error))
                ));
    }

    /**
     * Each contact handler forwards its argument unchanged inside an event; no null or empty check
     * is made here.
     */
    @SuppressWarnings("ConstantConditions")
    public void onSendEmailClicked(String email) {
        getEventBus().post(new SendEmailEvent(email));
    }

    @SuppressWarnings("ConstantConditions")
    public void onPhoneCallClicked(String phoneNumber) {
        getEventBus().post(new PhoneCallEvent(phoneNumber));
    }

    @SuppressWarnings("ConstantConditions")
    public void onPhoneTextClicked(String phoneNumber) {
        getEventBus().post(new TextMessageEvent(phoneNumber));
    }

    public void onAddPropertyClicked() {
        Customer customer = customerLiveData.getValue();
        // With no customer loaded the click is ignored, since there is no id to attach to the new
        // property.
        if (customer != null) {
            getEventBus().post(new AddPropertyForCustomerEvent(customer.getId()));
        }
    }

    /**
     * Re-runs the property query for the customer already loaded; it does nothing until
     * loadCustomer has set a value.
     */
    public void reloadProperties() {
        Customer customer = getCustomerLiveData().getValue();
        if (customer != null) {
            loadProperties(customer.getId());
        }
    }

    @Override
    protected Specification getLoadNotesSpecification() {
        Customer customer = customerLiveData.getValue();
        return (customer != null) ? new NotesForCustomerSqlSpecification(customer.getId()) : null;
    }

    @Override
    protected NoteParent getNoteParent() {
        return NoteParent.CUSTOMER;
    }

    @Override
    public long getCustomerId() {
        Customer customer = customerLiveData.getValue();
        // Falls back to the base class value when no customer is loaded yet.
        return customer != null ? customer.getId() : super.getCustomerId();
    }

    private void loadProperties(long customerId) {
        PropertiesByCustomerIdSpecification specification =
                new PropertiesByCustomerIdSpecification(customerId);
        // Each call adds a new subscription, so repeated reloads can overlap and the last result
        // to arrive wins. Errors go to the EventBus as an ErrorEvent.
        disposables.add(propertyRepository.queryLocal(specification)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        properties -> propertiesLiveData.setValue(properties),
                        error -> getEventBus().post(new ErrorEvent(error))
                ));
    }
}
