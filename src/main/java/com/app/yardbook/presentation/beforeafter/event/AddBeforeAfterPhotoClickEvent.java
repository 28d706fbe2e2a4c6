package com.app.yardbook.presentation.beforeafter.event;

import com.bribedor.domain.job.Job;

/**
 * Event asking to add a before/after photo set to a job.
 */
public class AddBeforeAfterPhotoClickEvent {

    private Job job;

    public AddBeforeAfterPhotoClickEvent(Job job) {
        this.job = job;
    }

    public Job getJob() {
        return job;
    }
}
