package com.app.yardbook.presentation.note.event;

import android.view.View;
import com.bribedor.domain.note.Note;

/**
 * Event for a long press on a note.
 */
public class NoteItemLongClickEvent {

    private View view;
    private Note note;

    public NoteItemLongClickEvent(View view, Note note) {
        this.view = view;
        this.note = note;
    }

    public Note getNote() {
        return note;
    }
}
