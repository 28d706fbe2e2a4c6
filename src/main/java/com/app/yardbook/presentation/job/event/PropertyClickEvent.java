package com.app.yardbook.presentation.job.event;

/**
 * Event asking to open a property.
 */
public class PropertyClickEvent {

    private long propertyId;

    public PropertyClickEvent(long propertyId) {
        this.propertyId = propertyId;
    }

    public long getPropertyId() {
        return propertyId;
    }
}
