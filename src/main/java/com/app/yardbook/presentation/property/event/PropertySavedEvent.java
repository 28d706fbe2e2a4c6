package com.app.yardbook.presentation.property.event;

/**
 * Posted once a property has been stored.
 */
public class PropertySavedEvent {
}
