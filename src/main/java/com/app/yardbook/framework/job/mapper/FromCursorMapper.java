/*
 * Gives cursor-based mappers null-safe readers that look up a column by name and return a default
 * value instead of a SQL NULL.
 */
package com.app.yardbook.framework.job.mapper;

import android.database.Cursor;

import com.app.yardbook.framework.shared.base.BaseMapper;

public abstract class FromCursorMapper<T> extends BaseMapper<Cursor,T>{

    protected Long getLong(Cursor cursor, String name) {
        // NULL becomes 0L here: the int literal is widened to long and then boxed.
        return !cursor.isNull(cursor.getColumnIndex(name)) ?
                cursor.getLong(cursor.getColumnIndex(name)) : 0;
    }

    protected boolean getBoolean(Cursor cursor, String name) {
        // The value is stored as an integer and any value above 0 is true, so 1 gives true while 0
        // or a negative number gives false. NULL is also false.
        return !cursor.isNull(cursor.getColumnIndex(name)) ?
                cursor.getInt(cursor.getColumnIndex(name)) > 0 : false ;
    }


    protected String getString(Cursor cursor, String name) {
        // NULL reads as an empty string, so callers cannot tell NULL apart from a stored empty
        // value.
        return !cursor.isNull(cursor.getColumnIndex(name)) ?
                cursor.getString(cursor.getColumnIndex(name)) : "";
    }

    protected int getInt(Cursor cursor, String name) {
        return !cursor.isNull(cursor.getColumnIndex(name)) ?
                cursor.getInt(cursor.getColumnIndex(name)) : 0;
    }

    protected double getDouble(Cursor cursor, String name) {
        return !cursor.isNull(cursor.getColumnIndex(name)) ?
                cursor.getDouble(cursor.getColumnIndex(name)) : 0;
    }

    protected float getFloat(Cursor cursor, String name) {
        return !cursor.isNull(cursor.getColumnIndex(name)) ?
                cursor.getFloat(cursor.getColumnIndex(name)) : 0;
    }

}
