package com.app.yardbook.presentation.shared.event;

/**
 * Posted on the event bus when an operation fails; the base activity and fragment report it.
 */
public class ErrorEvent {
    private final Throwable throwable;

    public ErrorEvent(Throwable throwable) {
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
