package com.app.yardbook.presentation.timeclock.event;

import com.bribedor.domain.job.Job;

/**
 * Carries the job the user picked from a timesheet job list.
 */
public class TimesheetJobItemClickEvent {

    private Job job;

    public TimesheetJobItemClickEvent(Job job) {
        this.job = job;
    }

    public Job getJob() {
        return job;
    }
}
