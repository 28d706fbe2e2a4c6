package com.app.yardbook.presentation.property.event;

import com.bribedor.domain.property.Property;

/**
 * Asks the map to show this property.
 */
public class ShowPropertyOnMapEvent {

    private Property property;

    public ShowPropertyOnMapEvent(Property property) {
        this.property = property;
    }

    public Property getProperty() {
        return property;
    }
}
