/*
 * Immutable pairing of a before/after photo set with a position, both fixed in the constructor and
 * read through getters.
 */
package com.app.yardbook.presentation.job.event;

import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

/**
 * Event carrying a before/after photo set whose links were fetched again.
 */
public class BeforeAfterPhotoReloadedEvent {

    private BeforeAfterPhoto beforeAfterPhoto;
    /**
     * The index is stored as the poster gave it and is not checked against any list here.
     */
    private int position;

    public BeforeAfterPhotoReloadedEvent(BeforeAfterPhoto beforeAfterPhoto, int position) {
        this.beforeAfterPhoto = beforeAfterPhoto;
        this.position = position;
    }

    public BeforeAfterPhoto getBeforeAfterPhoto() {
        return beforeAfterPhoto;
    }

    public int getPosition() {
        return position;
    }
}
