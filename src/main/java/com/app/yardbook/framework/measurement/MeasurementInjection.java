/*
 * Assembles the area-measurement feature. A repository combines a SQLite data source, a Retrofit
 * data source and a network-state provider, and a view-model factory pairs that repository with
 * the property repository and the event bus. The database and API client come from Injection's
 * getters, while the Context is passed on for the network-state provider and the property wiring.
 */
package com.app.yardbook.framework.measurement;

import android.content.Context;

import com.app.yardbook.Injection;
import com.app.yardbook.framework.measurement.network.MeasurementEntityMapper;
import com.app.yardbook.framework.measurement.network.MeasurementRetrofitDataSource;
import com.app.yardbook.framework.measurement.persistence.MeasurementContentValuesMapper;
import com.app.yardbook.framework.measurement.persistence.MeasurementCursorMapper;
import com.app.yardbook.framework.measurement.persistence.MeasurementSQLDataSource;
import com.app.yardbook.framework.property.PropertyInjection;
import com.app.yardbook.presentation.measurement.viewmodel.MeasurementViewModelFactory;
import com.bribedor.data.measurement.MeasurementRepository;
import com.bribedor.data.measurement.MeasurementRepositoryImpl;

/**
 * Wiring for area measurements. Each call builds new repositories with their own data sources.
 */
public final class MeasurementInjection {

    private MeasurementInjection() { }

    /**
     * Calls getMeasurementRepository, so every factory gets its own new measurement repository.
     */
    public static MeasurementViewModelFactory provideViewModelFactory(Context context) {
        return new MeasurementViewModelFactory(getMeasurementRepository(context),
                PropertyInjection.provideRepository(context),
                Injection.provideEventBus());
    }

    /**
     * Here the Context reaches only the network-state provider.
     */
    public static MeasurementRepository getMeasurementRepository(Context context) {
        return new MeasurementRepositoryImpl(
                new MeasurementSQLDataSource(Injection.getSqLiteDatabase(),
                        new MeasurementCursorMapper(), new MeasurementContentValuesMapper()),
                new MeasurementRetrofitDataSource(Injection.getBribedorApi(), new MeasurementEntityMapper()),
                Injection.getNetworkStateProvider(context));
    }
}
