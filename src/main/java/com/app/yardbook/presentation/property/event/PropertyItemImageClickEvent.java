/*
 * Bundles the tapped ImageView, its row's Property and the row position; getProperty is the only
 * accessor, so listeners read just the Property.
 */
package com.app.yardbook.presentation.property.event;

import android.widget.ImageView;
import com.bribedor.domain.property.Property;

/**
 * The image of a property row was tapped.
 */
public class PropertyItemImageClickEvent {

    private ImageView imageView;
    private Property property;
    private int position;

    /**
     * Values are stored without checks, so a null view or property is kept as is.
     */
    public PropertyItemImageClickEvent(ImageView imageView, Property property, int position) {
        this.imageView = imageView;
        this.property = property;
        this.position = position;
    }

    public Property getProperty() {
        return property;
    }
}
