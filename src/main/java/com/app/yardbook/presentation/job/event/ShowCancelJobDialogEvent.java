package com.app.yardbook.presentation.job.event;

/**
 * Event asking to confirm the cancelling of a job.
 */
public class ShowCancelJobDialogEvent {
}
