/*
 * Flattens a Job into ContentValues keyed by the job table's column names for SQLite writes. It
 * turns the type and status enums into title-case text, the sync flags into ordinals, and dates
 * into strings through the base mapper's dateToString.
 */
package com.app.yardbook.framework.job.mapper;

import android.content.ContentValues;

import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.job.JobType;

public class JobContentValuesMapper extends BaseMapper<Job, ContentValues> {

    @Override
    public ContentValues map(Job object) {
        ContentValues values = new ContentValues();
        values.put("id", object.getId());
        values.put("customerId", object.getCustomerId());
        values.put("propertyId", object.getPropertyId());
        values.put("type", getJobType(object.getType()));
        values.put("isBillable", object.isBillable());
        values.put("name", object.getName());
        values.put("detail", object.getDetail());
        values.put("endTime", dateToString(object.getEndTime()));
        values.put("createdAt", dateToString(object.getCreatedAt()));
        values.put("updatedAt", dateToString(object.getUpdatedAt()));
        values.put("duration", object.getDuration());
        values.put("startDate", dateToString(object.getStartDate()));
        values.put("num", object.getNum());
        values.put("status", getStatus(object.getStatus()));
        values.put("completedAt", dateToString(object.getCompletedAt()));
        values.put("equipmentName", object.getEquipmentName());
        values.put("crewName", object.getCrewName());
        values.put("crewId", object.getCrewId());
        values.put("employeeName", object.getEmployeeName());
        values.put("completedByUserName", object.getCompletedByUserName());
        values.put("parentId", object.getParentId());
        // The sync flags are stored by ordinal, so reordering those enum constants changes the
        // meaning of rows already on disk. Neither flag may be null.
        values.put("dirty", object.getDirty().ordinal());
        values.put("dirtyStartDate", object.getDirtyStartDate().ordinal());
        return values;
    }

    private String getJobType(JobType type) {
        // TASK is stored as "Task", and any constant without a case falls back to "Job". A null
        // type throws NullPointerException at the switch.
        switch (type) {
            case JOB:
                return "Job";
            case TASK:
                return "Task";
            case VISIT:
                return "Visit";
            default:
                return "Job";
        }
    }

    private String getStatus(JobStatus status) {
        // Status uses the same scheme: COMPLETED is stored as "Completed", unlisted constants fall
        // back to "Active", and a null status throws NullPointerException.
        switch (status) {
            case ACTIVE:
                return "Active";
            case COMPLETED:
                return "Completed";
            case CANCELLED:
                return "Cancelled";
            default:
                return "Active";
        }
    }
}
