/*
 * Builds MeasurementViewModel from the measurement repository, property repository and event bus
 * handed to this factory, since that view model's constructor takes arguments and is
 * package-private.
 */
package com.app.yardbook.presentation.measurement.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bribedor.data.measurement.MeasurementRepository;
import com.bribedor.data.property.PropertyRepository;

import org.greenrobot.eventbus.EventBus;

public class MeasurementViewModelFactory implements ViewModelProvider.Factory {

    private MeasurementRepository measurementRepository;
    private PropertyRepository propertyRepository;
    private EventBus eventBus;

    public MeasurementViewModelFactory(MeasurementRepository measurementRepository,
                                       PropertyRepository propertyRepository,
                                       EventBus eventBus) {
        this.measurementRepository = measurementRepository;
        this.propertyRepository = propertyRepository;
        this.eventBus = eventBus;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Check if the requested ViewModel is the one this factory is supposed to create.
        if (modelClass.isAssignableFrom(MeasurementViewModel.class)) {
            // isAssignableFrom also accepts a request for a supertype such as ViewModel; every
            // other requested class falls through to the exception.
            return (T) new MeasurementViewModel(measurementRepository, propertyRepository, eventBus);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

}
