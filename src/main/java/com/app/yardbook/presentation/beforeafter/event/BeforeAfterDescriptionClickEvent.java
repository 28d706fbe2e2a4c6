package com.app.yardbook.presentation.beforeafter.event;

/**
 * Event asking to edit the before or after description.
 */
public class BeforeAfterDescriptionClickEvent {

    private int titleResId;
    private String description;

    public BeforeAfterDescriptionClickEvent(int titleResId, String description) {
        this.titleResId = titleResId;
        this.description = description;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public String getDescription() {
        return description;
    }
}
