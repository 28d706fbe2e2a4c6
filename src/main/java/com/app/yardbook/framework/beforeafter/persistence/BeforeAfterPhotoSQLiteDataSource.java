/*
 * Stores before/after photos in the beforeAfterPhotos SQLite table. Rows are read with the
 * inherited fromCursorMapper and written with contentValuesMapper. get, both insertOrUpdate
 * overloads and both deletes wrap their SQL in fromCallable, create or fromAction, so it runs only
 * when subscribed. The single-photo insertOrUpdate keeps the newer copy: it reads any existing row
 * first and writes only when there is none or the incoming updatedAt is later. The
 * Specification-based methods dispatch on the runtime type: job and unsynced list queries, a
 * local-id-to-server-photo row swap, a propertyId re-pointing update, and delete by id.
 */
package com.app.yardbook.framework.beforeafter.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.yardbook.framework.shared.persistence.SQLiteDataSource;
import com.app.yardbook.framework.shared.specification.GetNotSyncedObjectsSqlSpecification;
import com.app.yardbook.framework.shared.specification.UpdatePropertyIdSpecification;
import com.bribedor.data.Mapper;
import com.bribedor.data.beforeafter.UpdateBeforeAfterPhotoByLocalIdSpecification;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import timber.log.Timber;

public class BeforeAfterPhotoSQLiteDataSource extends SQLiteDataSource<BeforeAfterPhoto> {
    /**
     * Turns a photo into column values for both inserts and updates; reading goes the other way
     * through the superclass's fromCursorMapper.
     */
    private Mapper<BeforeAfterPhoto, ContentValues> contentValuesMapper;

    public BeforeAfterPhotoSQLiteDataSource(SQLiteDatabase database,
                                            Mapper<Cursor, BeforeAfterPhoto> fromCursorMapper,
                                            Mapper<BeforeAfterPhoto, ContentValues> contentValuesMapper) {
        super(database, fromCursorMapper);
        this.contentValuesMapper = contentValuesMapper;
    }

    @Override
    public Single<BeforeAfterPhoto> get(long id) {
        // The query runs on subscription. The cursor is closed by try-with-resources as soon as
        // map returns, so the mapper must read every column it needs before returning.
        return Single.fromCallable(() -> {
            String query = "SELECT * FROM beforeAfterPhotos WHERE id=" + id;
            try (Cursor cursor = database.rawQuery(query, new String[0])) {
                cursor.moveToFirst();
                return fromCursorMapper.map(cursor);
            }
        });
    }

    @Override
    public Observable<List<BeforeAfterPhoto>> query(Specification specification) {
        // The job-id specification already carries SQL and is passed on as is. The unsynced marker
        // carries none, so it is translated into a GetNotSyncedObjectsSqlSpecification bound to
        // this table.
        if (specification instanceof BeforeAfterPhotosByJobIdSqlSpecification) {
            return getListObservable((SqlSpecification) specification);
        } else if (specification instanceof GetNotSyncedObjectsSpecification) {
            return getListObservable(new GetNotSyncedObjectsSqlSpecification("beforeAfterPhotos"));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Completable insertOrUpdate(BeforeAfterPhoto beforeAfterPhoto) {
        // Anything thrown inside this block, such as a null updatedAt on either copy, is caught by
        // Completable.create and delivered as an error.
        return Completable.create(emitter -> {
            // check if exists first
            BeforeAfterPhoto existingItem = getBeforeAfterPhoto(beforeAfterPhoto.getId());
            // check also if the item has to by updated or inserted
            if (existingItem == null || beforeAfterPhoto.getUpdatedAt().isAfter(existingItem.getUpdatedAt())) {
                Timber.d("INSERT_OR_UPDATE: %s", beforeAfterPhoto);
                try {
                    // CONFLICT_REPLACE lets one insert call cover both new rows and rows with a
                    // clashing key. The call returns the row id, or -1 when the write fails, which
                    // the check below tests.
                    long id = database.insertWithOnConflict("beforeAfterPhotos",
                                                            null,
                                                            contentValuesMapper.map(beforeAfterPhoto),
                                                            SQLiteDatabase.CONFLICT_REPLACE);
                    if (id > -1) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new IllegalStateException("Record could not be inserted into the table. Item: "+ beforeAfterPhoto));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                    Timber.e(e, "Error BeforeAfterSQLiteDataSource.insertOrUpdate(%s)", beforeAfterPhoto);
                }
            } else {
                // An equal or older incoming copy is dropped without writing and still completes
                // normally, so callers cannot tell a skip from a write.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        // The whole row whose id equals the local id is overwritten with column values mapped from
        // the server photo. The affected-row count is ignored, so matching no row still completes.
        if (specification instanceof UpdateBeforeAfterPhotoByLocalIdSpecification) {
            UpdateBeforeAfterPhotoByLocalIdSpecification updateBeforeAfterSpecification = (UpdateBeforeAfterPhotoByLocalIdSpecification) specification;
            return Completable.fromAction(() -> database.update("beforeAfterPhotos",
                                                                contentValuesMapper.map(updateBeforeAfterSpecification.getServerPhoto()),
                                                                "id = " + updateBeforeAfterSpecification.getLocalId(),
                                                                null));
        } else if (specification instanceof UpdatePropertyIdSpecification) {
            // Every photo row whose propertyId equals the local id is re-pointed to the new id,
            // for example local 7 and new 120 turns all propertyId=7 rows into 120. The
            // ContentValues are built now, while the update runs only on subscription.
            UpdatePropertyIdSpecification specification1 = (UpdatePropertyIdSpecification) specification;
            ContentValues contentValues = new ContentValues();
            contentValues.put("propertyId", specification1.getNewId());
            return Completable.fromAction(() -> database.update("beforeAfterPhotos",
                                                               contentValues,
                                                               "propertyId = " + specification1.getLocalId(),
                                                               null));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Completable delete(BeforeAfterPhoto item) {
        // Deleting a photo with no matching row still completes, because the deleted-row count is
        // not checked.
        return Completable.fromAction(() -> database.delete("beforeAfterPhotos",
                                                           "id = " + item.getId(),
                                                           null));
    }

    @Override
    public Completable delete(Specification specification) {
        // The id is read when the Completable is built, not when it is subscribed.
        if (specification instanceof ObjectByIdSpecification) {
            long photoId = ((ObjectByIdSpecification) specification).getId();
            return Completable.fromAction(() -> database.delete("beforeAfterPhotos",
                                                               "id = " + photoId,
                                                               null));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    /**
     * Unlike get, this checks the row count and returns null when no row matches. insertOrUpdate
     * treats that null as "insert". It runs synchronously on whatever thread executes the create
     * block.
     */
    private BeforeAfterPhoto getBeforeAfterPhoto(long id) {
        String query = "SELECT * FROM beforeAfterPhotos WHERE id=" + id;
        try (Cursor cursor = database.rawQuery(query, null)) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                return fromCursorMapper.map(cursor);
            } else {
                return null;
            }
        }
    }
}
