/*
 * Keeps domain Timesheets in the local SQLite table timesheets. Reads use the inherited
 * getListObservable and cursor mapper, and writes map Timesheets to ContentValues with the
 * injected mapper. Besides the date and not-synced queries, it reads a single timesheet by id and
 * replaces a row with the server's copy by local id. It also deletes rows by id and keeps the
 * newer copy on insertOrUpdate by comparing updatedAt.
 */
package com.app.yardbook.framework.timeclock.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.yardbook.framework.shared.persistence.SQLiteDataSource;
import com.bribedor.data.Mapper;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.data.timeclock.UpdateTimesheetByLocalIdSpecification;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class TimesheetSQLDataSource extends SQLiteDataSource<Timesheet> {
    private static final String TAG = TimesheetSQLDataSource.class.getSimpleName();
    private Mapper<Timesheet, ContentValues> contentValuesMapper;

    public TimesheetSQLDataSource(SQLiteDatabase database, Mapper<Cursor, Timesheet> fromCursorMapper, Mapper<Timesheet, ContentValues> contentValuesMapper) {
        super(database, fromCursorMapper);
        this.contentValuesMapper = contentValuesMapper;
    }

    @Override
    public Single<Timesheet> get(long id) {
        // The query is deferred until subscription. The cursor is closed in finally whether or not
        // mapping succeeds.
        return Single.fromCallable(() -> {
            Timesheet actualTimesheet = null;
            Cursor cursor = database.rawQuery("SELECT * FROM timesheets WHERE id=" + id, new String[0]);

            try {
                cursor.moveToFirst();
                actualTimesheet = fromCursorMapper.map(cursor);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            return actualTimesheet;
        });
    }

    @Override
    public Observable<List<Timesheet>> query(Specification specification) {
        if (specification instanceof GetNotSyncedObjectsSpecification) {
            // Timesheets use their own not-synced specification, unlike locations, which use the
            // shared one with a table name.
            return getListObservable(new GetNotSyncedTimesheetsSqlSpecification());
        } else if (specification instanceof GetTimesheetsByDateSqlSpecification) {
            // The date specification already holds complete SQL and is run as given.
            // TimesheetLocationSQLDataSource embeds the same SQL as a subquery, so changing its
            // filter changes both results.
            SqlSpecification sqlSpecification = (SqlSpecification) specification;
            return getListObservable(sqlSpecification);
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Completable insertOrUpdate(Timesheet object) {
        // A timesheet is written only when no row has its id or its updatedAt is strictly later
        // than the stored one; with equal timestamps the stored row is kept.
        return Completable.fromAction(() -> {
            Timesheet localTimesheet = getTimesheet(object.getId());
            if (localTimesheet == null || object.getUpdatedAt().isAfter(localTimesheet.getUpdatedAt())) {
                Log.d(TAG, "INSERT_OR_UPDATE: " + object);
                // CONFLICT_REPLACE overwrites a clashing row instead of failing the insert.
                database.insertWithOnConflict("timesheets", null, contentValuesMapper.map(object), SQLiteDatabase.CONFLICT_REPLACE);
            }
        });
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        if (specification instanceof UpdateTimesheetByLocalIdSpecification) {
            UpdateTimesheetByLocalIdSpecification sqlSpecification = ((UpdateTimesheetByLocalIdSpecification) specification);
            // Only the timesheets row matched by the local id is rewritten. Locations that refer
            // to that id are changed separately, through TimesheetLocationSQLDataSource and
            // UpdateTimesheetIdSpecification.
            return Completable.fromAction(() -> database.update("timesheets", contentValuesMapper.map(sqlSpecification.getServerTimesheet()), "id = " + sqlSpecification.getLocalId(), null));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Completable delete(Timesheet object) {
        return null;
    }

    @Override
    public Completable delete(Specification specification) {
        if (specification instanceof ObjectByIdSpecification) {
            ObjectByIdSpecification sqlSpecification = (ObjectByIdSpecification) specification;
            // Deleting an id with no row removes nothing and still completes. Locations pointing
            // at the timesheet are left in their table.
            return Completable.fromAction(() -> database.delete("timesheets", "id = " + sqlSpecification.getId(), null));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    /**
     * Returns the stored timesheet or null when absent, checking the row count before mapping.
     * insertOrUpdate relies on the null to treat the timesheet as new.
     */
    private Timesheet getTimesheet(long id) {
        Cursor cursor = database.rawQuery("SELECT * FROM timesheets WHERE id=" + id, null);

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
