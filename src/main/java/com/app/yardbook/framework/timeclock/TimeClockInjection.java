/*
 * Wires the time clock's view-model factory and the repositories for timesheets and for the
 * locations recorded while one runs. Each repository pairs a SQLite data source with a Retrofit
 * data source and a network-state provider. The SQLite source has a cursor mapper for reading rows
 * and a ContentValues mapper for writing them. The Retrofit source has an entity mapper for server
 * JSON. The database, API client, scheduler provider and event bus are taken from Injection, and
 * the mappers and data sources are created here.
 */
package com.app.yardbook.framework.timeclock;

import android.content.Context;

import com.app.yardbook.Injection;
import com.app.yardbook.framework.customer.CustomerInjection;
import com.app.yardbook.framework.property.PropertyInjection;
import com.app.yardbook.framework.timeclock.network.TimesheetEntityMapper;
import com.app.yardbook.framework.timeclock.network.TimesheetLocationEntityMapper;
import com.app.yardbook.framework.timeclock.network.TimesheetLocationRetrofitDataSource;
import com.app.yardbook.framework.timeclock.network.TimesheetRetrofitDataSource;
import com.app.yardbook.framework.timeclock.persistence.TimesheetContentValuesMapper;
import com.app.yardbook.framework.timeclock.persistence.TimesheetCursorMapper;
import com.app.yardbook.framework.timeclock.persistence.TimesheetLocationContentValuesMapper;
import com.app.yardbook.framework.timeclock.persistence.TimesheetLocationCursorMapper;
import com.app.yardbook.framework.timeclock.persistence.TimesheetLocationSQLDataSource;
import com.app.yardbook.framework.timeclock.persistence.TimesheetSQLDataSource;
import com.app.yardbook.presentation.timeclock.viewmodel.TimeClockViewModelFactory;
import com.bribedor.data.timeclock.TimesheetLocationRepository;
import com.bribedor.data.timeclock.TimesheetLocationRepositoryImpl;
import com.bribedor.data.timeclock.TimesheetRepository;
import com.bribedor.data.timeclock.TimesheetRepositoryImpl;

/**
 * Wiring for the time clock: timesheets and the locations recorded while one runs. Each call
 * builds new repositories with their own data sources.
 */
public final class TimeClockInjection {

    /**
     * Private, so the class is used only through its static methods.
     */
    private TimeClockInjection() { }

    /**
     * The timesheet repository comes from this class. The job, property and customer repositories
     * come from their own wiring, and each of those receives the same context.
     */
    public static TimeClockViewModelFactory provideViewModelFactory(Context context) {
        return new TimeClockViewModelFactory(Injection.provideSchedulerProvider(),
                getTimesheetRepository(context),
                Injection.getJobRepository(context),
                PropertyInjection.provideRepository(context),
                CustomerInjection.getCustomerRepository(context),
                Injection.provideEventBus());
    }

    /**
     * The context is used here only to obtain the network-state provider. The SQL source uses
     * TimesheetCursorMapper to read and TimesheetContentValuesMapper to write. The Retrofit source
     * turns server JSON into Timesheets with TimesheetEntityMapper.
     */
    public static TimesheetRepository getTimesheetRepository(Context context) {
        return new TimesheetRepositoryImpl(
                new TimesheetSQLDataSource(Injection.getSqLiteDatabase(),
                        new TimesheetCursorMapper(), new TimesheetContentValuesMapper()),
                new TimesheetRetrofitDataSource(Injection.getBribedorApi(), new TimesheetEntityMapper()),
                Injection.getNetworkStateProvider(context));
    }

    /**
     * Same layout as getTimesheetRepository, but with the location mappers and data sources.
     * provideViewModelFactory does not call it.
     */
    public static TimesheetLocationRepository provideTimesheetLocationRepository(Context context) {
        return new TimesheetLocationRepositoryImpl(
                new TimesheetLocationSQLDataSource(Injection.getSqLiteDatabase(),
                        new TimesheetLocationCursorMapper(), new TimesheetLocationContentValuesMapper()),
                new TimesheetLocationRetrofitDataSource(Injection.getBribedorApi(), new TimesheetLocationEntityMapper()),
                Injection.getNetworkStateProvider(context));
    }
}
