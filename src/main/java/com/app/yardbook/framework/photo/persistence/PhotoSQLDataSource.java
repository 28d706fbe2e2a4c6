/*
 * Keeps photos in the local SQLite "photos" table and uses the database and fromCursorMapper
 * fields from SQLiteDataSource directly. Reads build a Photo from a cursor row, and writes turn a
 * Photo into ContentValues through contentValuesMapper. insertOrUpdate(Photo) keeps whichever copy
 * has the later updatedAt. The specification overloads overwrite the row at a local id with a
 * server photo, or rewrite propertyId values from an old id to a new one. Database work is wrapped
 * in RxJava fromCallable or fromAction, so it runs only when subscribed.
 */
package com.app.yardbook.framework.photo.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.yardbook.framework.shared.persistence.SQLiteDataSource;
import com.app.yardbook.framework.shared.specification.GetNotSyncedObjectsSqlSpecification;
import com.app.yardbook.framework.shared.specification.UpdatePropertyIdSpecification;
import com.bribedor.data.Mapper;
import com.bribedor.data.photo.UpdatePhotoByLocalIdSpecification;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.photo.Photo;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class PhotoSQLDataSource extends SQLiteDataSource<Photo> {

    private static final String TAG = PhotoSQLDataSource.class.getSimpleName();
    /**
     * Converts in the Photo-to-ContentValues direction. The cursor-to-Photo mapper is held by the
     * base class.
     */
    private Mapper<Photo, ContentValues> contentValuesMapper;

    public PhotoSQLDataSource(SQLiteDatabase database,
                              Mapper<Cursor, Photo> fromCursor,
                              Mapper<Photo, ContentValues> contentValuesMapper) {
        super(database, fromCursor);
        this.contentValuesMapper = contentValuesMapper;
    }

    @Override
    public Single<Photo> get(long id) {
        // A missing id makes getPhoto return null, and RxJava 2's fromCallable reports a null
        // result as an error rather than a success.
        return Single.fromCallable(() -> getPhoto(id));
    }

    @Override
    public Observable<List<Photo>> query(Specification specification) {
        if (specification instanceof SqlSpecification) {
            return getListObservable((SqlSpecification) specification);
        } else if (specification instanceof GetNotSyncedObjectsSpecification) {
            // The generic not-synced request is translated into its SQL form, bound to the
            // "photos" table name.
            return getListObservable(new GetNotSyncedObjectsSqlSpecification("photos"));
        } else {
            throw new RuntimeException(Specification.class.getSimpleName() + " not implemented yet.");
        }
    }

    @Override
    public Completable insertOrUpdate(Photo photo) {
        return Completable.fromAction(() -> {
            //write only if the item is new or fresher than the one in DB
            Photo itemFromDataBase = getPhoto(photo.getId());
            // For example, if the stored updatedAt is 10:00 and the incoming one is 10:05, the row
            // is written. With an equal 10:00, isAfter is false and nothing is written. Both
            // photos must have a non-null updatedAt.
            if (itemFromDataBase == null || photo.getUpdatedAt().isAfter(itemFromDataBase.getUpdatedAt())) {
                Log.d(TAG, "INSERT_OR_UPDATE: " + photo);
                // CONFLICT_REPLACE lets one call insert a new row or replace an existing row that
                // has the same key.
                database.insertWithOnConflict("photos", null,
                        contentValuesMapper.map(photo), SQLiteDatabase.CONFLICT_REPLACE);
            }
        });
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        if (specification instanceof UpdatePhotoByLocalIdSpecification) {
            UpdatePhotoByLocalIdSpecification spec = (UpdatePhotoByLocalIdSpecification) specification;
            // Overwrites the mapped columns of the row whose id equals the local id with the
            // server photo's values.
            return Completable.fromAction(() -> database.update("photos",
                    contentValuesMapper.map(spec.getServerPhoto()), "id = " + spec.getLocalId(), null));
        } else if (specification instanceof UpdatePropertyIdSpecification) {
            UpdatePropertyIdSpecification spec = (UpdatePropertyIdSpecification) specification;
            // The ContentValues are built when this method is called, but the update itself waits
            // for subscription.
            ContentValues contentValues = new ContentValues();
            contentValues.put("propertyId", spec.getNewId());
            // This affects every photo row pointing at the old id. For example, local id 5 and new
            // id 120 move all photos of 5 to 120. If no row matches, it still completes.
            return Completable.fromAction(() -> database.update("photos",
                    contentValues, "propertyId = " + spec.getLocalId(), null));
        } else {
            throw new RuntimeException(Specification.class.getSimpleName() + " not implemented yet.");
        }
    }

    @Override
    public Completable delete(Photo item) {
        // Deletes by the item's id only. If the id is absent, nothing is removed and the call
        // still completes.
        return Completable.fromAction(() -> database.delete("photos",
                "id = " + item.getId(), null));
    }

    @Override
    public Completable delete(Specification specification) {
        if (specification instanceof ObjectByIdSpecification) {
            ObjectByIdSpecification spec = (ObjectByIdSpecification) specification;
            Log.d("MY", "Trying to delete Photo with id: " + spec.getId());
            // Runs the same id-based delete as delete(Photo), with the id taken from the
            // specification.
            return Completable.fromAction(() -> database.delete("photos",
                    "id = " + spec.getId(), null));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    private Photo getPhoto(long id) {
        // Used by get and insertOrUpdate. It returns null when no row has this id.
        Cursor cursor = database.rawQuery("SELECT * FROM photos WHERE id=" + id, null);
        try {
            if (cursor.getCount() > 0) {
                // A fresh cursor sits before its first row, so it must be moved before mapping.
                // Only the first matching row is read.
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
