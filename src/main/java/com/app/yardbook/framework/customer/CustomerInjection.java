/*
 * Wires the customer feature by hand. getCustomerRepository pairs a SQLite source and a Retrofit
 * source with Injection's network-state provider. provideViewModelFactory builds on that
 * repository, adding property and note repositories, file storage, the shared event bus and the
 * saved user. Both public methods are static and need only a Context; the database and API client
 * come from Injection.
 */
package com.app.yardbook.framework.customer;

import android.content.Context;

import com.app.yardbook.Injection;
import com.app.yardbook.BribedorApp;
import com.app.yardbook.framework.customer.network.CustomerEntityMapper;
import com.app.yardbook.framework.customer.network.CustomerRetrofitDataSource;
import com.app.yardbook.framework.customer.persistence.CustomerContentValuesMapper;
import com.app.yardbook.framework.customer.persistence.CustomerCursorMapper;
import com.app.yardbook.framework.customer.persistence.CustomerSQLiteDataSource;
import com.app.yardbook.framework.note.NoteInjection;
import com.app.yardbook.framework.property.PropertyInjection;
import com.app.yardbook.framework.shared.persistence.LocalFileStorage;
import com.app.yardbook.framework.shared.scheduler.DefaultSchedulerProvider;
import com.app.yardbook.presentation.customer.viewmodel.CustomerViewModelFactory;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.customer.CustomerRepositoryImpl;
import com.bribedor.domain.customer.Customer;

/**
 * Wiring for the customer feature. Each call builds new repositories, data sources and mappers.
 * Only objects handed out by Injection and BribedorApp can be shared.
 */
public final class CustomerInjection {

    private CustomerInjection() { }

    /**
     * The saved user is fetched from BribedorApp once, when this method runs, so
     * BribedorApp.getInstance() must already be set up. The Context reaches the property, note and
     * customer repositories and LocalFileStorage.
     */
    public static CustomerViewModelFactory provideViewModelFactory(Context context) {
        return new CustomerViewModelFactory(new DefaultSchedulerProvider(),
                                            getCustomerRepository(context),
                                            PropertyInjection.provideRepository(context),
                                            NoteInjection.getNoteRepository(context),
                                            new LocalFileStorage(context),
                                            Injection.provideEventBus(),
                                            BribedorApp.getInstance().getSavedUser());
    }

    /**
     * Public so other features can obtain a customer repository. The context is used only for the
     * network-state provider; both data sources take their database or API client from Injection.
     */
    public static CustomerRepository getCustomerRepository(Context context) {
        return new CustomerRepositoryImpl(getCustomerSQLiteDataSource(),
                                          getCustomerRetrofitDataSource(),
                                          Injection.getNetworkStateProvider(context));
    }

    /**
     * Rows are read with CustomerCursorMapper and written with CustomerContentValuesMapper over
     * the database from Injection.
     */
    private static LocalDataSource<Customer> getCustomerSQLiteDataSource() {
        return new CustomerSQLiteDataSource(Injection.getSqLiteDatabase(),
                                            new CustomerCursorMapper(),
                                            new CustomerContentValuesMapper());
    }

    /**
     * API entities are converted with CustomerEntityMapper.
     */
    private static RemoteDataSource<Customer> getCustomerRetrofitDataSource() {
        return new CustomerRetrofitDataSource(Injection.getBribedorApi(),
                                              new CustomerEntityMapper());
    }
}
