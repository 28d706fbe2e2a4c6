package com.app.yardbook.presentation.property.event;

/**
 * A property photo at this position was tapped.
 */
public class PhotoItemClickEvent {

    private int position;

    public PhotoItemClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
