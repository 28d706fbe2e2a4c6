package com.app.yardbook.presentation.job.event;

import com.bribedor.domain.job.Job;

/**
 * Event asking to change the status of a job swiped in the list.
 */
public class ChangeJobStatusEvent {

    private Job job;

    public ChangeJobStatusEvent(Job job) {
        this.job = job;
    }

    public Job getJob() {
        return job;
    }
}
