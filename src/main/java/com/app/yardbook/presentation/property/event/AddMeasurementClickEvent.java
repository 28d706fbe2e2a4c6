package com.app.yardbook.presentation.property.event;

import com.bribedor.domain.property.Property;

/**
 * Asks for a new measurement of this property.
 */
public class AddMeasurementClickEvent {

    private Property property;

    public AddMeasurementClickEvent(Property property) {
        this.property = property;
    }

    public Property getProperty() {
        return property;
    }
}
