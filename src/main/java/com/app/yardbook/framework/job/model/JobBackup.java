package com.app.yardbook.framework.job.model;

import org.joda.time.DateTime;

/**
 * A job's start date as it was before a local reschedule, kept so the date can be restored when
 * the server refuses the new one.
 */
public class JobBackup {

    private final long jobId;
    private final DateTime startDate;

    public JobBackup(long jobId, DateTime startDate) {
        this.jobId = jobId;
        this.startDate = startDate;
    }

    public long getJobId() {
        return jobId;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    @Override
    public String toString() {
        return "JobBackup(jobId: " + jobId + ", startDate: " + startDate + ")";
    }
}
