/*
 * Keeps properties in the local SQLite "properties" table through SQLiteDataSource, whose database
 * and fromCursorMapper fields it reads directly. Rows are turned into Property objects by
 * fromCursorMapper and written from ContentValues produced by contentValuesMapper.
 * insertOrUpdate(Property) keeps whichever copy has the later updatedAt. The specification
 * overloads overwrite the row at a local id with a server property, rewrite customerId values, or
 * run a specification's own SQL statement. Database work is deferred inside RxJava fromCallable or
 * fromAction until subscription.
 */
package com.app.yardbook.framework.property.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.yardbook.framework.shared.persistence.SQLiteDataSource;
import com.app.yardbook.framework.shared.specification.GetNotSyncedObjectsSqlSpecification;
import com.app.yardbook.framework.shared.specification.UpdateCustomerIdSpecification;
import com.bribedor.data.Mapper;
import com.bribedor.data.property.UpdatePropertyByLocalIdSpecification;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.property.Property;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class PropertySQLDataSource extends SQLiteDataSource<Property> {

    private static final String TAG = PropertySQLDataSource.class.getSimpleName();
    private Mapper<Property, ContentValues> contentValuesMapper;

    public PropertySQLDataSource(SQLiteDatabase database,
                                 Mapper<Cursor, Property> fromCursorMapper,
                                 Mapper<Property, ContentValues> contentValuesMapper) {
        super(database, fromCursorMapper);
        this.contentValuesMapper = contentValuesMapper;
    }

    @Override
    public Single<Property> get(long id) {
        // Unlike getProperty, a missing row here is reported as an error carrying the id in its
        // message rather than as null.
        return Single.fromCallable(() -> {
            Cursor cursor = database.rawQuery("SELECT * FROM properties WHERE id=" + id, new String[]{});
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    return fromCursorMapper.map(cursor);
                }
                // Thrown inside the callable, so the subscriber receives it through onError. The
                // finally block still closes the cursor.
                throw new Exception("Property item with id:" + id + " not found");
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Observable<List<Property>> query(Specification specification) {
        if (specification instanceof SqlSpecification) {
            return getListObservable((SqlSpecification) specification);
        } else if (specification instanceof GetNotSyncedObjectsSpecification) {
            // The generic not-synced request becomes its SQL form for the "properties" table.
            return getListObservable(new GetNotSyncedObjectsSqlSpecification("properties"));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Completable insertOrUpdate(Property property) {
        return Completable.fromAction(() -> {
            //write only if the item is new or fresher than the one in DB
            Property itemFromDataBase = getProperty(property.getId());
            // For example, stored 10:00 and incoming 10:05 means the row is replaced. Incoming
            // 09:55 or exactly 10:00 is skipped because isAfter is strict. updatedAt must be
            // non-null on both copies.
            if (itemFromDataBase == null || property.getUpdatedAt().isAfter(itemFromDataBase.getUpdatedAt())) {
                Log.d(TAG, "INSERT_OR_UPDATE: " + property);
                // CONFLICT_REPLACE makes this one call handle both a brand-new row and a
                // replacement of the row with the same key.
                database.insertWithOnConflict("properties", null, contentValuesMapper.map(property), SQLiteDatabase.CONFLICT_REPLACE);
            }
        });
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        if (specification instanceof UpdatePropertyByLocalIdSpecification) {
            UpdatePropertyByLocalIdSpecification spec = (UpdatePropertyByLocalIdSpecification) specification;
            // Writes the server property's mapped columns over the row whose id equals the local
            // id.
            return Completable.fromAction(() -> database.update("properties",
                    contentValuesMapper.map(spec.getServerProperty()), "id = " + spec.getLocalId(), null));
        } else if (specification instanceof UpdateCustomerIdSpecification) {
            UpdateCustomerIdSpecification spec = (UpdateCustomerIdSpecification) specification;
            ContentValues contentValues = new ContentValues();
            contentValues.put("customerId", spec.getNewId());
            // Repoints every property row whose customerId equals the old id. For example, old id
            // 7 and new id 300 move all of 7's properties to 300.
            return Completable.fromAction(() -> database.update("properties",
                    contentValues, "customerId = " + spec.getLocalId(), null));
        } else if (specification instanceof UpdateNotGeoCodedSqlSpecification) {
            UpdateNotGeoCodedSqlSpecification spec = (UpdateNotGeoCodedSqlSpecification) specification;
            // Runs the specification's SQL text as one statement. execSQL returns no row count, so
            // completion only means no exception was raised.
            return Completable.fromAction(() -> database.execSQL(spec.toSQLRequest()));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Completable delete(Property item) {
        // Deletes by id. If no row matches, it still completes normally.
        return Completable.fromAction(() -> database.delete("properties", "id = " + item.getId(), null));
    }

    @Override
    public Completable delete(Specification specification) {
        if (specification instanceof ObjectByIdSpecification) {
            ObjectByIdSpecification spec = (ObjectByIdSpecification) specification;
            // Runs the same id-based delete, with the id read from the specification.
            return Completable.fromAction(() -> database.delete("properties", "id = " + spec.getId(), null));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    private Property getProperty(long id) {
        // Used by insertOrUpdate, where a null result means the property is new and is always
        // written.
        Cursor cursor = database.rawQuery("SELECT * FROM properties WHERE id=" + id, null);
        try {
            if (cursor.getCount() > 0) {
                // A new cursor starts before its first row, so it is moved there first. Only the
                // first match is mapped.
                cursor.moveToFirst();
                return fromCursorMapper.map(cursor);
            }
            return null;
        } finally {
            // Closes the cursor whether the lookup returns or throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
