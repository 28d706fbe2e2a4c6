/*
 * Pairs the tapped note with its view, both fixed at construction, while only the note is exposed
 * by a getter.
 */
package com.app.yardbook.presentation.note.event;

import android.view.View;
import com.bribedor.domain.note.Note;

/**
 * Event for a tap on a note.
 */
public class NoteItemClickEvent {

    private View view;
    private Note note;

    public NoteItemClickEvent(View view, Note note) {
        this.view = view;
        this.note = note;
    }

    public Note getNote() {
        return note;
    }
}
