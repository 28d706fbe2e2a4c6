/*
 * Holds one Photo, set in the constructor and returned by getPhoto.
 */
package com.app.yardbook.presentation.property.event;

import com.bribedor.domain.photo.Photo;

/**
 * A property photo was long-pressed.
 */
public class PhotoItemLongClickEvent {

    private Photo photo;

    /**
     * A null photo is stored as given; nothing checks it.
     */
    public PhotoItemLongClickEvent(Photo photo) {
        this.photo = photo;
    }

    public Photo getPhoto() {
        return photo;
    }
}
