package com.app.yardbook.presentation.property.event;

/**
 * Asks for a new property.
 */
public class AddPropertyClickEvent {
}
