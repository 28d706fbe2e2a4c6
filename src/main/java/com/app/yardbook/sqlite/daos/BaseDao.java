/*
 * Serves as the base for SQLite DAOs that hold one SQLiteDatabase and leave the per-table CRUD and
 * row mapping to subclasses. insertOrUpdate runs the subclass's per-row upsert for a whole list
 * inside one transaction. The cursor and date helpers convert between rows and objects.
 */
package com.app.yardbook.sqlite.daos;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public abstract class BaseDao<T> {

    protected SQLiteDatabase database;

    public BaseDao(SQLiteDatabase database) {
        this.database = database;
    }

    public abstract long insert(T t);

    public abstract T get(long id);

    public abstract boolean delete(T t);

    public abstract boolean update(T t);

    public abstract boolean update(T t, long id);

    public abstract List<T> getAll();

    public abstract List<T> getAll(String selection, String[] selectionArgs, String groupBy, String having, String orderBy);

    /**
     * Sums the per-row results. If any row throws, setTransactionSuccessful is skipped and
     * endTransaction in the finally block rolls back every row of the list. An empty list commits
     * nothing and returns 0.
     */
    public int insertOrUpdate(List<T> list) {
        int result = 0;
        try {
            database.beginTransaction();
            for (T t : list) {
                result += insertOrUpdateInTransactionMode(t);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return result;
    }

    protected abstract int insertOrUpdateInTransactionMode(T t);

    protected abstract T generateObjectFromCursor(Cursor cursor);

    /**
     * Maps each row with generateObjectFromCursor and drops null results. The cursor is closed
     * even when mapping throws. A null or empty cursor gives an empty list.
     */
    protected List<T> getListFromCursorAndCloseIt(Cursor cursor) {
        List<T> list = new ArrayList<>();

        if (cursor != null) {
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        T t = generateObjectFromCursor(cursor);
                        if (t != null) {
                            list.add(t);
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * A null date is stored as an empty string rather than SQL NULL. getDateFromCursor turns that
     * empty string back into null, so the two must stay paired.
     */
    protected void putDateIfNotNull(ContentValues contentValues, String key, DateTime value) {
        if (value != null) {
            contentValues.put(key, value.toString());
        } else {
            contentValues.put(key, "");
        }
    }

    protected DateTime getDateFromCursor(Cursor cursor, String columnName) {
        // An unknown column name gives index -1, which makes getString fail.
        String value = cursor.getString(cursor.getColumnIndex(columnName));
        // TextUtils.isEmpty is also true for SQL NULL, so both read as a null date. Other text is
        // parsed as ISO-8601, which is what DateTime.toString writes.
        return TextUtils.isEmpty(value) ? null : DateTime.parse(value);
    }
}
