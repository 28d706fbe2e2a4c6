/*
 * Turns a TimesheetLocation into ContentValues for the timesheetLocations table, with dates
 * written as text through dateToString. TimesheetLocationCursorMapper reads these columns back by
 * name.
 */
package com.app.yardbook.framework.timeclock.persistence;

import android.content.ContentValues;

import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.timeclock.TimesheetLocation;

/**
 * Flattens a TimesheetLocation into the columns of the timesheetLocations table.
 */
public class TimesheetLocationContentValuesMapper extends BaseMapper<TimesheetLocation, ContentValues> {

    @Override
    public ContentValues map(TimesheetLocation value) {
        ContentValues values = new ContentValues();
        // The id is written explicitly, so the row keeps the location's own id.
        values.put("id", value.getId());
        values.put("latitude", value.getLatitude());
        values.put("longitude", value.getLongitude());
        values.put("description", value.getDescription());
        values.put("time", dateToString(value.getTime()));
        // Links the row to its timesheet by whatever timesheet id the location carries when it is
        // written.
        values.put("timesheetId", value.getTimesheetId());
        values.put("createdAt", dateToString(value.getCreatedAt()));
        values.put("updatedAt", dateToString(value.getUpdatedAt()));
        // Stored as the Dirty ordinal (SYNCED = 0).
        values.put("dirty", value.getDirty().ordinal());
        return values;
    }
}
