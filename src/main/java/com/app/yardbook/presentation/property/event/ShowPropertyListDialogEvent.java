package com.app.yardbook.presentation.property.event;

import com.bribedor.domain.property.Property;
import java.util.List;

/**
 * Asks the screen to let the user pick one of these properties.
 */
public class ShowPropertyListDialogEvent {

    private List<Property> properties;

    public ShowPropertyListDialogEvent(List<Property> properties) {
        this.properties = properties;
    }

    public List<Property> getProperties() {
        return properties;
    }
}
