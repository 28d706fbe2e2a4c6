/*
 * Rebuilds a Timesheet from the cursor's current row, reading columns by name with the
 * FromCursorMapper helpers and turning stored text back into dates with stringToDate. It is the
 * inverse of TimesheetContentValuesMapper.
 */
package com.app.yardbook.framework.timeclock.persistence;

import android.database.Cursor;

import com.app.yardbook.framework.job.mapper.FromCursorMapper;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.timeclock.ApprovalStatus;
import com.bribedor.domain.timeclock.Timesheet;

/**
 * Reads one timesheets row.
 */
public class TimesheetCursorMapper extends FromCursorMapper<Timesheet> {

    @Override
    public Timesheet map(Cursor cursor) {
        // The cursor must already be positioned on a row before map is called.
        Timesheet timesheet = new Timesheet(getLong(cursor, "id"));
        timesheet.setJobId(getLong(cursor, "jobId"));
        // approvalStatus holds an ordinal. A stored number at or past the count of ApprovalStatus
        // constants throws ArrayIndexOutOfBoundsException; with three constants, 3 would fail.
        timesheet.setApprovalStatus(ApprovalStatus.values()[getInt(cursor, "approvalStatus")]);
        timesheet.setDate(stringToDate(getString(cursor, "date")));
        timesheet.setInTime(stringToDate(getString(cursor, "inTime")));
        timesheet.setOutTime(stringToDate(getString(cursor, "outTime")));
        timesheet.setEmployeeId(getLong(cursor, "employeeId"));
        timesheet.setHours(getFloat(cursor, "hours"));
        timesheet.setTaskName(getString(cursor, "taskName"));
        timesheet.setCreatedAt(stringToDate(getString(cursor, "createdAt")));
        timesheet.setUpdatedAt(stringToDate(getString(cursor, "updatedAt")));
        // dirty holds the Dirty ordinal; NULL reads as 0, SYNCED.
        timesheet.setDirty(Dirty.values()[getInt(cursor, "dirty")]);
        return timesheet;
    }
}
