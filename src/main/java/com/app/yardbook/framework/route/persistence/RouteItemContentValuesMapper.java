/*
 * Converts a RouteItem into ContentValues whose keys are the column names used when the item is
 * written to SQLite.
 */
package com.app.yardbook.framework.route.persistence;

import android.content.ContentValues;

import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.route.RouteItem;

public class RouteItemContentValuesMapper extends BaseMapper<RouteItem, ContentValues> {

    @Override
    public ContentValues map(RouteItem input) {
        ContentValues args = new ContentValues();
        args.put("id", input.getId());
        args.put("jobId", input.getJobId());
        args.put("routeId", input.getRouteId());
        args.put("position", input.getPosition());
        args.put("name", input.getName());
        // Dates are stored as strings through the inherited dateToString.
        args.put("createdAt", dateToString(input.getCreatedAt()));
        args.put("updatedAt", dateToString(input.getUpdatedAt()));
        // The dirty flag is stored as its enum ordinal, so reordering that enum's constants would
        // change what existing rows mean.
        args.put("dirty", input.getDirty().ordinal());
        return args;
    }
}
