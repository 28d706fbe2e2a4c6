/*
 * Base class for local data sources that read rows of type T from a SQLite database. Subclasses
 * pass a SqlSpecification to getListObservable, which runs the query on subscription and maps each
 * cursor row to T through the shared mapper.
 */
package com.app.yardbook.framework.shared.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.yardbook.framework.shared.specification.ParameterizedSqlSpecification;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.Mapper;
import com.bribedor.data.shared.specification.SqlSpecification;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public abstract class SQLiteDataSource<T> implements LocalDataSource<T> {

    private static final String TAG = SQLiteDataSource.class.getSimpleName();

    protected SQLiteDatabase database;

    protected Mapper<Cursor, T> fromCursorMapper;

    public SQLiteDataSource(SQLiteDatabase database, Mapper<Cursor, T> fromCursorMapper) {
        this.database = database;
        this.fromCursorMapper = fromCursorMapper;
    }


    protected Observable<List<T>> getListObservable(SqlSpecification specification) {
        // toSQLRequest is called here for the log and again inside the callable, so the query that
        // runs is the one built at subscription time.
        Log.d(TAG, "Query: " + specification.toSQLRequest());

        return Observable.fromCallable(() -> {
            // Only a ParameterizedSqlSpecification brings bind arguments for ? placeholders.
            Cursor cursor = database.rawQuery(specification.toSQLRequest(),
                    specification instanceof ParameterizedSqlSpecification ? ((ParameterizedSqlSpecification) specification).getSQLArguments() : new String[0]);
            // The finally block closes the cursor even if the mapper throws; a query with no rows
            // gives an empty list.
            try {
                List<T> items = new ArrayList<>();
                // The cursor starts before the first row, so moveToNext visits each row once, and
                // the mapper reads the current row.
                while (cursor.moveToNext()) {
                    items.add(fromCursorMapper.map(cursor));

                }
                Log.d(TAG, "Result: items - " + items + ", cursor count: " + cursor.getCount());
                return items;
            } finally {
                if (cursor != null) {
                    cursor.close();

                }
            }
        });
    }
}
