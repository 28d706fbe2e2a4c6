/*
 * Stores timesheet locations in the local SQLite table timesheetLocations and reads them back.
 * Reads go through the inherited getListObservable, with rows turned into domain objects by the
 * inherited cursor mapper. Writes turn locations into ContentValues with the second injected
 * mapper. insertOrUpdate keeps whichever copy of a location has the later updatedAt. The
 * specification-based insertOrUpdate either rewrites a row from a server location by local id or
 * moves locations from one timesheet id to another.
 */
package com.app.yardbook.framework.timeclock.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.yardbook.framework.shared.persistence.SQLiteDataSource;
import com.app.yardbook.framework.shared.specification.GetNotSyncedObjectsSqlSpecification;
import com.app.yardbook.framework.shared.specification.UpdateTimesheetIdSpecification;
import com.bribedor.data.Mapper;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.data.timeclock.UpdateTimesheetLocationByLocalIdSpecification;
import com.bribedor.domain.timeclock.TimesheetLocation;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class TimesheetLocationSQLDataSource extends SQLiteDataSource<TimesheetLocation> {
    private static final String TAG = TimesheetLocationSQLDataSource.class.getSimpleName();
    private Mapper<TimesheetLocation, ContentValues> contentValuesMapper;

    public TimesheetLocationSQLDataSource(SQLiteDatabase sqLiteDatabase, Mapper<Cursor, TimesheetLocation> fromCursorMapper, Mapper<TimesheetLocation, ContentValues> contentValuesMapper) {
        super(sqLiteDatabase, fromCursorMapper);
        this.contentValuesMapper = contentValuesMapper;
    }

    @Override
    public Completable delete(Specification specification) {
        return null;
    }

    @Override
    public Completable delete(TimesheetLocation object) {
        return null;
    }

    @Override
    public Single<TimesheetLocation> get(long id) {
        return null;
    }

    @Override
    public Observable<List<TimesheetLocation>> query(Specification specification) {
        // The shared not-synced specification is given the table name, so the same query shape
        // serves other tables.
        if (specification instanceof GetNotSyncedObjectsSpecification) {
            return getListObservable(new GetNotSyncedObjectsSqlSpecification("timesheetLocations"));
        } else if (specification instanceof GetTimesheetsByDateSqlSpecification) {
            // The specification's SQL picks the day's timesheets; their locations are read.
            SqlSpecification sqlSpecification = (SqlSpecification) specification;
            // The timesheet query is wrapped as a derived table and only its id column is used, so
            // the same date filter decides which locations are read. The lambda serves as a
            // specification whose one method returns this SQL.
            return getListObservable(() -> "SELECT * FROM timesheetLocations WHERE timesheetId IN (SELECT id FROM ("
                    + sqlSpecification.toSQLRequest() + "))");
        } else {
            // Any other specification throws at the call, before an Observable is built.
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Completable insertOrUpdate(TimesheetLocation object) {
        // Work runs only on subscription. The stored row is read first, and the write happens only
        // when no row has this id or the incoming updatedAt is strictly later. With equal
        // timestamps the stored row is kept.
        return Completable.fromAction(() -> {
            TimesheetLocation localLocation = getLocation(object.getId());
            if (localLocation == null || object.getUpdatedAt().isAfter(localLocation.getUpdatedAt())) {
                Log.d(TAG, "INSERT_OR_UPDATE: " + object);
                // CONFLICT_REPLACE removes the row that clashes on a unique key and inserts the
                // new values, so an existing id is overwritten instead of failing.
                database.insertWithOnConflict("timesheetLocations", null, contentValuesMapper.map(object), SQLiteDatabase.CONFLICT_REPLACE);
            }
        });
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        if (specification instanceof UpdateTimesheetLocationByLocalIdSpecification) {
            UpdateTimesheetLocationByLocalIdSpecification sqlSpecification = ((UpdateTimesheetLocationByLocalIdSpecification) specification);
            // The row whose id equals the local id receives the columns mapped from the server
            // location. If no row matches, nothing changes and the Completable still completes.
            return Completable.fromAction(() -> database.update("timesheetLocations", contentValuesMapper.map(sqlSpecification.getServerLocation()), "id = " + sqlSpecification.getLocalId(), null));
        } else if (specification instanceof UpdateTimesheetIdSpecification) {
            UpdateTimesheetIdSpecification sqlSpecification = ((UpdateTimesheetIdSpecification) specification);
            // The ContentValues are built at call time, but the update runs only on subscription.
            // Every location whose timesheetId equals the local id is moved to the new id in one
            // statement.
            ContentValues contentValues = new ContentValues();
            contentValues.put("timesheetId", sqlSpecification.getNewId());
            return Completable.fromAction(() -> database.update("timesheetLocations", contentValues, "timesheetId = " + sqlSpecification.getLocalId(), null));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    /**
     * Returns the stored location with this id, or null when there is none. It runs synchronously
     * inside insertOrUpdate's action, so it runs on the subscribing thread. The cursor is closed
     * in finally even if mapping throws.
     */
    private TimesheetLocation getLocation(long id) {
        Cursor cursor = database.rawQuery("SELECT * FROM timesheetLocations WHERE id=" + id, null);

        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                return fromCursorMapper.map(cursor);
            } else {
                return null;
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }
}
