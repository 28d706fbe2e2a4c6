/*
 * Converts a network JobEntity into a domain Job. Nullable ids and the billable flag are filled
 * with 0 or false, and the title-case type and status text is parsed back into enums.
 */
package com.app.yardbook.framework.job.mapper;

import com.app.yardbook.framework.job.JobEntity;
import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.job.JobType;

import java.util.Locale;

public class JobEntityMapper extends BaseMapper<JobEntity, Job> {

    @Override
    public Job map(JobEntity object) throws IllegalStateException {
        Job job = new Job(object.getId());
        job.setCustomerId(object.getCustomerId() != null ? object.getCustomerId() : 0);
        job.setPropertyId(object.getPropertyId() != null ? object.getPropertyId() : 0);
        // Upper-casing with Locale.ROOT turns "Visit" into "VISIT" whatever the device locale is.
        // A null type leaves the Job's own default, while text with no matching constant makes
        // valueOf throw IllegalArgumentException.
        if (object.getType() != null) {
            job.setType(JobType.valueOf(object.getType().toUpperCase(Locale.ROOT)));
        }
        job.setBillable(object.isBillable() != null ? object.isBillable() : false);
        job.setName(object.getName());
        job.setDetail(object.getDetail());
        job.setEndTime(stringToDate(object.getEndTime()));
        job.setCreatedAt(stringToDate(object.getCreatedAt()));
        job.setUpdatedAt(stringToDate(object.getUpdatedAt()));
        job.setDuration(object.getDuration());
        job.setStartDate(stringToDate(object.getStartDate()));
        job.setNum(object.getNum());
        if (object.getStatus() != null) {
            job.setStatus(JobStatus.valueOf(object.getStatus().toUpperCase(Locale.ROOT)));
        }
        job.setCompletedAt(stringToDate(object.getCompletedAt()));
        job.setEquipmentName(object.getEquipmentName());
        job.setCrewName(object.getCrewName());
        job.setCrewId(object.getCrewId() != null ? object.getCrewId() : 0);
        job.setEmployeeName(object.getEmployeeName());
        job.setCompletedByUserName(object.getCompletedByUserName());
        // The sync-state fields written by JobContentValuesMapper are not set here, so they keep
        // whatever the Job constructor gives them.
        job.setParentId(object.getParentId() != null ? object.getParentId() : 0);
        return job;
    }
}
