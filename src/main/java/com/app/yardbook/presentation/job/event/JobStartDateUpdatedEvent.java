package com.app.yardbook.presentation.job.event;

/**
 * Event telling that a job's new start date was sent.
 */
public class JobStartDateUpdatedEvent {
}
