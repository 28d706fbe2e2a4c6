/*
 * Turns a Timesheet into ContentValues keyed by the timesheets columns, with dates written as text
 * through dateToString and enums as ordinals. TimesheetCursorMapper reads the same column names
 * back.
 */
package com.app.yardbook.framework.timeclock.persistence;

import android.content.ContentValues;

import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.timeclock.Timesheet;

/**
 * Flattens a Timesheet into the columns of the timesheets table.
 */
public class TimesheetContentValuesMapper extends BaseMapper<Timesheet, ContentValues> {

    @Override
    public ContentValues map(Timesheet value) {
        ContentValues values = new ContentValues();
        // The id is written too, so the row keeps the id the Timesheet already carries.
        values.put("id", value.getId());
        values.put("jobId", value.getJobId());
        // Stored as the ApprovalStatus ordinal, which TimesheetCursorMapper indexes back into
        // values(). Reordering that enum would change what saved rows mean.
        values.put("approvalStatus", value.getApprovalStatus().ordinal());
        values.put("date", dateToString(value.getDate()));
        values.put("inTime", dateToString(value.getInTime()));
        values.put("outTime", dateToString(value.getOutTime()));
        values.put("employeeId", value.getEmployeeId());
        values.put("hours", value.getHours());
        values.put("taskName", value.getTaskName());
        values.put("createdAt", dateToString(value.getCreatedAt()));
        values.put("updatedAt", dateToString(value.getUpdatedAt()));
        // Stored as the Dirty ordinal (SYNCED = 0).
        values.put("dirty", value.getDirty().ordinal());
        return values;
    }
}
