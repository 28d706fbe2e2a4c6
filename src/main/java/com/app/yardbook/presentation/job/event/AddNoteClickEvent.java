package com.app.yardbook.presentation.job.event;

/**
 * Event asking to add a note.
 */
public class AddNoteClickEvent {
}
