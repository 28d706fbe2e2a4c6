package com.app.yardbook.presentation.shared.event;

/**
 * Asks the screen to show a progress dialog with the given message.
 */
public class ShowProgressDialogEvent {
    private final int messageResId;

    public ShowProgressDialogEvent(int messageResId) {
        this.messageResId = messageResId;
    }
}
