package com.app.yardbook.framework.route.persistence;

import android.content.ContentValues;

import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.route.Route;

/**
 * Flattens a Route into the columns of the routes table.
 */
public class RouteContentValuesMapper extends BaseMapper<Route, ContentValues> {

    @Override
    public ContentValues map(Route value) {
        ContentValues values = new ContentValues();
        values.put("id", value.getId());
        values.put("name", value.getName());
        values.put("date", dateToString(value.getDate()));
        values.put("createdAt", dateToString(value.getCreatedAt()));
        values.put("updatedAt", dateToString(value.getUpdatedAt()));
        // Stored as the Dirty ordinal (SYNCED = 0).
        values.put("dirty", value.getDirty().ordinal());
        return values;
    }
}
