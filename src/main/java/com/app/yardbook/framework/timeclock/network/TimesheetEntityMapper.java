/*
 * Builds a domain Timesheet from a TimesheetEntity, parsing every date string with the base
 * mapper's stringToDate.
 */
package com.app.yardbook.framework.timeclock.network;

import com.app.yardbook.framework.shared.base.BaseMapper;
import com.app.yardbook.framework.timeclock.TimesheetEntity;
import com.bribedor.domain.timeclock.Timesheet;

/**
 * Converts the server's timesheet into the domain Timesheet. Absent numbers become 0.
 */
public class TimesheetEntityMapper extends BaseMapper<TimesheetEntity, Timesheet> {

    @Override
    public Timesheet map(TimesheetEntity entity) {
        // Approval status and dirty state are not set here, so they keep whatever the Timesheet
        // constructor gives them.
        Timesheet timesheet = new Timesheet(entity.getId());
        // Null boxed values are replaced before unboxing. A timesheet without activity_id gets job
        // id 0, and one without hours gets 0f.
        timesheet.setJobId(entity.getJobId() != null ? entity.getJobId() : 0);
        timesheet.setDate(stringToDate(entity.getDate()));
        timesheet.setInTime(stringToDate(entity.getInTime()));
        timesheet.setOutTime(stringToDate(entity.getOutTime()));
        timesheet.setEmployeeId(entity.getEmployeeId() != null ? entity.getEmployeeId() : 0);
        timesheet.setHours(entity.getHours() != null ? entity.getHours() : 0f);
        // Copied as is, so the task name may be null.
        timesheet.setTaskName(entity.getTaskName());
        timesheet.setCreatedAt(stringToDate(entity.getCreatedAt()));
        timesheet.setUpdatedAt(stringToDate(entity.getUpdatedAt()));
        return timesheet;
    }
}
