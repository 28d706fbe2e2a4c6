/*
 * Builds a TimesheetLocation from a TimesheetLocationEntity, parsing time, created_at and
 * updated_at with stringToDate.
 */
package com.app.yardbook.framework.timeclock.network;

import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.timeclock.TimesheetLocation;

/**
 * Converts the server's timesheet location into the domain type. Absent numbers become 0.
 */
public class TimesheetLocationEntityMapper extends BaseMapper<TimesheetLocationEntity, TimesheetLocation> {

    @Override
    public TimesheetLocation map(TimesheetLocationEntity entity) {
        // Dirty state is not set here, so it keeps the constructor's value.
        TimesheetLocation timesheetLocation = new TimesheetLocation(entity.getId());
        // A missing coordinate becomes 0.0, so a location with neither latitude nor longitude
        // lands at 0,0 instead of failing on unboxing.
        timesheetLocation.setLatitude(entity.getLatitude() != null ? entity.getLatitude() : 0.0);
        timesheetLocation.setLongitude(entity.getLongitude() != null ? entity.getLongitude() : 0.0);
        timesheetLocation.setDescription(entity.getDescription());
        timesheetLocation.setTime(stringToDate(entity.getTime()));
        // A missing time_sheet_id becomes 0 instead of throwing NullPointerException on unboxing.
        timesheetLocation.setTimesheetId(entity.getTimesheetId() != null ? entity.getTimesheetId() : 0);
        timesheetLocation.setCreatedAt(stringToDate(entity.getCreatedAt()));
        timesheetLocation.setUpdatedAt(stringToDate(entity.getUpdatedAt()));
        return timesheetLocation;
    }
}
