package com.app.yardbook.presentation.property.event;

/**
 * Carries the string resource id of a validation message to show.
 */
public class ValidationMessageEvent {

    private int stringId;

    public ValidationMessageEvent(int stringId) {
        this.stringId = stringId;
    }

    public int getStringId() {
        return stringId;
    }
}
