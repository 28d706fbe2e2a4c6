/*
 * Backs the add and edit property form, which works on one Property object held in a field. init
 * either creates a new property and loads the customer list, or loads a stored property together
 * with its customer. The setters write form input into that object, and only setCustomer,
 * setPropertyType and setState re-post it to propertyLiveData. saveProperty checks the required
 * fields, stamps updatedAt and the Dirty state, and writes the property on the io scheduler. It
 * then posts PropertySavedEvent or ErrorEvent on the main thread, while a failed check posts a
 * ValidationMessageEvent and saves nothing.
 */
package com.app.yardbook.presentation.property.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.yardbook.R;
import com.app.yardbook.BribedorApp;
import com.app.yardbook.framework.customer.persistence.AllCustomersSqlSpecification;
import com.app.yardbook.models.User;
import com.app.yardbook.presentation.property.event.PropertySavedEvent;
import com.app.yardbook.presentation.property.event.ValidationMessageEvent;
import com.app.yardbook.presentation.shared.base.BaseViewModel;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.property.Property;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class PropertyEditViewModel extends BaseViewModel {

    private PropertyRepository propertyRepository;
    private CustomerRepository customerRepository;
    private EventBus eventBus;

    /**
     * Assigned by createProperty for a propertyId of 0, otherwise by loadProperty once the stored
     * property arrives. Every setter and saveProperty dereference it.
     */
    private Property property;

    private MutableLiveData<Property> propertyLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Customer>> customersLiveData = new MutableLiveData<>();
    private MutableLiveData<Customer> customerLiveData = new MutableLiveData<>();

    private ObservableField<Boolean> isPricingInfoVisible = new ObservableField<>();

    PropertyEditViewModel(PropertyRepository propertyRepository, CustomerRepository customerRepository, EventBus eventBus) {
        this.propertyRepository = propertyRepository;
        this.customerRepository = customerRepository;
        this.eventBus = eventBus;
    }

    public LiveData<Property> getPropertyLiveData() {
        return propertyLiveData;
    }

    public LiveData<List<Customer>> getCustomersLiveData() {
        return customersLiveData;
    }

    public LiveData<Customer> getCustomerLiveData() {
        return customerLiveData;
    }

    public ObservableField<Boolean> isPricingInfoVisible() {
        return isPricingInfoVisible;
    }

    /**
     * A propertyId of 0 means a new property plus the customer list for the picker; any other id
     * loads that property and its customer. For a new property a non-zero customerId preselects that customer. createProperty runs before loadCustomer, so the
     * asynchronous setCustomer finds a property. Without an app user the pricing flag stays unset.
     */
    public void init(long propertyId, long customerId) {
        if (propertyId == 0) {
            createProperty();
            loadCustomers();
        } else {
            loadProperty(propertyId);
        }

        if (propertyId == 0 && customerId != 0) {
            loadCustomer(customerId);
        }

        User user = BribedorApp.getInstance().getSavedUser();
        if (user != null) {
            isPricingInfoVisible.set(user.isCanAccessPricingInfoPermissionGranted());
        }
    }

    /**
     * Sets both the Customer object and customerId. isPropertyValid checks only the id, so a
     * property passes once a customer with a positive id has been set here.
     */
    public void setCustomer(Customer customer) {
        property.setCustomer(customer);
        property.setCustomerId(customer.getId());
        propertyLiveData.setValue(property);
    }

    public void setPropertyType(String propertyType) {
        property.setPropertyType(propertyType);
        propertyLiveData.setValue(property);
    }

    public void setState(String state) {
        property.setState(state);
        propertyLiveData.setValue(property);
    }

    /**
     * This setter and the ones below only mutate the held object without re-posting it.
     * propertyLiveData holds that same instance, so observers see these values at the next post by
     * a re-posting setter.
     */
    public void setCity(String city) {
        property.setCity(city);
    }

    public void setZipCode(String zipCode) {
        property.setZipCode(zipCode);
    }

    public void setAddressLine1(String addressLine1) {
        property.setAddressLine1(addressLine1);
    }

    public void setAddressLine2(String addressLine2) {
        property.setAddressLine2(addressLine2);
    }

    public void setPricePerCut(String pricePerCut) {
        property.setPricePerCut(pricePerCut);
    }

    public void setPropertySize(String propertySize) {
        property.setSize(propertySize);
    }

    public void setLawnSize(String lawnSize) {
        property.setLawnSize(lawnSize);
    }

    public void setMulchQuantity(String mulchQuantity) {
        property.setMulchQuantity(mulchQuantity);
    }

    public void setManagerName(String managerName) {
        property.setManagerName(managerName);
    }

    public void setManagerContact(String managerContact) {
        property.setManagerContact(managerContact);
    }

    /**
     * Validation failure posts only its ValidationMessageEvent. On success the write runs on the
     * io scheduler, and the resulting event is posted on the main thread.
     */
    public void saveProperty() {
        if (isPropertyValid()) {
            property.setUpdatedAt(DateTime.now());
            // A property marked ADDED stays ADDED however often it is saved; any other state,
            // DELETED included, becomes UPDATED.
            if (property.getDirty() != Dirty.ADDED) {
                property.setDirty(Dirty.UPDATED);
            }
            disposables.add(
                    propertyRepository
                            .insertOrUpdate(property)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    () -> eventBus.post(new PropertySavedEvent()),
                                    throwable -> eventBus.post(new ErrorEvent(throwable))
            ));
        }
    }

    private boolean isPropertyValid() {
        if (property.getCustomerId() <= 0) {
            eventBus.post(new ValidationMessageEvent(R.string.valid_msg_choose_customer));
            return false;
        }

        if (property.getState() == null || property.getState().isEmpty()) {
            eventBus.post(new ValidationMessageEvent(R.string.valid_msg_input_state));
            return false;
        }

        if (property.getCity() == null || property.getCity().isEmpty()) {
            eventBus.post(new ValidationMessageEvent(R.string.valid_msg_input_city));
            return false;
        }

        if (property.getZipCode() == null || property.getZipCode().isEmpty()) {
            eventBus.post(new ValidationMessageEvent(R.string.valid_msg_input_zip_code));
            return false;
        }

        if (property.getAddressLine1() == null || property.getAddressLine1().isEmpty()) {
            eventBus.post(new ValidationMessageEvent(R.string.valid_msg_input_address));
            return false;
        }

        return true;
    }

    /**
     * The Property constructor gets the current time in milliseconds, createdAt and updatedAt
     * start out equal, and country defaults to "United States". Posting right away lets the form
     * show these defaults.
     */
    private void createProperty() {
        property = new Property(System.currentTimeMillis());
        property.setDirty(Dirty.ADDED);
        property.setCreatedAt(DateTime.now());
        property.setUpdatedAt(property.getCreatedAt());
        property.setCountry("United States");
        propertyLiveData.setValue(property);
    }

    /**
     * The field is assigned before the post and before loadCustomer, whose callback calls
     * setCustomer on this.property. Until this callback runs, the field stays null.
     */
    private void loadProperty(long propertyId) {
        disposables.add(
                propertyRepository
                        .getLocal(propertyId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                property -> {
                                    this.property = property;
                                    propertyLiveData.setValue(property);
                                    loadCustomer(property.getCustomerId());
                                },
                                throwable -> eventBus.post(new ErrorEvent(throwable))
        ));
    }

    /**
     * Called only by init for a new property, to fill customersLiveData for the picker.
     */
    private void loadCustomers() {
        disposables.add(
                customerRepository
                        .queryLocal(new AllCustomersSqlSpecification())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                customers -> customersLiveData.setValue(customers),
                                throwable -> eventBus.post(new ErrorEvent(throwable))
        ));
    }

    /**
     * Publishes the customer on customerLiveData and also attaches it to the held property through
     * setCustomer. That call needs the property field to be set already, which init ensures for a
     * new property and loadProperty ensures for a loaded one.
     */
    private void loadCustomer(long customerId) {
        disposables.add(
                customerRepository
                        .getLocal(customerId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                customer -> {
                                    customerLiveData.setValue(customer);
                                    setCustomer(customer);
                                },
                                throwable -> eventBus.post(new ErrorEvent(throwable))
        ));
    }
}
