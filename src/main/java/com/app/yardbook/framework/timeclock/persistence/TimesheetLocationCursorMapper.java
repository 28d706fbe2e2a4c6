/*
 * Rebuilds a TimesheetLocation from the cursor's current row by column name, the inverse of
 * TimesheetLocationContentValuesMapper. time, createdAt and updatedAt are parsed back into dates.
 */
package com.app.yardbook.framework.timeclock.persistence;

import android.database.Cursor;

import com.app.yardbook.framework.job.mapper.FromCursorMapper;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.timeclock.TimesheetLocation;

/**
 * Reads one timesheetLocations row.
 */
public class TimesheetLocationCursorMapper extends FromCursorMapper<TimesheetLocation> {

    @Override
    public TimesheetLocation map(Cursor cursor) {
        // The cursor must already be positioned on a row before map is called.
        TimesheetLocation timesheetLocation = new TimesheetLocation(getLong(cursor, "id"));
        // Read as doubles, matching the Double values the ContentValues mapper writes.
        timesheetLocation.setLatitude(getDouble(cursor, "latitude"));
        timesheetLocation.setLongitude(getDouble(cursor, "longitude"));
        timesheetLocation.setDescription(getString(cursor, "description"));
        timesheetLocation.setTime(stringToDate(getString(cursor, "time")));
        // Ties the location back to its timesheets row.
        timesheetLocation.setTimesheetId(getLong(cursor, "timesheetId"));
        timesheetLocation.setCreatedAt(stringToDate(getString(cursor, "createdAt")));
        timesheetLocation.setUpdatedAt(stringToDate(getString(cursor, "updatedAt")));
        // dirty holds the Dirty ordinal; NULL reads as 0, SYNCED.
        timesheetLocation.setDirty(Dirty.values()[getInt(cursor, "dirty")]);
        return timesheetLocation;
    }
}
