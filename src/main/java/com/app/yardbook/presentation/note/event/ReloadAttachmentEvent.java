package com.app.yardbook.presentation.note.event;

/**
 * Event asking to fetch an attachment whose link expired.
 */
public class ReloadAttachmentEvent {

    private long id;
    private int position;

    public ReloadAttachmentEvent(long id, int position) {
        this.id = id;
        this.position = position;
    }

    public long getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }
}
