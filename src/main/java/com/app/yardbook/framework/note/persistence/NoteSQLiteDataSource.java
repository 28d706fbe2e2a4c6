/*
 * Stores notes in the SQLite "notes" table, reading rows with the inherited cursor mapper and
 * writing them with the injected ContentValues mapper. All database work is deferred into Rx
 * Single, Observable or Completable actions that run on subscription, while specification dispatch
 * and the RuntimeException for unsupported types happen on the call. insertOrUpdate(Note) writes
 * only when no row exists or the incoming copy is newer. The specification overload rewrites rows
 * after sync, replacing a local note with the server's copy or repointing customer and property
 * ids. getNote is the shared single-row lookup behind get and insertOrUpdate.
 */
package com.app.yardbook.framework.note.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.yardbook.framework.shared.persistence.SQLiteDataSource;
import com.app.yardbook.framework.shared.specification.GetNotSyncedObjectsSqlSpecification;
import com.app.yardbook.framework.shared.specification.UpdateCustomerIdSpecification;
import com.app.yardbook.framework.shared.specification.UpdatePropertyIdSpecification;
import com.bribedor.data.Mapper;
import com.bribedor.data.note.UpdateNoteByLocalIdSpecification;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.note.Note;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class NoteSQLiteDataSource extends SQLiteDataSource<Note> {
    private static final String TAG = "NoteSQLiteDataSource";
    
    private Mapper<Note, ContentValues> toContentValuesMapper;

    public NoteSQLiteDataSource(SQLiteDatabase database, Mapper<Cursor, Note> fromCursorMapper, Mapper<Note, ContentValues> toContentValuesMapper) {
        super(database, fromCursorMapper);
        this.toContentValuesMapper = toContentValuesMapper;
    }

    @Override
    public Single<Note> get(long id) {
        // When no row has the id, getNote returns null, and RxJava 2's fromCallable then signals a
        // NullPointerException error instead of emitting a value.
        return Single.fromCallable(() -> getNote(id));
    }

    @Override
    public Observable<List<Note>> query(Specification specification) {
        // Raw SQL specifications take priority. The generic not-synced request is translated into
        // the shared SQL specification for the "notes" table.
        if (specification instanceof SqlSpecification) {
            return getListObservable((SqlSpecification) specification);
        } else if (specification instanceof GetNotSyncedObjectsSpecification) {
            SqlSpecification sqlSpecification = new GetNotSyncedObjectsSqlSpecification("notes");
            return getListObservable(sqlSpecification);
        }
        throw new RuntimeException(Specification.class.getSimpleName() + " not implemented yet.");
    }

    @Override
    public Completable insertOrUpdate(Note value) {
        return Completable.fromAction(() -> {
            // The stored note is read when the Completable runs. A missing row always writes;
            // otherwise the write happens only if the incoming updatedAt is strictly later. For
            // example, stored t=3 and incoming t=3 skips, while incoming t=4 writes.
            Note dbNote = getNote(value.getId());
            if (dbNote == null || value.getUpdatedAt().isAfter(dbNote.getUpdatedAt())) {
                Log.d(TAG, "INSERT_OR_UPDATE: " + value);
                // CONFLICT_REPLACE deletes the conflicting row before inserting, so any column
                // missing from the ContentValues takes its default rather than its previous value.
                database.insertWithOnConflict("notes",
                                                null,
                                                toContentValuesMapper.map(value),
                                                SQLiteDatabase.CONFLICT_REPLACE);
            }
        });
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        if (specification instanceof UpdateNoteByLocalIdSpecification) {
            final UpdateNoteByLocalIdSpecification s = (UpdateNoteByLocalIdSpecification) specification;
            return Completable.fromAction(() -> {
                // The server's note overwrites the row found by local id. If the mapped values
                // include an "id" column, the row's id moves from the local value to the server's.
                database.update("notes",
                                toContentValuesMapper.map(s.getServerNote()),
                                "id = " + s.getLocalId(),
                                null);
            });
        } else if (specification instanceof UpdatePropertyIdSpecification) {
            final UpdatePropertyIdSpecification s = (UpdatePropertyIdSpecification) specification;

            // The values are built once at call time and captured by the action. Each subscription
            // rewrites every note whose propertyId equals the local id: local 17 becomes server
            // 240 for all such rows.
            ContentValues values = new ContentValues();
            values.put("propertyId", s.getNewId());

            return Completable.fromAction(() -> database.update("notes",
                                        values,
                                        "propertyId = " + s.getLocalId(),
                                        null));
        } else if (specification instanceof UpdateCustomerIdSpecification) {
            final UpdateCustomerIdSpecification s = (UpdateCustomerIdSpecification) specification;

            // Same repointing for customers: every note with customerId equal to the local id
            // receives the new id.
            ContentValues values = new ContentValues();
            values.put("customerId", s.getNewId());

            return Completable.fromAction(() -> database.update("notes",
                                        values,
                                        "customerId = " + s.getLocalId(),
                                        null));
        }

        throw new RuntimeException(Specification.class.getSimpleName() + " not implemented yet.");
    }

    @Override
    public Completable delete(Note value) {
        // Only value's id is used for matching; its other fields play no part. A note not in the
        // table deletes nothing and still completes.
        return Completable.fromAction(() -> database.delete("notes",
                "id = " + value.getId(),
                null));
    }

    @Override
    public Completable delete(Specification specification) {
        if (specification instanceof ObjectByIdSpecification) {
            final ObjectByIdSpecification s = (ObjectByIdSpecification) specification;

            // Deletes by the id carried in the specification; zero matching rows is not an error.
            return Completable.fromAction(() -> {
                database.delete("notes",
                                "id = " + s.getId(),
                                null);
            });
        }

        throw new RuntimeException("Not implemented yet");
    }

    private Note getNote(long id) {
        // Returns null when the count is zero, and the finally block closes the cursor on every
        // path, including when the mapper throws.
        Cursor cursor = database.rawQuery("SELECT * FROM notes WHERE id=" + id, null);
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
