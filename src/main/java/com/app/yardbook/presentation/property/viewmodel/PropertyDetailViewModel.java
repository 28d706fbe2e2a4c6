/*
 * Drives the property detail screen. loadProperty reads one stored property, attaches its first
 * photo and its customer, and publishes it on the main thread; it then sets the pricing flag and
 * starts the measurement, photo and note loads. loadMeasurements, loadPhotos and createPhoto read
 * the property back from propertyLiveData and do nothing, or return null, while it is unset. Click
 * handlers turn the loaded property and customer into EventBus events, and photo saves and deletes
 * write through PhotoRepository before reloading the photo list. The notes loading, file storage,
 * event bus and disposables come from BaseNotesViewModel, and the overrides near the end supply
 * the note parent, specification and ids it declares.
 */
package com.app.yardbook.presentation.property.viewmodel;

import android.net.Uri;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.app.yardbook.BribedorApp;
import com.app.yardbook.framework.measurement.persistence.GetMeasurementsByPropertyIdSqlSpecification;
import com.app.yardbook.framework.note.persistence.NotesForPropertySqlSpecification;
import com.app.yardbook.framework.photo.persistence.GetPhotosByPropertyIdSqlSpecification;
import com.app.yardbook.framework.shared.persistence.FileStorage;
import com.app.yardbook.models.User;
import com.app.yardbook.presentation.job.event.CallClickEvent;
import com.app.yardbook.presentation.job.event.CustomerClickEvent;
import com.app.yardbook.presentation.property.event.AddMeasurementClickEvent;
import com.app.yardbook.presentation.shared.base.BaseNotesViewModel;
import com.app.yardbook.presentation.shared.event.AddPhotoClickEvent;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.measurement.MeasurementRepository;
import com.bribedor.data.note.NoteRepository;
import com.bribedor.data.photo.PhotoRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.measurement.Measurement;
import com.bribedor.domain.note.NoteParent;
import com.bribedor.domain.photo.Photo;
import com.bribedor.domain.property.Property;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class PropertyDetailViewModel extends BaseNotesViewModel {

    private PropertyRepository propertyRepository;
    private CustomerRepository customerRepository;
    private MeasurementRepository measurementRepository;
    private PhotoRepository photoRepository;

    private MutableLiveData<Property> propertyLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Measurement>> measurementsLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Photo>> photosLiveData = new MutableLiveData<>();

    private ObservableField<Boolean> isPricingInfoVisible = new ObservableField<>();

    PropertyDetailViewModel(PropertyRepository propertyRepository, CustomerRepository customerRepository, MeasurementRepository measurementRepository, PhotoRepository photoRepository, NoteRepository noteRepository, FileStorage fileStorage, EventBus eventBus) {
        super(noteRepository, fileStorage, eventBus);

        this.propertyRepository = propertyRepository;
        this.customerRepository = customerRepository;
        this.measurementRepository = measurementRepository;
        this.photoRepository = photoRepository;
    }

    public MutableLiveData<Property> getPropertyLiveData() {
        return propertyLiveData;
    }

    public MutableLiveData<List<Measurement>> getMeasurementsLiveData() {
        return measurementsLiveData;
    }

    public MutableLiveData<List<Photo>> getPhotosLiveData() {
        return photosLiveData;
    }

    public ObservableField<Boolean> isPricingInfoVisible() {
        return isPricingInfoVisible;
    }

    /**
     * The property comes from a Single, so exactly one property flows through. A failed photo
     * query or customer lookup fails the whole load, in which case only an ErrorEvent is posted
     * and no LiveData changes.
     */
    public void loadProperty(long propertyId, User user) {
        disposables.add(
            propertyRepository
                .getLocal(propertyId)
                .subscribeOn(Schedulers.io())
                .toObservable()
                .flatMap(this::getPhotoForProperty)
                .flatMapSingle(this::getCustomerForProperty)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    property -> {
                        propertyLiveData.setValue(property);
                        // Must come after setValue, because canAccessPricingInfo reads the
                        // property back from propertyLiveData.
                        isPricingInfoVisible.set(canAccessPricingInfo());

                        // Measurements are gated by the user passed in here. Pricing visibility
                        // instead reads the app-level user from getSavedUser.
                        if (user.isMeasurementReadWritePermissionGranted()) {
                            loadMeasurements();
                        }
                        // loadPhotos and getLoadNotesSpecification also read propertyLiveData;
                        // before the setValue above they would find null.
                        loadPhotos();
                        loadNotes(getLoadNotesSpecification());
                    },
                    throwable -> getEventBus().post(new ErrorEvent(throwable))
        ));
    }

    public void onCustomerClicked() {
        Property property = propertyLiveData.getValue();
        if (property != null) {
            Customer customer = property.getCustomer();
            if (customer != null) {
                getEventBus().post(new CustomerClickEvent(customer.getId()));
            }
        }
    }

    public void onCustomerCallClicked() {
        Property property = propertyLiveData.getValue();
        if (property != null) {
            Customer customer = property.getCustomer();
            // A call event needs a non-null, non-empty mobile number; otherwise the click does
            // nothing.
            if (customer != null && customer.getMobile() != null && !customer.getMobile().isEmpty()) {
                getEventBus().post(new CallClickEvent(customer.getMobile()));
            }
        }
    }

    public void onAddMeasurementClicked() {
        Property property = propertyLiveData.getValue();
        if (property != null) {
            getEventBus().post(new AddMeasurementClickEvent(property));
        }
    }

    public void onAddPhotoClicked() {
        // Unlike the other click handlers, this one posts even before a property is loaded, and
        // then the event carries null.
        getEventBus().post(new AddPhotoClickEvent(propertyLiveData.getValue()));
    }

    /**
     * The new photo is tied to the property currently in propertyLiveData, and only the photo list
     * is reloaded afterwards; loadPhotos then also refreshes the property's first photo. With no
     * property loaded, createPhoto returns null and RxJava 2's map signals a NullPointerException,
     * which ends in the ErrorEvent branch.
     */
    public void savePropertyPhotoFromCamera(Uri photoUri, String photoMimeType) {
        disposables.add(
            getFileStorage()
                .getImageFileFromUri(photoUri)
                .map(file -> createPhoto(file, photoMimeType))
                .flatMapCompletable(photo -> photoRepository.insertOrUpdate(photo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::loadPhotos,
                        throwable -> getEventBus().post(new ErrorEvent(throwable))
        ));
    }

    public void savePropertyPhotoFromGallery(Uri photoUri, String photoMimeType) {
        disposables.add(
            getFileStorage()
                .saveImageUri(photoUri)
                .map(file -> createPhoto(file, photoMimeType))
                .flatMapCompletable(photo -> photoRepository.insertOrUpdate(photo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::loadPhotos,
                        throwable -> getEventBus().post(new ErrorEvent(throwable))
        ));
    }

    public void deletePhoto(Photo photo) {
        // The Dirty state decides between removing the row and storing it again as DELETED with a
        // fresh updatedAt. Both paths call loadPhotos from doOnComplete, which sits before
        // observeOn and so runs on the io thread. loadPhotos subscribes with its own
        // observeOn(mainThread) for setValue.
        if (photo.getDirty() == Dirty.ADDED) {
            // photo only exists locally so we can just delete it from the database
            disposables.add(
                    photoRepository
                            .deleteLocal(photo)
                            .doOnComplete(this::loadPhotos)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                            }, throwable -> getEventBus().post(new ErrorEvent(throwable)))
            );
        } else {
            // otherwise only flag the photo as DELETED
            photo.setDirty(Dirty.DELETED);
            photo.setUpdatedAt(DateTime.now());
            updatePhotoAndReloadPhotos(photo);
        }
    }

    /**
     * A no-op until a property is loaded; each result replaces the list in measurementsLiveData.
     */
    public void loadMeasurements() {
        Property property = propertyLiveData.getValue();
        if (property != null) {
            disposables.add(
                measurementRepository
                    .queryLocal(new GetMeasurementsByPropertyIdSqlSpecification(property.getId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        measurements -> measurementsLiveData.setValue(measurements),
                        throwable -> getEventBus().post(new ErrorEvent(throwable))
            ));
        }
    }

    @Override
    protected Specification getLoadNotesSpecification() {
        Property property = propertyLiveData.getValue();
        // Returns null while no property is loaded.
        return property != null ? new NotesForPropertySqlSpecification(property.getId()) : null;
    }

    @Override
    protected NoteParent getNoteParent() {
        return NoteParent.PROPERTY;
    }

    /**
     * Falls back to the base class value while no property is loaded; getCustomerId below does the
     * same when the customer is also missing. That method takes the id from the attached Customer
     * object, not from property.getCustomerId().
     */
    @Override
    protected long getPropertyId() {
        Property property = propertyLiveData.getValue();
        return property != null ? property.getId() : super.getPropertyId();
    }

    @Override
    protected long getCustomerId() {
        Property property = propertyLiveData.getValue();
        if (property != null) {
            Customer customer = property.getCustomer();
            return customer != null ? customer.getId() : super.getCustomerId();
        } else {
            return super.getCustomerId();
        }
    }

    /**
     * True only when an app-level user exists and has the pricing permission, and the property has
     * a price per cut. TextUtils.isEmpty counts both null and "" as empty, so a permitted user
     * viewing a property whose pricePerCut is "" gets false.
     */
    private boolean canAccessPricingInfo() {
        User user = BribedorApp.getInstance().getSavedUser();
        Property property = propertyLiveData.getValue();

        return user != null && property != null
                && user.isCanAccessPricingInfoPermissionGranted()
                && !TextUtils.isEmpty(property.getPricePerCut());
    }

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
     * Queries the repository for any customerId, including 0. A failed lookup fails this Single
     * instead of passing the property through without a customer.
     */
    private Single<Property> getCustomerForProperty(Property property) {
       return customerRepository
               .getLocal(property.getCustomerId())
               .map(customer -> {
                    property.setCustomer(customer);
                    return property;
               });
    }

    /**
     * Captures the property when called and publishes the photo list. For a non-empty list it also
     * sets the first photo on the property and re-posts the property so observers of
     * propertyLiveData see the change; an empty list leaves the property's current photo in place.
     */
    private void loadPhotos() {
        final Property property = propertyLiveData.getValue();

        if (property != null) {
            disposables.add(
                    photoRepository
                            .queryLocal(new GetPhotosByPropertyIdSqlSpecification(property.getId()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    photos -> {
                                        photosLiveData.setValue(photos);
                                        if (!photos.isEmpty()) {
                                            property.setPhoto(photos.get(0));
                                            propertyLiveData.setValue(property);
                                        }
                                    },
                                    throwable -> getEventBus().post(new ErrorEvent(throwable))
            ));
        }
    }

    /**
     * Builds the same fields as the list screen's createPhoto, but takes the property from
     * propertyLiveData at the moment map runs, and returns null if none is loaded.
     */
    private Photo createPhoto(File imageFile, String photoMimeType) {
        Property property = propertyLiveData.getValue();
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
     * The reload happens in doOnComplete, so the success handler passed to subscribe is empty and
     * only errors are handled there.
     */
    private void updatePhotoAndReloadPhotos(Photo photo) {
        disposables.add(
                photoRepository
                        .insertOrUpdate(photo)
                        .doOnComplete(this::loadPhotos)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                        }, throwable -> getEventBus().post(new ErrorEvent(throwable)))
        );
    }
}
