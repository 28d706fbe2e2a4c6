/*
 * Saves routes in the SQLite table routes and exposes reads, writes and deletes as Single,
 * Observable or Completable values that touch the database only once subscribed. The inherited
 * cursor mapper builds Route objects from rows, and contentValuesMapper builds rows from Route
 * objects. Before writing, insertOrUpdate loads the current row with getRoute. It writes only when
 * there is no row or the new route has a later updatedAt, so a stale copy cannot replace fresher
 * data. query takes a SqlSpecification and delete takes an ObjectByIdSpecification.
 */
package com.app.yardbook.framework.route.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.yardbook.framework.shared.persistence.SQLiteDataSource;
import com.bribedor.data.Mapper;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.route.Route;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class RouteSQLDataSource extends SQLiteDataSource<Route> {
    private static final String TAG = RouteSQLDataSource.class.getSimpleName();

    /**
     * Turns a Route into the column values that insertOrUpdate writes.
     */
    private Mapper<Route, ContentValues> contentValuesMapper;

    public RouteSQLDataSource(SQLiteDatabase database, Mapper<Cursor, Route> fromCursorMapper,
                              Mapper<Route, ContentValues> contentValuesMapper) {
        super(database, fromCursorMapper);
        this.contentValuesMapper = contentValuesMapper;
    }

    @Override
    public Single<Route> get(long id) {
        // Single.fromCallable delays the query until subscription. The cursor is closed in finally
        // whether or not mapping succeeds.
        return Single.fromCallable(() -> {
            String query = "SELECT * FROM routes WHERE id=" + id;
            Cursor cursor = this.database.rawQuery(query, new String[]{});
            try {
                // The mapper reads the row the cursor is on, so the cursor has to be moved to the
                // first row first.
                cursor.moveToFirst();
                return this.fromCursorMapper.map(cursor);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Observable<List<Route>> query(Specification specification) {
        if (!(specification instanceof SqlSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }
        // The SQL itself and the mapping of each row happen in the inherited getListObservable.
        return getListObservable((SqlSpecification) specification);
    }

    @Override
    public Completable insertOrUpdate(Route data) {
        return Completable.fromAction(() -> {
            Route existingRoute = getRoute(data.getId());
            // Only a newer updatedAt wins. For example, stored 09:30 with incoming 09:45 writes
            // the new route, while incoming 09:30 or earlier leaves the row untouched. A route
            // with no stored row is inserted.
            if (existingRoute == null || (data.getUpdatedAt().isAfter(existingRoute.getUpdatedAt()))) {
                Log.d(TAG, "INSERT_OR_UPDATE: " + data);
                // With CONFLICT_REPLACE, a row with the same key is deleted and replaced by the
                // full new set of columns.
                database.insertWithOnConflict("routes", null, contentValuesMapper.map(data), SQLiteDatabase.CONFLICT_REPLACE);
            }
        });
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Completable delete(Route data) {
        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Completable delete(Specification specification) {
        if (!(specification instanceof ObjectByIdSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }
        ObjectByIdSpecification objectByIdSpecification = (ObjectByIdSpecification) specification;
        // Removes the row whose id the specification carries. A missing id removes zero rows and
        // still completes without error.
        return Completable.fromAction(() -> database.delete("routes", "id = " +
                objectByIdSpecification.getId(), null));
    }

    /**
     * Blocking lookup called from inside insertOrUpdate. It returns null when no route has that
     * id.
     */
    private Route getRoute(long id) {
        String query = "SELECT * FROM routes WHERE id=" + id;
        Cursor cursor = database.rawQuery(query, null);
        try {
            // An empty result returns null instead of being mapped. insertOrUpdate relies on that
            // null to treat the route as new.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                return fromCursorMapper.map(cursor);
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
