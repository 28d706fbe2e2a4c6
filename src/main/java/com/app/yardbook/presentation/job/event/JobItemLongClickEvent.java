/*
 * Holds the long-pressed row's view, its job and its position, all fixed at construction.
 */
package com.app.yardbook.presentation.job.event;

import android.view.View;
import com.bribedor.domain.job.Job;

/**
 * Event for a long press on a job row.
 */
public class JobItemLongClickEvent {

    private View view;
    private Job job;
    private int position;

    public JobItemLongClickEvent(View view, Job job, int position) {
        this.view = view;
        this.job = job;
        this.position = position;
    }

    public Job getJob() {
        return job;
    }

    /**
     * The value is returned exactly as the poster passed it and is not range-checked here.
     */
    public int getPosition() {
        return position;
    }
}
