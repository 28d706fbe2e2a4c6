/*
 * Rebuilds a domain Job from the current row of a jobs cursor, reading each column by name through
 * the FromCursorMapper helpers. Some enum columns come back from stored ordinals and others from
 * stored names.
 */
package com.app.yardbook.framework.job.mapper;

import android.database.Cursor;

import java.util.Locale;

import com.bribedor.domain.Dirty;
import com.bribedor.domain.DirtyStartDate;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.job.JobType;

/**
 * Reads one jobs row. type and status are stored as "Task", "Active"... and read back by
 * upper-casing them.
 */
public class JobCursorMapper extends FromCursorMapper<Job> {

    @Override
    public Job map(Cursor cursor) {
        Job job = new Job(getLong(cursor, "id"));
        job.setCustomerId(getLong(cursor, "customerId"));
        job.setPropertyId(getLong(cursor, "propertyId"));
        job.setBillable(getBoolean(cursor, "isBillable"));
        job.setName(getString(cursor, "name"));
        job.setDetail(getString(cursor, "detail"));
        job.setEndTime(stringToDate(getString(cursor, "endTime")));
        job.setDuration(getString(cursor, "duration"));
        job.setStartDate(stringToDate(getString(cursor, "startDate")));
        job.setNum(getString(cursor, "num"));
        job.setCompletedAt(stringToDate(getString(cursor, "completedAt")));
        job.setEquipmentName(getString(cursor, "equipmentName"));
        job.setCrewName(getString(cursor, "crewName"));
        job.setCrewId(getLong(cursor, "crewId"));
        job.setEmployeeName(getString(cursor, "employeeName"));
        job.setCompletedByUserName(getString(cursor, "completedByUserName"));
        job.setParentId(getLong(cursor, "parentId"));
        // dirtyStartDate holds a DirtyStartDate ordinal, so the order of that enum's constants
        // must not change. A number past its last constant throws ArrayIndexOutOfBoundsException.
        job.setDirtyStartDate(DirtyStartDate.values()[getInt(cursor, "dirtyStartDate")]);
        String type = getString(cursor, "type");
        // An empty type skips valueOf, which would throw on "", and leaves the type as the Job
        // constructor set it.
        if (!type.isEmpty()) {
            // Locale.ROOT turns "Task" into "TASK" whatever the device locale is. A name with no
            // matching constant throws IllegalArgumentException.
            job.setType(JobType.valueOf(type.toUpperCase(Locale.ROOT)));
        }
        // status follows the same rule: an empty value leaves it unset, and any other value is
        // upper-cased and looked up by name.
        String status = getString(cursor, "status");
        if (!status.isEmpty()) {
            job.setStatus(JobStatus.valueOf(status.toUpperCase(Locale.ROOT)));
        }
        job.setCreatedAt(stringToDate(getString(cursor, "createdAt")));
        job.setUpdatedAt(stringToDate(getString(cursor, "updatedAt")));
        // dirty holds the Dirty ordinal; NULL reads as 0, SYNCED.
        job.setDirty(Dirty.values()[getInt(cursor, "dirty")]);
        return job;
    }
}
