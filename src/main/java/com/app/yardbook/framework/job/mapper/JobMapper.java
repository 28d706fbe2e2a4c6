/*
 * Converts a domain Job into a JobEntity for the network layer. Fields are copied one to one,
 * dates are rendered with dateToString, and the type and status enums become title-case text.
 */
package com.app.yardbook.framework.job.mapper;

import com.app.yardbook.framework.job.JobEntity;
import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.job.JobType;

public class JobMapper extends BaseMapper<Job, JobEntity> {

    @Override
    public JobEntity map(Job object) {
        // The getDirty and getDirtyStartDate sync flags are not copied, so the stored row carries
        // them but the entity does not.
        JobEntity job = new JobEntity();
        job.setId(object.getId());
        job.setCustomerId(object.getCustomerId());
        job.setPropertyId(object.getPropertyId());
        job.setType(getJobType(object.getType()));
        job.setBillable(object.isBillable());
        job.setName(object.getName());
        job.setDetail(object.getDetail());
        job.setEndTime(dateToString(object.getEndTime()));
        job.setCreatedAt(dateToString(object.getCreatedAt()));
        job.setUpdatedAt(dateToString(object.getUpdatedAt()));
        job.setDuration(object.getDuration());
        job.setStartDate(dateToString(object.getStartDate()));
        job.setNum(object.getNum());
        job.setStatus(getStatus(object.getStatus()));
        job.setCompletedAt(dateToString(object.getCompletedAt()));
        job.setEquipmentName(object.getEquipmentName());
        job.setCrewName(object.getCrewName());
        job.setCrewId(object.getCrewId());
        job.setEmployeeName(object.getEmployeeName());
        job.setCompletedByUserName(object.getCompletedByUserName());
        job.setParentId(object.getParentId());
        return job;
    }

    private String getJobType(JobType type) {
        // Title-case output such as "Visit" is what JobEntityMapper upper-cases back into VISIT,
        // so a round trip keeps the type. Unlisted constants become "Job", and a null type throws
        // NullPointerException.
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
        // This mirrors JobEntityMapper's status parsing: CANCELLED is sent as "Cancelled",
        // unlisted constants become "Active", and a null status throws NullPointerException.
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
