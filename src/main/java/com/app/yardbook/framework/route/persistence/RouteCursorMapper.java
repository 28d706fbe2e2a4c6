/*
 * Builds a domain Route from the current routes row, reading columns by the names
 * RouteContentValuesMapper writes.
 */
package com.app.yardbook.framework.route.persistence;

import android.database.Cursor;

import com.app.yardbook.framework.job.mapper.FromCursorMapper;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.route.Route;

/**
 * Reads one routes row.
 */
public class RouteCursorMapper extends FromCursorMapper<Route> {

    @Override
    public Route map(Cursor cursor) {
        Route route = new Route(getLong(cursor, "id"));
        route.setName(getString(cursor, "name"));
        // The date column holds the ISO-8601 text written by dateToString, and empty or NULL reads
        // back as a null date.
        route.setDate(stringToDate(getString(cursor, "date")));
        route.setCreatedAt(stringToDate(getString(cursor, "createdAt")));
        route.setUpdatedAt(stringToDate(getString(cursor, "updatedAt")));
        // dirty holds the Dirty ordinal; NULL reads as 0, SYNCED.
        route.setDirty(Dirty.values()[getInt(cursor, "dirty")]);
        return route;
    }
}
