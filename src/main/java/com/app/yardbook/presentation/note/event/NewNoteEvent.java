package com.app.yardbook.presentation.note.event;

/**
 * Event carrying the text of a new note.
 */
public class NewNoteEvent {

    private String text;

    public NewNoteEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
