/*
 * Wraps one Note, set in the constructor and returned as is by getNote.
 */
package com.app.yardbook.presentation.note.event;

import com.bribedor.domain.note.Note;

/**
 * Event carrying an edited note.
 */
public class UpdateNoteEvent {

    private Note note;

    public UpdateNoteEvent(Note note) {
        this.note = note;
    }

    public Note getNote() {
        return note;
    }
}
