package com.app.yardbook.presentation.job.event;

/**
 * Event asking to warn that days older than 14 days are not shown.
 */
public class Show14DaysWarningEvent {
}
