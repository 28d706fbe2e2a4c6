package com.app.yardbook.presentation.timeclock.event;

import com.bribedor.domain.job.Job;

/**
 * Asks the host whether the other job, just clocked out of, is completed.
 */
public class ShowAnotherJobCompletionDialogEvent {

    private Job job;

    public ShowAnotherJobCompletionDialogEvent(Job job) {
        this.job = job;
    }

    public Job getJob() {
        return job;
    }
}
