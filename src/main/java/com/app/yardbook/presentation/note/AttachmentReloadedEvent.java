package com.app.yardbook.presentation.note;

import com.bribedor.domain.note.Note;

/**
 * Event carrying an attachment whose link was fetched again.
 */
public class AttachmentReloadedEvent {

    private Note note;
    private int position;

    public AttachmentReloadedEvent(Note note, int position) {
        this.note = note;
        this.position = position;
    }

    public Note getNote() {
        return note;
    }

    public int getPosition() {
        return position;
    }
}
