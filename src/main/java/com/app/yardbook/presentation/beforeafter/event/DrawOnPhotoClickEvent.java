package com.app.yardbook.presentation.beforeafter.event;

/**
 * Event asking to draw on an image.
 */
public class DrawOnPhotoClickEvent {

    private String imageLink;

    public DrawOnPhotoClickEvent(String imageLink) {
        this.imageLink = imageLink;
    }

    public String getImageLink() {
        return imageLink;
    }
}
