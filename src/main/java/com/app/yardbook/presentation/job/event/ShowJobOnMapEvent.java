package com.app.yardbook.presentation.job.event;

import com.bribedor.domain.job.Job;

/**
 * Event asking to show a job on a map.
 */
public class ShowJobOnMapEvent {

    private Job job;

    public ShowJobOnMapEvent(Job job) {
        this.job = job;
    }

    public Job getJob() {
        return job;
    }
}
