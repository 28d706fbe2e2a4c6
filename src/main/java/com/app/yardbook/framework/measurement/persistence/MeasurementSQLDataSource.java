/*
 * Stores measurements in the SQLite "measurements" table, reading rows through the inherited
 * cursor mapper and writing them with the injected ContentValues mapper. Each public method
 * returns an Rx Single, Observable or Completable whose database work runs only on subscription.
 * Choosing the specification branch, and throwing RuntimeException for an unsupported type, happen
 * at once on the call. Writing a single object keeps whichever copy has the newer updatedAt.
 * Specification-based writes serve syncing: they overwrite a locally created row with the server's
 * copy, or repoint customer and property ids from local to server values.
 */
package com.app.yardbook.framework.measurement.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.yardbook.framework.shared.persistence.SQLiteDataSource;
import com.app.yardbook.framework.shared.specification.GetNotSyncedObjectsSqlSpecification;
import com.app.yardbook.framework.shared.specification.UpdateCustomerIdSpecification;
import com.app.yardbook.framework.shared.specification.UpdatePropertyIdSpecification;
import com.bribedor.data.Mapper;
import com.bribedor.data.measurement.UpdateMeasurementByLocalIdSpecification;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.measurement.Measurement;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class MeasurementSQLDataSource extends SQLiteDataSource<Measurement> {
    private static final String TAG = MeasurementSQLDataSource.class.getSimpleName();

    private Mapper<Measurement, ContentValues> contentValuesMapper;

    public MeasurementSQLDataSource(SQLiteDatabase database, Mapper<Cursor, Measurement> fromCursorMapper, Mapper<Measurement, ContentValues> contentValuesMapper) {
        super(database, fromCursorMapper);
        this.contentValuesMapper = contentValuesMapper;
    }

    @Override
    public Single<Measurement> get(long id) {
        // The query runs on subscription, and the finally block closes the cursor whether or not
        // mapping throws.
        return Single.fromCallable(() -> {
            Cursor cursor = database.rawQuery("SELECT * FROM measurements WHERE id=" + id, new String[]{});
            try {
                cursor.moveToFirst();
                return fromCursorMapper.map(cursor);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Observable<List<Measurement>> query(Specification specification) {
        // SqlSpecification is tested first, so an object that is also a
        // GetNotSyncedObjectsSpecification takes the raw SQL path.
        if (specification instanceof SqlSpecification) {
            return getListObservable((SqlSpecification) specification);
        } else if (specification instanceof GetNotSyncedObjectsSpecification) {
            // The generic not-synced request is turned into the shared SQL specification bound to
            // this table's name.
            SqlSpecification sqlSpecification = new GetNotSyncedObjectsSqlSpecification("measurements");
            return getListObservable(sqlSpecification);
        }

        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Completable insertOrUpdate(Measurement value) {
        return Completable.fromAction(() -> {
            // The stored copy is read inside the action, so the comparison uses the row as it is
            // at subscription time. With stored updatedAt t=5, an incoming t=7 is written. An
            // incoming t=5 is skipped because isAfter is strict.
            Measurement measurement = getMeasurement(value.getId());
            if (measurement == null || value.getUpdatedAt().isAfter(measurement.getUpdatedAt())) {
                Log.d(TAG, "INSERT_OR_UPDATE: " + value);
                // CONFLICT_REPLACE removes the conflicting row and inserts the new values. Columns
                // absent from the ContentValues, such as geoCodes for an empty list, fall back to
                // their defaults instead of keeping old data.
                database.insertWithOnConflict("measurements",
                        null,
                        contentValuesMapper.map(value),
                        SQLiteDatabase.CONFLICT_REPLACE);
            }
        });
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        if (specification instanceof UpdateMeasurementByLocalIdSpecification) {

            final UpdateMeasurementByLocalIdSpecification s = (UpdateMeasurementByLocalIdSpecification) specification;
            return Completable.fromAction(() -> {
                // The server copy is written over the row whose id is the local id. When the
                // mapper includes "id", as MeasurementContentValuesMapper does, the row's id
                // changes from the local value to the server's.
                database.update("measurements",
                        contentValuesMapper.map(s.getServerMeasurement()),
                        "id = " + s.getLocalId(),
                        null);
            });

        } else if (specification instanceof UpdatePropertyIdSpecification) {

            final UpdatePropertyIdSpecification s = (UpdatePropertyIdSpecification) specification;

            // The values are built at call time and captured by the action. Every measurement
            // pointing at the local property id is repointed: with local id 17 and new id 240, all
            // rows with propertyId 17 become 240.
            ContentValues values = new ContentValues();
            values.put("propertyId", s.getNewId());

            return Completable.fromAction(() -> {
                database.update("measurements",
                                values,
                                "propertyId = " + s.getLocalId(),
                                null);
            });
        } else if (specification instanceof UpdateCustomerIdSpecification) {

            final UpdateCustomerIdSpecification s = (UpdateCustomerIdSpecification) specification;

            // Same repointing for customers: every row whose customerId equals the local id gets
            // the new server id.
            ContentValues values = new ContentValues();
            values.put("customerId", s.getNewId());

            return Completable.fromAction(() -> {
                database.update("measurements",
                        values,
                        "customerId = " + s.getLocalId(),
                        null);
            });
        }

        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Completable delete(Measurement value) {
        return null;
    }

    @Override
    public Completable delete(Specification specification) {
        if (specification instanceof ObjectByIdSpecification) {
            final ObjectByIdSpecification s = (ObjectByIdSpecification) specification;

            // If no row has the id, the delete removes nothing and the Completable still completes
            // normally.
            return Completable.fromAction(() -> {
                database.delete("measurements",
                                "id = " + s.getId(),
                                null);
            });
        }

        throw new RuntimeException("Not implemented yet");
    }

    private Measurement getMeasurement(long id) {
        // Returns null when no row matches, which insertOrUpdate treats as a plain insert. The
        // cursor is closed on both paths.
        Cursor cursor = database.rawQuery("SELECT * FROM measurements WHERE id=" + id, null);
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                return fromCursorMapper.map(cursor);
            } else {
                return null;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
