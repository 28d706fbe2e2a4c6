/*
 * Builds a domain RouteItem from the current routeItems row, reading each column by name and
 * parsing the timestamps through BaseMapper.
 */
package com.app.yardbook.framework.route.persistence;

import android.database.Cursor;

import com.app.yardbook.framework.job.mapper.FromCursorMapper;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.route.RouteItem;

/**
 * Reads one routeItems row.
 */
public class RouteItemCursorMapper extends FromCursorMapper<RouteItem> {

    @Override
    public RouteItem map(Cursor cursor) {
        RouteItem routeItem = new RouteItem(getLong(cursor, "id"));
        // The job reference is read from the jobId column, which holds what the server sends as
        // activity_id.
        routeItem.setJobId(getLong(cursor, "jobId"));
        routeItem.setName(getString(cursor, "name"));
        // Position is read as an int, and RouteItemsByRouteIdSqlSpecification sorts stops by this
        // column.
        routeItem.setPosition(getInt(cursor, "position"));
        routeItem.setRouteId(getLong(cursor, "routeId"));
        routeItem.setCreatedAt(stringToDate(getString(cursor, "createdAt")));
        routeItem.setUpdatedAt(stringToDate(getString(cursor, "updatedAt")));
        // dirty holds the Dirty ordinal; NULL reads as 0, SYNCED.
        routeItem.setDirty(Dirty.values()[getInt(cursor, "dirty")]);
        return routeItem;
    }
}
