package com.app.yardbook.presentation.job.event;

/**
 * Event telling that the open job was deleted.
 */
public class JobDeletedEvent {
}
