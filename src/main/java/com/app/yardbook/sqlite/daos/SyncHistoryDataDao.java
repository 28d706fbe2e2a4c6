/*
 * Maps SyncHistoryData objects to the sync_history table through BaseDao. Rows are built by the
 * model's generateContentValuesFromObject and read back through its cursor constructor. Update,
 * delete and the transactional upsert all match rows by the id column, while the list reads pass
 * their arguments straight to SQLiteDatabase.query.
 */
package com.app.yardbook.sqlite.daos;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.yardbook.models.SyncHistoryData;

import java.util.List;

public class SyncHistoryDataDao extends BaseDao<SyncHistoryData> {

    public final static String TABLE_NAME = "sync_history";

    public static final String COLUMN_ID = "id";

    public SyncHistoryDataDao(SQLiteDatabase database) {
        super(database);
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert, or -1 if the insert fails. A null object
     * gives 0 without touching the table.
     */
    public long insert(SyncHistoryData syncHistoryData) {
        if (syncHistoryData == null) {
            return 0;
        }

        ContentValues contentValues = syncHistoryData.generateContentValuesFromObject();
        return database.insert(TABLE_NAME, null, contentValues);
    }

    public SyncHistoryData get(long id) {
        throw new RuntimeException("not implemented");
    }

    public boolean update(SyncHistoryData syncHistoryData) {
        if (syncHistoryData == null) {
            return false;
        }

        ContentValues contentValues = syncHistoryData.generateContentValuesFromObject();
        // The id is concatenated into the where clause, so id 5 gives "id = 5". The result is true
        // when at least one row changed.
        int rowsAffected = database.update(TABLE_NAME, contentValues, COLUMN_ID + " = " + syncHistoryData.getId(), null);
        return rowsAffected != 0;
    }

    public boolean update(SyncHistoryData syncHistoryData, long id) {
        throw new RuntimeException("not implemented");
    }

    /**
     * Returns false for null and when no row had that id.
     */
    public boolean delete(SyncHistoryData syncHistoryData) {
        if (syncHistoryData == null) {
            return false;
        }

        int rowsAffected = database.delete(TABLE_NAME, COLUMN_ID + " = " + syncHistoryData.getId(), null);
        return rowsAffected != 0;
    }

    /**
     * Where clause and arguments come from the caller. A null clause deletes every row of the
     * table.
     */
    public void delete(String whereClause, String[] whereArgs) {
        database.delete(TABLE_NAME, whereClause, whereArgs);
    }

    public List<SyncHistoryData> getAll() {
        Cursor cursor = database.query(TABLE_NAME, null, null, null, null, null, null);
        return getListFromCursorAndCloseIt(cursor);
    }

    public List<SyncHistoryData> getAll(String whereClause, String[] whereArgs, String groupBy, String having, String orderBy) {
        // A null column list selects all columns, and the arguments pass through unchanged.
        Cursor cursor = database.query(TABLE_NAME, null, whereClause, whereArgs, groupBy, having, orderBy);
        return getListFromCursorAndCloseIt(cursor);
    }

    @Override
    protected int insertOrUpdateInTransactionMode(SyncHistoryData syncHistoryData) {
        // Tries an update by id first and inserts only when no row matched. Returns the updated
        // row count, or 1 when the insert it falls back to succeeds. Must run inside the caller's
        // transaction.
        int i = database.update(TABLE_NAME, syncHistoryData.generateContentValuesFromObject(), "id=" + syncHistoryData.getId(), null);
        // Example: id 7 with no matching row gives an update count of 0, then an insert. If the
        // insert returns -1, the method returns 0.
        if (i == 0 && database.insert(TABLE_NAME, null, syncHistoryData.generateContentValuesFromObject()) != -1) {
            return 1;
        }
        return i;
    }

    @Override
    protected SyncHistoryData generateObjectFromCursor(Cursor cursor) {
        // Gives null only for a null cursor, and getListFromCursorAndCloseIt drops such results.
        return cursor != null ? new SyncHistoryData(cursor) : null;
    }
}
