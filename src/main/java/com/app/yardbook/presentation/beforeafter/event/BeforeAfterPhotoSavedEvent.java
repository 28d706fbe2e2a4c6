package com.app.yardbook.presentation.beforeafter.event;

/**
 * Event telling that the before/after photo set was saved.
 */
public class BeforeAfterPhotoSavedEvent {
}
