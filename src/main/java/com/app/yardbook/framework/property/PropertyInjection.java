/*
 * Builds the property feature's objects by hand. The repository combines a SQLite data source, a
 * Retrofit data source and a network-state check. The view-model factory also takes the customer,
 * measurement, photo and note repositories, file storage and the event bus. Nothing is cached
 * here, so every call constructs fresh objects.
 */
package com.app.yardbook.framework.property;

import android.content.Context;

import com.app.yardbook.Injection;
import com.app.yardbook.framework.customer.CustomerInjection;
import com.app.yardbook.framework.measurement.MeasurementInjection;
import com.app.yardbook.framework.note.NoteInjection;
import com.app.yardbook.framework.photo.PhotoInjection;
import com.app.yardbook.framework.property.network.PropertyEntityMapper;
import com.app.yardbook.framework.property.network.PropertyRetrofitDataSource;
import com.app.yardbook.framework.property.persistence.PropertyContentValuesMapper;
import com.app.yardbook.framework.property.persistence.PropertyCursorMapper;
import com.app.yardbook.framework.property.persistence.PropertySQLDataSource;
import com.app.yardbook.framework.shared.persistence.LocalFileStorage;
import com.app.yardbook.presentation.property.viewmodel.PropertyViewModelFactory;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.property.PropertyRepositoryImpl;

/**
 * Wiring for properties. Each call builds new repositories with their own data sources.
 */
public final class PropertyInjection {

    private PropertyInjection() { }

    /**
     * The factory gets its own new property repository, and the other repositories come from their
     * features' injection classes in the same call.
     */
    public static PropertyViewModelFactory provideViewModelFactory(Context context) {
        return new PropertyViewModelFactory(provideRepository(context),
                CustomerInjection.getCustomerRepository(context),
                MeasurementInjection.getMeasurementRepository(context),
                PhotoInjection.providePhotoRepository(context),
                NoteInjection.getNoteRepository(context),
                new LocalFileStorage(context),
                Injection.provideEventBus());
    }

    /**
     * The cursor and ContentValues mappers use the same column names, so the SQL source reads back
     * what it writes. The Retrofit source converts each PropertyEntity through
     * PropertyEntityMapper.
     */
    public static PropertyRepository provideRepository(Context context) {
        return new PropertyRepositoryImpl(
                new PropertySQLDataSource(Injection.getSqLiteDatabase(),
                        new PropertyCursorMapper(), new PropertyContentValuesMapper()),
                new PropertyRetrofitDataSource(Injection.getBribedorApi(), new PropertyEntityMapper()),
                Injection.getNetworkStateProvider(context));
    }
}
