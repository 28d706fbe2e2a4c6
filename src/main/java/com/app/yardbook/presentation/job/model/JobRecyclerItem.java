/*
 * One row of a job list: either a job entry or a titled section header. Each factory calls its own
 * private constructor, which sets the header flag, so items carry a null title and headers a null
 * job; check isSectionHeader before reading either.
 */
package com.app.yardbook.presentation.job.model;

import com.bribedor.domain.job.Job;

public class JobRecyclerItem {

    public static JobRecyclerItem createItem(Job job) {
        return new JobRecyclerItem(job);
    }

    public static JobRecyclerItem createHeader(String title) {
        return new JobRecyclerItem(title);
    }

    private Job job;
    private String title;
    private boolean isSectionHeader;

    private JobRecyclerItem(Job job) {
        this.job = job;
        isSectionHeader = false;
    }

    private JobRecyclerItem(String title) {
        this.title = title;
        isSectionHeader = true;
    }

    public Job getJob() {
        return job;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSectionHeader() {
        return isSectionHeader;
    }
}
