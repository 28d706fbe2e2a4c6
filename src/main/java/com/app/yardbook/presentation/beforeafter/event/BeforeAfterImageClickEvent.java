package com.app.yardbook.presentation.beforeafter.event;

/**
 * Event asking to pick the before or after image.
 */
public class BeforeAfterImageClickEvent {
}
