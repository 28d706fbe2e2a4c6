package com.app.yardbook.presentation.job.event;

/**
 * Event telling that the server refused a job update with 422.
 */
public class JobUpdate422ErrorEvent {

    private long jobId;

    public JobUpdate422ErrorEvent(long jobId) {
        this.jobId = jobId;
    }

    public long getJobId() {
        return jobId;
    }
}
