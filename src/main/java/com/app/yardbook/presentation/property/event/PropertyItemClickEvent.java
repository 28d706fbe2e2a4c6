/*
 * Pairs the tapped row's View with its Property; only the Property has a getter, so listeners read
 * just the Property.
 */
package com.app.yardbook.presentation.property.event;

import android.view.View;
import com.bribedor.domain.property.Property;

/**
 * A property row was tapped.
 */
public class PropertyItemClickEvent {

    private View view;
    private Property property;

    /**
     * Both arguments are stored as given, with no null check.
     */
    public PropertyItemClickEvent(View view, Property property) {
        this.view = view;
        this.property = property;
    }

    public Property getProperty() {
        return property;
    }
}
