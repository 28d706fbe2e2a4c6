package com.app.yardbook.presentation.job.event;

import com.bribedor.domain.job.JobFilter;

/**
 * Event carrying the job filter that was just saved.
 */
public class JobFilterUpdatedEvent {

    private JobFilter jobFilter;

    public JobFilterUpdatedEvent(JobFilter jobFilter) {
        this.jobFilter = jobFilter;
    }

    public JobFilter getJobFilter() {
        return jobFilter;
    }
}
