/*
 * Maps SyncObjectData objects to the sync_object table through BaseDao, with the same structure as
 * the history DAO. The model supplies ContentValues and a cursor constructor. Writes match rows by
 * the id column, and the transactional upsert updates first and inserts only when nothing matched.
 */
package com.app.yardbook.sqlite.daos;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.yardbook.models.SyncObjectData;

import java.util.List;

public class SyncObjectDataDao extends BaseDao<SyncObjectData> {

    public final static String TABLE_NAME = "sync_object";

    public static final String COLUMN_ID = "id";

    public SyncObjectDataDao(SQLiteDatabase database) {
        super(database);
    }

    /**
     * A null object returns 0 and writes nothing. Otherwise the result is the new row id, or -1
     * when SQLiteDatabase.insert fails.
     */
    public long insert(SyncObjectData syncObjectData) {
        if (syncObjectData == null) {
            return 0;
        }

        ContentValues contentValues = syncObjectData.generateContentValuesFromObject();
        return database.insert(TABLE_NAME, null, contentValues);
    }

    public SyncObjectData get(long id) {
        throw new RuntimeException("not implemented");
    }

    public boolean update(SyncObjectData syncObjectData) {
        if (syncObjectData == null) {
            return false;
        }

        ContentValues contentValues = syncObjectData.generateContentValuesFromObject();
        // The id is concatenated into the where clause. The result is true only when a row with
        // that id was changed.
        int rowsAffected = database.update(TABLE_NAME, contentValues, COLUMN_ID + " = " + syncObjectData.getId(), null);
        return rowsAffected != 0;
    }

    public boolean update(SyncObjectData syncObjectData, long id) {
        throw new RuntimeException("not implemented");
    }

    /**
     * Removes the row whose id matches the object, and returns false for null or when nothing
     * matched.
     */
    public boolean delete(SyncObjectData syncObjectData) {
        if (syncObjectData == null) {
            return false;
        }
        int rowsAffected = database.delete(TABLE_NAME, COLUMN_ID + " = " + syncObjectData.getId(), null);
        return rowsAffected != 0;
    }

    /**
     * Deletes with the caller's where clause and arguments. Passing a null clause empties the
     * table.
     */
    public void delete(String whereClause, String[] whereArgs) {
        database.delete(TABLE_NAME, whereClause, whereArgs);
    }

    public List<SyncObjectData> getAll() {
        Cursor cursor = database.query(TABLE_NAME, null, null, null, null, null, null);
        return getListFromCursorAndCloseIt(cursor);
    }

    public List<SyncObjectData> getAll(String whereClause, String[] whereArgs, String groupBy, String having, String orderBy) {
        // Queries all columns and maps every row through getListFromCursorAndCloseIt, which closes
        // the cursor.
        Cursor cursor = database.query(TABLE_NAME, null, whereClause, whereArgs, groupBy, having, orderBy);
        return getListFromCursorAndCloseIt(cursor);
    }

    @Override
    protected int insertOrUpdateInTransactionMode(SyncObjectData syncObjectData) {
        // String + char appends the '=' character, so id 7 gives "id=7". Update runs first, and
        // insert only when nothing matched. Returns the update count, or 1 when the insert succeeds.
        int i = database.update(TABLE_NAME, syncObjectData.generateContentValuesFromObject(), COLUMN_ID + '=' + syncObjectData.getId(), null);
        // The insert's ContentValues are generated a second time from the same object. A failed
        // insert returning -1 leaves the result at 0.
        if (i == 0 && database.insert(TABLE_NAME, null, syncObjectData.generateContentValuesFromObject()) != -1) {
            return 1;
        }
        return i;
    }

    @Override
    protected SyncObjectData generateObjectFromCursor(Cursor cursor) {
        // A null cursor yields null, which the list helper drops.
        return cursor != null ? new SyncObjectData(cursor) : null;
    }
}
