/*
 * Builds BeforeAfterPhotoViewModel with the repository, file storage and event bus given to this
 * factory, for use with ViewModelProvider.
 */
package com.app.yardbook.presentation.beforeafter.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.yardbook.framework.shared.persistence.FileStorage;
import com.bribedor.data.beforeafter.BeforeAfterPhotoRepository;

import org.greenrobot.eventbus.EventBus;

public class BeforeAfterPhotoViewModelFactory implements ViewModelProvider.Factory {

    private BeforeAfterPhotoRepository beforeAfterRepository;

    private FileStorage fileStorage;

    private EventBus eventBus;

    public BeforeAfterPhotoViewModelFactory(BeforeAfterPhotoRepository beforeAfterRepository,
                                            FileStorage fileStorage, EventBus eventBus) {
        this.beforeAfterRepository = beforeAfterRepository;
        this.fileStorage = fileStorage;
        this.eventBus = eventBus;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> type) {
        // isAssignableFrom is true when type is BeforeAfterPhotoViewModel or one of its
        // supertypes, so a request for ViewModel.class also receives this view model. Any
        // unrelated class throws.
        if (type.isAssignableFrom(BeforeAfterPhotoViewModel.class)) {
            return (T) new BeforeAfterPhotoViewModel(beforeAfterRepository, fileStorage, eventBus);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
