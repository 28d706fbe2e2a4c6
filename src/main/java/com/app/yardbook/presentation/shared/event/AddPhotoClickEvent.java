package com.app.yardbook.presentation.shared.event;

import com.bribedor.domain.property.Property;

/**
 * Asks for a photo to be added to this property.
 */
public class AddPhotoClickEvent {

    private Property property;

    public AddPhotoClickEvent(Property property) {
        this.property = property;
    }
}
