package com.app.yardbook.presentation.note.event;

/**
 * Event asking to add an attachment.
 */
public class AddAttachmentEvent {
}
