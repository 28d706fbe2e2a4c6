package com.app.yardbook.presentation.job.event;

/**
 * Event telling that the selected jobs were rescheduled.
 */
public class RescheduleCompletedEvent {
}
