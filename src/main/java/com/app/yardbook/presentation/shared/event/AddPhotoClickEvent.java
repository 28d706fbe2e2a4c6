package com.app.yardbook.presentation.shared.event;

import com.bribedor.domain.property.Property;

/**
 * Posted when the user asks to add a photo to a property.
 */
public class AddPhotoClickEvent {
    private final Property property;

    public AddPhotoClickEvent(Property property) {
        this.property = property;
    }
}
