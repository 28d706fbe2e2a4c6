package com.app.yardbook.presentation.bitmapdrawer.event;

/**
 * Event carrying the path of a drawing saved to be shared.
 */
public class BitmapDrawerImageSavedBeforeSharingEvent {

    private String filePath;

    public BitmapDrawerImageSavedBeforeSharingEvent(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
