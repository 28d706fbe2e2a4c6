/*
 * Reads and writes Customer rows in the customers SQLite table. get and both insertOrUpdate
 * overloads wrap their SQL in a deferred Single or Completable, so nothing runs until
 * subscription, on whichever thread subscribes. Rows are read through the cursor mapper given to
 * the base class and written through contentValuesMapper. insertOrUpdate(Customer) first loads the
 * stored row with getCustomer and writes only when the incoming copy is newer, while
 * insertOrUpdate(Specification) overwrites a row chosen by local id with server values.
 */
package com.app.yardbook.framework.customer.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.yardbook.framework.shared.persistence.SQLiteDataSource;
import com.app.yardbook.framework.shared.specification.GetNotSyncedObjectsSqlSpecification;
import com.bribedor.data.Mapper;
import com.bribedor.data.customer.UpdateCustomerByLocalIdSpecification;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.customer.Customer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;

import java.util.List;
import java.util.concurrent.Callable;

public class CustomerSQLiteDataSource extends SQLiteDataSource<Customer> {
    private static final String TAG = CustomerSQLiteDataSource.class.getSimpleName();

    /**
     * Turns a Customer into column values for both the timestamp-guarded insert and the update by
     * local id.
     */
    private Mapper<Customer, ContentValues> contentValuesMapper;

    public CustomerSQLiteDataSource(
            SQLiteDatabase database,
            Mapper<Cursor, Customer> fromCursorMapper,
            Mapper<Customer, ContentValues> contentValuesMapper) {
        super(database, fromCursorMapper);
        this.contentValuesMapper = contentValuesMapper;
    }

    @Override
    public Completable delete(Specification specification) {
        return null;
    }


    @Override
    public Completable delete(Customer object) {
        return null;
    }

    @Override
    public Single<Customer> get(final long id) {
        return Single.fromCallable(new Callable<Customer>() {
            @Override
            public Customer call() {
                // The cursor is closed in the finally block below whether or not mapping throws,
                // so each subscription releases it.
                Cursor result = database.rawQuery("SELECT * FROM customers WHERE id=" + id, new String[] {});
                try {
                    result.moveToFirst();
                    return fromCursorMapper.map(result);
                } finally {
                    if (result != null) {
                        result.close();
                    }
                }
            }
        });
    }

    @Override
    public Observable<List<Customer>> query(final Specification specification) {
        // The two customer SQL specifications are passed straight through, and the generic
        // not-synced request is rebuilt as a SQL specification bound to the customers table. Any
        // other type throws a RuntimeException at call time, before any Observable exists.
        if (specification instanceof AllCustomersSqlSpecification) {
            return getListObservable((SqlSpecification) specification);
        } else if (specification instanceof GetNotSyncedObjectsSpecification) {
            return getListObservable(new GetNotSyncedObjectsSqlSpecification("customers"));
        } else if (specification instanceof SearchCustomersSqlSpecification) {
            return getListObservable((SqlSpecification) specification);
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Completable insertOrUpdate(final Customer object) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                // Last-write-wins guard: a missing row (null) leads to a write, otherwise the
                // write happens only when the incoming updatedAt is strictly later. Example: equal
                // stored and incoming timestamps mean nothing is written, while an incoming
                // timestamp one minute later replaces the row.
                Customer old = getCustomer(object.getId());
                if (old == null || object.getUpdatedAt().isAfter(old.getUpdatedAt())) {
                    Log.d(TAG, "INSERT_OR_UPDATE: " + object);
                    // CONFLICT_REPLACE lets the same call either insert a new row or replace the
                    // existing row that collides on a unique key.
                    database.insertWithOnConflict("customers", null, contentValuesMapper.map(object),
                            SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
        });
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        if (specification instanceof UpdateCustomerByLocalIdSpecification) {
            final UpdateCustomerByLocalIdSpecification customerByLocalIdSpecification = (UpdateCustomerByLocalIdSpecification) specification;
            return Completable.fromAction(new Action() {
                @Override
                public void run() {
                    // Overwrites the row whose id equals the local id with the server customer's
                    // mapped values. The affected-row count is ignored, so a missing local row
                    // completes without error.
                    database.update("customers",
                            contentValuesMapper.map(customerByLocalIdSpecification.getServerCustomer()),
                            "id = " + customerByLocalIdSpecification.getLocalId(),
                            null);
                }
            });
        }
        throw new RuntimeException("Not implemented yet");
    }

    private Customer getCustomer(long id) {
        // Returns null when the id has no row, which insertOrUpdate treats as a fresh insert. The
        // cursor is closed on every path.
        Cursor result = database.rawQuery("SELECT * FROM customers WHERE id=" + id, null);
        try {
            if(result.getCount() > 0) {
                result.moveToFirst();
                return fromCursorMapper.map(result);
            } else {
                return null;
            }
        } finally {
            if (result != null) {
                result.close();
            }
        }

    }
}
