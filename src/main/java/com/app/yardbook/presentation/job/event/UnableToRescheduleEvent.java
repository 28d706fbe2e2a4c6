package com.app.yardbook.presentation.job.event;

/**
 * Event telling that a recurring job can't be rescheduled to the chosen day.
 */
public class UnableToRescheduleEvent {
}
