package com.app.yardbook.presentation.timeclock.event;

/**
 * Asks the host whether the job just clocked out of is completed.
 */
public class ShowJobCompletionDialogEvent {

    private long jobId;

    public ShowJobCompletionDialogEvent(long jobId) {
        this.jobId = jobId;
    }

    public long getJobId() {
        return jobId;
    }
}
