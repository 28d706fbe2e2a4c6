/*
 * Keeps route items in the SQLite table routeItems and wraps each operation in an Rx type, so the
 * database work runs only on subscription. Rows are read into RouteItem objects by the inherited
 * cursor mapper, and the injected mapper turns items into column values for writing.
 * insertOrUpdate first looks up the stored row through getRouteItem and writes only when the
 * stored row is missing or the incoming item is newer, so an older copy never overwrites a newer
 * one. Queries require a SqlSpecification and deletes require an ObjectByIdSpecification.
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
import com.bribedor.domain.route.RouteItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class RouteItemSQLDataSource extends SQLiteDataSource<RouteItem> {
    private static final String TAG = RouteItemSQLDataSource.class.getSimpleName();

    /**
     * Produces the column values passed to insertWithOnConflict in insertOrUpdate.
     */
    private Mapper<RouteItem, ContentValues> contentValuesMapper;

    public RouteItemSQLDataSource(SQLiteDatabase database, Mapper<Cursor, RouteItem> fromCursorMapper,
                                  Mapper<RouteItem, ContentValues> contentValuesMapper) {
        super(database, fromCursorMapper);
        this.contentValuesMapper = contentValuesMapper;
    }

    @Override
    public Single<RouteItem> get(long id) {
        // The query runs only when the Single is subscribed. The finally block closes the cursor
        // even if the mapper throws.
        return Single.fromCallable(() -> {
            String query = "SELECT * FROM routeItems WHERE id=" + id;
            Cursor cursor = this.database.rawQuery(query, new String[]{});
            try {
                // The mapper reads whichever row the cursor is on, so it has to be moved onto the
                // first result before mapping.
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
    public Observable<List<RouteItem>> query(Specification specification) {
        if (!(specification instanceof SqlSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }
        // The inherited getListObservable runs the specification's SQL and maps the rows that come
        // back.
        return getListObservable((SqlSpecification) specification);
    }

    @Override
    public Completable insertOrUpdate(RouteItem data) {
        return Completable.fromAction(() -> {
            RouteItem existingRouteItem = getRouteItem(data.getId());
            // Comparison example: stored updatedAt 10:00 and incoming 10:05 means the write
            // happens. Incoming 10:00 is skipped because isAfter is strict. If no row exists yet,
            // the item is always inserted.
            if (existingRouteItem == null || (data.getUpdatedAt().isAfter(existingRouteItem.getUpdatedAt()))) {
                Log.d(TAG, "INSERT_OR_UPDATE: " + data);
                // CONFLICT_REPLACE swaps out the whole existing row that has the same key instead
                // of merging columns.
                database.insertWithOnConflict("routeItems", null, contentValuesMapper.map(data), SQLiteDatabase.CONFLICT_REPLACE);
            }
        });
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Completable delete(RouteItem data) {
        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Completable delete(Specification specification) {
        if (!(specification instanceof ObjectByIdSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }
        ObjectByIdSpecification objectByIdSpecification = (ObjectByIdSpecification) specification;
        // The id comes from the specification. If no row has that id, nothing is deleted and the
        // Completable still completes normally.
        return Completable.fromAction(() -> database.delete("routeItems", "id = " +
                objectByIdSpecification.getId(), null));
    }

    /**
     * Synchronous lookup used inside insertOrUpdate's action. It returns null when no row has the
     * id.
     */
    private RouteItem getRouteItem(long id) {
        String query = "SELECT * FROM routeItems WHERE id=" + id;
        Cursor cursor = database.rawQuery(query, null);
        try {
            // Checking getCount keeps an empty result from being handed to the mapper. Without it,
            // a missing row could not be reported as null.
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
