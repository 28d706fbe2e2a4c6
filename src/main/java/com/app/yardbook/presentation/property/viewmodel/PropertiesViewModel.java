/*
 * Builds the property list: loadProperties reads every stored property on the io scheduler, splits
 * the list into single properties, attaches each one's first photo and its customer, and then on
 * the main thread keeps only properties whose customer's first name lacks the "[Inactive]" marker
 * before it publishes one list to propertiesLiveData. searchProperties runs the same enrichment
 * with PropertySearchPredicate as its filter. The two photo-saving methods store a new Photo for a
 * given property and then rerun loadProperties. Every subscription goes into the inherited
 * disposables, and every failure is posted to the EventBus as an ErrorEvent.
 */
package com.app.yardbook.presentation.property.viewmodel;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.yardbook.framework.photo.persistence.GetPhotosByPropertyIdSqlSpecification;
import com.app.yardbook.framework.property.persistence.GetAllPropertiesSqlSpecification;
import com.app.yardbook.framework.shared.persistence.FileStorage;
import com.app.yardbook.presentation.property.event.AddPropertyClickEvent;
import com.app.yardbook.presentation.shared.base.BaseViewModel;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.photo.PhotoRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.photo.Photo;
import com.bribedor.domain.property.Property;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PropertiesViewModel extends BaseViewModel {

    private PropertyRepository propertyRepository;
    private CustomerRepository customerRepository;
    private PhotoRepository photoRepository;
    private FileStorage fileStorage;
    private EventBus eventBus;

    /**
     * Only loadProperties changes this flag. It is set true at the start and set false in the
     * error and completion callbacks.
     */
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private MutableLiveData<List<Property>> propertiesLiveData = new MutableLiveData<>();


    PropertiesViewModel(PropertyRepository propertyRepository, CustomerRepository customerRepository, PhotoRepository photoRepository, FileStorage fileStorage, EventBus eventBus) {
        this.propertyRepository = propertyRepository;
        this.customerRepository = customerRepository;
        this.photoRepository = photoRepository;
        this.fileStorage = fileStorage;
        this.eventBus = eventBus;
    }

    public LiveData<List<Property>> getPropertiesLiveData() {
        return propertiesLiveData;
    }

    public MutableLiveData<Boolean> isLoading() {
        return isLoading;
    }

    public void loadProperties() {
        // Set on the calling thread before subscribing. LiveData.setValue must run on the main
        // thread, so loadProperties has to be called from it, as the photo-save callbacks are
        // after observeOn(mainThread).
        isLoading.setValue(true);

        // The query emits whole lists, and fromIterable turns each one into one emission per
        // property so each can be enriched on its own. The photo and customer steps mutate and
        // re-emit the same Property object. toList emits only after the query completes, so
        // observers get one list per call, and the completion callback then clears the flag.
        disposables.add(
            propertyRepository
                .queryLocal(new GetAllPropertiesSqlSpecification())
                .subscribeOn(Schedulers.io())
                .flatMap(Observable::fromIterable)
                .flatMap(this::getPhotoForProperty)
                .flatMap(this::attachCustomer)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(property -> {
                    // A property without an attached customer is dropped here. That covers every
                    // property whose customerId is not positive and any property whose customer
                    // lookup failed. For example, a first name of "Ann [Inactive]" contains the
                    // marker, so that property is excluded.
                    Customer customer = property.getCustomer();
                    return customer != null && !customer.getContactFirstName().contains("[Inactive]");
                })
                .toList()
                .toObservable()
                .subscribe(
                    properties -> propertiesLiveData.setValue(properties),
                    throwable -> {
                        // An error ends the stream without completion, so the flag must also be
                        // cleared here or it would stay true.
                        isLoading.setValue(false);
                        eventBus.post(new ErrorEvent(throwable));
                    },
                    () -> isLoading.setValue(false)
        ));
    }

    public void onAddPropertyClicked() {
        eventBus.post(new AddPropertyClickEvent());
    }

    /**
     * The camera image is read through getImageFileFromUri, and the Photo is built and stored off
     * the main thread. Thanks to observeOn, the loadProperties call on completion runs on the main
     * thread, which its setValue needs. If property is null, createPhoto returns null, and RxJava
     * 2's map turns that into a NullPointerException that reaches the ErrorEvent branch.
     */
    public void savePropertyPhotoFromCamera(Uri photoUri, Property property, String photoMimeType) {
        disposables.add(
            fileStorage
                .getImageFileFromUri(photoUri)
                .map(file -> createPhoto(property, file, photoMimeType))
                .flatMapCompletable(photo -> photoRepository.insertOrUpdate(photo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::loadProperties,
                        throwable -> eventBus.post(new ErrorEvent(throwable))
        ));
    }

    /**
     * Follows the same flow as the camera variant, but the file comes from
     * FileStorage.saveImageUri.
     */
    public void savePropertyPhotoFromGallery(Uri photoUri, Property property, String photoMimeType) {
        disposables.add(
            fileStorage
                .saveImageUri(photoUri)
                .map(file -> createPhoto(property, file, photoMimeType))
                .flatMapCompletable(photo -> photoRepository.insertOrUpdate(photo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    this::loadProperties,
                    throwable -> eventBus.post(new ErrorEvent(throwable))
        ));
    }

    /**
     * Passes the current time in milliseconds to the Photo constructor and copies the property and
     * customer ids. It records the file's name, byte length and the given MIME type, and points
     * both the thumbnail and the original link at the file's absolute local path. Returns null
     * when property is null.
     */
    private Photo createPhoto(Property property, File imageFile, String photoMimeType) {
        if (property != null) {
            Photo photo = new Photo(System.currentTimeMillis());
            photo.setPropertyId(property.getId());
            photo.setCustomerId(property.getCustomerId());
            photo.setImageFileName(imageFile.getName());
            photo.setImageContentType(photoMimeType);
            photo.setImageFileSize(imageFile.length());
            photo.setAttachmentLinkThumb(imageFile.getAbsolutePath());
            photo.setAttachmentLinkOriginal(imageFile.getAbsolutePath());
            photo.setDirty(Dirty.ADDED);
            return photo;
        } else {
            return null;
        }
    }

    /**
     * A null or empty query becomes a full reload, so it gets the inactive-customer filter and the
     * loading flag. Otherwise PropertySearchPredicate is the only filter, which means properties
     * with no customer or an inactive one can match, and isLoading is left untouched. Here toList
     * is a Single, so success carries the whole filtered list.
     */
    public void searchProperties(String query) {
        if (query == null || query.isEmpty()) {
            loadProperties();
            return;
        }

        disposables.add(
                propertyRepository
                        .queryLocal(new GetAllPropertiesSqlSpecification())
                        .subscribeOn(Schedulers.io())
                        .flatMap(Observable::fromIterable)
                        .flatMap(this::getPhotoForProperty)
                        .flatMap(this::attachCustomer)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(new PropertySearchPredicate(query))
                        .toList()
                        .subscribe(
                                properties -> propertiesLiveData.setValue(properties),
                                throwable -> eventBus.post(new ErrorEvent(throwable))
                        )
        );

    }

    /**
     * Matches by case-insensitive substring. The query is lowercased once in the constructor and
     * each field is lowercased per test, both with the default locale. For example, "Oak" becomes
     * "oak" and matches address line "12 Oak St" through "12 oak st".
     */
    private static class PropertySearchPredicate implements Predicate<Property> {

        private String query;

        PropertySearchPredicate(String query) {
            this.query = query.toLowerCase();
        }

        @Override
        public boolean test(Property property) {
            Customer customer = property.getCustomer();

            if (customer == null) {
                // match the only fields we can from the property
                return property.getAddressLine1().toLowerCase().contains(query);
            }

            // try to find a match from customer name or property address line 1
            return property.getAddressLine1().toLowerCase().contains(query)
                    || customer.getContactFirstName().toLowerCase().contains(query)
                    || customer.getContactLastName().toLowerCase().contains(query);
        }
    }

    /**
     * If the query returns photos, the first one in query order becomes the property's photo. An
     * empty result leaves the property's photo as it was.
     */
    private Observable<Property> getPhotoForProperty(Property property) {
        return photoRepository
                .queryLocal(new GetPhotosByPropertyIdSqlSpecification(property.getId()))
                .map(photos -> {
                    if (!photos.isEmpty()) {
                        // just pick the first one
                        property.setPhoto(photos.get(0));
                    }
                    return property;
                });
    }

    /**
     * The customer lookup runs only for a positive customerId. The three-mapper flatMap works on
     * the lookup's own signals: a found customer is set on the property and the property is
     * emitted, a failed lookup still emits the property without a customer so one bad row can't
     * fail the whole list, and the lookup's completion adds nothing. The final 1 allows one inner
     * stream at a time.
     */
    private Observable<Property> attachCustomer(Property property) {
        if (property.getCustomerId() > 0) {
            return customerRepository
                    .getLocal(property.getCustomerId())
                    .toObservable()
                    .flatMap(
                            customer -> {
                                property.setCustomer(customer);
                                return Observable.just(property);
                            },
                            throwable -> Observable.just(property),
                            Observable::empty,
                            1
                    );
        }

        return Observable.just(property);
    }

}
