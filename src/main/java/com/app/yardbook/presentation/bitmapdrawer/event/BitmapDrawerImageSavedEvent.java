package com.app.yardbook.presentation.bitmapdrawer.event;

/**
 * Event carrying the path of a saved drawing.
 */
public class BitmapDrawerImageSavedEvent {

    private String filePath;

    public BitmapDrawerImageSavedEvent(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
