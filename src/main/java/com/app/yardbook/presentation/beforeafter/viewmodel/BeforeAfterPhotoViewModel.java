/*
 * Holds the edit state for one before-and-after photo record, either new or loaded from local
 * storage, and publishes every change through beforeAfterLiveData so the screen can redraw. Each
 * click handler first records which side, before or after, the user is working on in photoType,
 * then posts an event so the screen can open a picker, a description editor or the drawing tool.
 * When that screen returns a photo, a description or an edited drawing, the result goes to
 * whichever side photoType names. Repository and file work runs on the io scheduler and results
 * come back on the main thread; failures are posted as ErrorEvent.
 */
package com.app.yardbook.presentation.beforeafter.viewmodel;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.yardbook.R;
import com.app.yardbook.framework.shared.persistence.FileStorage;
import com.app.yardbook.presentation.beforeafter.event.BeforeAfterDescriptionClickEvent;
import com.app.yardbook.presentation.beforeafter.event.BeforeAfterImageClickEvent;
import com.app.yardbook.presentation.beforeafter.event.BeforeAfterPhotoSavedEvent;
import com.app.yardbook.presentation.beforeafter.event.DrawOnPhotoClickEvent;
import com.app.yardbook.presentation.job.event.BeforeAfterPhotoReloadedEvent;
import com.app.yardbook.presentation.shared.base.BaseViewModel;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.bribedor.data.beforeafter.BeforeAfterPhotoRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class BeforeAfterPhotoViewModel extends BaseViewModel {

    public enum PhotoType {
        BEFORE,
        AFTER
    }

    private EventBus eventBus;

    private BeforeAfterPhotoRepository repository;

    private FileStorage fileStorage;

    /**
     * Side chosen by the most recent click handler. Later callbacks read it to decide which half
     * of the record to change, so it must be set before a description, a photo or a drawing is
     * delivered back.
     */
    private BeforeAfterPhotoViewModel.PhotoType photoType;

    private MutableLiveData<BeforeAfterPhoto> beforeAfterLiveData = new MutableLiveData<>();

    /**
     * Working copy of the record. It is set by createBeforeAfterPhoto or, once the local query
     * finishes, by loadBeforeAfterPhoto, and it is mutated in place by the setters below.
     */
    private BeforeAfterPhoto beforeAfterPhoto;

    BeforeAfterPhotoViewModel(BeforeAfterPhotoRepository repository,
                              FileStorage fileStorage,
                              EventBus eventBus) {
        this.repository = repository;
        this.fileStorage = fileStorage;
        this.eventBus = eventBus;
    }

    public LiveData<BeforeAfterPhoto> getBeforeAfterLiveData() {
        return beforeAfterLiveData;
    }

    /**
     * An id of 0 means the record does not exist yet, so a new one is built from the three owner
     * ids. Any other id is read from the repository.
     */
    public void initBeforeAfterPhoto(long beforeAfterId, long jobId, long propertyId, long customerId) {
        if (beforeAfterId == 0) {
            // Create a new before-after set, pass job / property / customer ids
            createBeforeAfterPhoto(jobId, propertyId, customerId);
        } else {
            // Load existing beforeAfter data
            loadBeforeAfterPhoto(beforeAfterId);
        }
    }

    public void onBeforeImageClicked() {
        photoType = BeforeAfterPhotoViewModel.PhotoType.BEFORE;
        eventBus.post(new BeforeAfterImageClickEvent());
    }

    public void onAfterImageClicked() {
        photoType = BeforeAfterPhotoViewModel.PhotoType.AFTER;
        eventBus.post(new BeforeAfterImageClickEvent());
    }

    public void onBeforeDescClicked() {
        photoType = BeforeAfterPhotoViewModel.PhotoType.BEFORE;
        eventBus.post(new BeforeAfterDescriptionClickEvent(R.string.before_title,
                beforeAfterPhoto.getBeforePhotoDescription()));
    }

    public void onAfterDescClicked() {
        photoType = BeforeAfterPhotoViewModel.PhotoType.AFTER;
        eventBus.post(new BeforeAfterDescriptionClickEvent(R.string.after_title,
                beforeAfterPhoto.getAfterPhotoDescription()));
    }

    /**
     * If no side has been chosen yet, photoType is null: neither branch runs, but the unchanged
     * record is still pushed to observers.
     */
    public void setBeforeAfterDescription(String description) {
        if (photoType == PhotoType.BEFORE) {
            beforeAfterPhoto.setBeforePhotoDescription(description);
        } else if (photoType == PhotoType.AFTER) {
            beforeAfterPhoto.setAfterPhotoDescription(description);
        }
        beforeAfterLiveData.setValue(beforeAfterPhoto);
    }

    /**
     * Resolves the camera Uri to a File off the main thread. The attachment is applied on the main
     * thread because the setters call LiveData.setValue, which must run there.
     */
    public void saveCameraPhotoUri(Uri imageUri, String contentType) {
        disposables.add(fileStorage.getImageFileFromUri(imageUri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageFile -> {
                    if (photoType == PhotoType.BEFORE) {
                        setBeforeImageAttachment(imageFile, contentType);
                    } else if (photoType == PhotoType.AFTER) {
                        setAfterImageAttachment(imageFile, contentType);
                    }
                }, throwable -> eventBus.post(new ErrorEvent(throwable))));
    }

    /**
     * Works like saveCameraPhotoUri, except that it asks FileStorage.saveImageUri for the file
     * instead of getImageFileFromUri.
     */
    public void saveGalleryImageUri(Uri imageUri, String contentType) {
        disposables.add(fileStorage.saveImageUri(imageUri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageFile -> {
                    if (photoType == PhotoType.BEFORE) {
                        setBeforeImageAttachment(imageFile, contentType);
                    } else if (photoType == PhotoType.AFTER) {
                        setAfterImageAttachment(imageFile, contentType);
                    }
                }, throwable -> eventBus.post(new ErrorEvent(throwable))));
    }

    /**
     * Only the working copy changes here; nothing is published or stored until saveBeforeAfter.
     */
    public void setName(String name) {
        beforeAfterPhoto.setName(name);
    }

    public void setPublic(boolean isPublic) {
        beforeAfterPhoto.setPublic(isPublic);
    }

    /**
     * A record still marked ADDED keeps that flag, so one that was never stored stays an insert.
     * Every other record is flagged UPDATED before it is written.
     */
    public void saveBeforeAfter() {
        beforeAfterPhoto.setUpdatedAt(DateTime.now());
        if (beforeAfterPhoto.getDirty() != Dirty.ADDED) {
            beforeAfterPhoto.setDirty(Dirty.UPDATED);
        }
        disposables.add(repository.insertOrUpdate(beforeAfterPhoto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    eventBus.post(new BeforeAfterPhotoSavedEvent());
                }, throwable -> eventBus.post(new ErrorEvent(throwable))));
    }

    public void onDrawBeforeClicked() {
        photoType = PhotoType.BEFORE;
        eventBus.post(new DrawOnPhotoClickEvent(beforeAfterPhoto.getBeforePhotoLink()));
    }

    public void onDrawAfterClicked() {
        photoType = PhotoType.AFTER;
        eventBus.post(new DrawOnPhotoClickEvent(beforeAfterPhoto.getAfterPhotoLink()));
    }

    public void saveChangedImage(File imageFile, String contentType) {
        if (photoType == PhotoType.BEFORE) {
            setBeforeImageAttachment(imageFile, contentType);
        } else if (photoType == PhotoType.AFTER) {
            setAfterImageAttachment(imageFile, contentType);
        }
    }

    /**
     * Fetches the server copy, stamps it and stores it locally through updateBeforeAfterPhoto,
     * then posts BeforeAfterPhotoReloadedEvent. A failure at either step ends in one ErrorEvent.
     */
    public void reloadBeforeAfterPhoto(long beforeAfterId) {
        disposables.add(repository.getRemote(beforeAfterId)
                .flatMapCompletable(beforeAfterPhoto -> updateBeforeAfterPhoto(beforeAfterPhoto))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, throwable -> eventBus.post(new ErrorEvent(throwable))));
    }

    /**
     * The lambda parameter beforeAfterPhoto hides the field of the same name, so this method works
     * on the fetched copy. It sets only updatedAt on it and passes 0 as the event's second
     * argument.
     */
    private Completable updateBeforeAfterPhoto(BeforeAfterPhoto beforeAfterPhoto) {
        beforeAfterPhoto.setUpdatedAt(DateTime.now());

        return repository.insertOrUpdate(beforeAfterPhoto).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> eventBus.post(new BeforeAfterPhotoReloadedEvent(beforeAfterPhoto, 0)));
    }


    /**
     * The new record gets the current time in milliseconds as its constructor argument, is public
     * by default and is flagged ADDED so the first save stays an insert.
     */
    private void createBeforeAfterPhoto(long jobId, long propertyId, long customerId) {
        beforeAfterPhoto = new BeforeAfterPhoto(System.currentTimeMillis());
        beforeAfterPhoto.setJobId(jobId);
        beforeAfterPhoto.setPropertyId(propertyId);
        beforeAfterPhoto.setCustomerId(customerId);
        beforeAfterPhoto.setCreatedAt(DateTime.now());
        beforeAfterPhoto.setUpdatedAt(DateTime.now());
        beforeAfterPhoto.setPublic(true);
        beforeAfterPhoto.setDirty(Dirty.ADDED);

        beforeAfterLiveData.setValue(beforeAfterPhoto);
    }

    /**
     * A record that is not ADDED is flagged UPDATED as soon as it loads, before the user changes
     * anything.
     */
    private void loadBeforeAfterPhoto(long beforeAfterId) {
        disposables.add(repository.getLocal(beforeAfterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(beforeAfterPhoto -> {
                    this.beforeAfterPhoto = beforeAfterPhoto;
                    if (this.beforeAfterPhoto.getDirty() != Dirty.ADDED) {
                        this.beforeAfterPhoto.setDirty(Dirty.UPDATED);
                    }
                    beforeAfterLiveData.setValue(beforeAfterPhoto);

                }, throwable -> eventBus.post(new ErrorEvent(throwable))));
    }

    /**
     * Copies the file's absolute path, name and current length in bytes into the before fields,
     * stamps the time and publishes the record. setAfterImageAttachment does the same for the
     * after fields.
     */
    private void setBeforeImageAttachment(File imageFile, String contentType) {
        beforeAfterPhoto.setBeforePhotoLink(imageFile.getAbsolutePath());
        beforeAfterPhoto.setBeforePhotoContentType(contentType);
        beforeAfterPhoto.setBeforePhotoFileName(imageFile.getName());
        beforeAfterPhoto.setBeforePhotoFileSize(imageFile.length());
        beforeAfterPhoto.setBeforePhotoUpdatedAt(DateTime.now());
        beforeAfterLiveData.setValue(beforeAfterPhoto);
    }

    private void setAfterImageAttachment(File imageFile, String contentType) {
        beforeAfterPhoto.setAfterPhotoLink(imageFile.getAbsolutePath());
        beforeAfterPhoto.setAfterPhotoContentType(contentType);
        beforeAfterPhoto.setAfterPhotoFileName(imageFile.getName());
        beforeAfterPhoto.setAfterPhotoFileSize(imageFile.length());
        beforeAfterPhoto.setAfterPhotoUpdatedAt(DateTime.now());
        beforeAfterLiveData.setValue(beforeAfterPhoto);
    }
}
