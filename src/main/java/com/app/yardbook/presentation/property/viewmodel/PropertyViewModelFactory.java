/*
 * Builds the three property-screen view models from one shared set of repositories, file storage
 * and an event bus handed in at construction. create tests the requested class against each
 * supported type in turn and gives each view model only the dependencies its constructor takes, so
 * the same repository instances reach every view model this factory makes. Any class that matches
 * none of the three throws IllegalArgumentException.
 */
package com.app.yardbook.presentation.property.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.yardbook.framework.shared.persistence.FileStorage;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.measurement.MeasurementRepository;
import com.bribedor.data.note.NoteRepository;
import com.bribedor.data.photo.PhotoRepository;
import com.bribedor.data.property.PropertyRepository;

import org.greenrobot.eventbus.EventBus;

public class PropertyViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Held only so create can pass them on; the factory never calls them itself.
     */
    private PropertyRepository propertyRepository;
    private CustomerRepository customerRepository;
    private MeasurementRepository measurementRepository;
    private PhotoRepository photoRepository;
    private NoteRepository noteRepository;
    private FileStorage fileStorage;
    private EventBus eventBus;

    public PropertyViewModelFactory(PropertyRepository propertyRepository,
                                    CustomerRepository customerRepository,
                                    MeasurementRepository measurementRepository,
                                    PhotoRepository photoRepository,
                                    NoteRepository noteRepository,
                                    FileStorage fileStorage, EventBus eventBus) {
        this.propertyRepository = propertyRepository;
        this.customerRepository = customerRepository;
        this.measurementRepository = measurementRepository;
        this.photoRepository = photoRepository;
        this.noteRepository = noteRepository;
        this.fileStorage = fileStorage;
        this.eventBus = eventBus;
    }

    /**
     * Called by ViewModelProvider when no view model of the requested class exists yet in its
     * store; the unchecked cast is sound because each branch builds a type the requested class can
     * hold.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when modelClass is PropertiesViewModel or any supertype of it,
        // so a request for ViewModel.class itself would match this first branch; branch order
        // therefore decides which view model a supertype request gets.
        if (modelClass.isAssignableFrom(PropertiesViewModel.class))
            return (T) new PropertiesViewModel(propertyRepository, customerRepository, photoRepository, fileStorage, eventBus);
        else if (modelClass.isAssignableFrom(PropertyDetailViewModel.class))
            return (T) new PropertyDetailViewModel(propertyRepository, customerRepository, measurementRepository,
                    photoRepository, noteRepository, fileStorage, eventBus);
        else if (modelClass.isAssignableFrom(PropertyEditViewModel.class))
            return (T) new PropertyEditViewModel(propertyRepository, customerRepository, eventBus);
        else
            throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
