/*
 * Carries one date value, set at construction and read back through its only getter.
 */
package com.app.yardbook.presentation.job.event;

import org.joda.time.DateTime;

public class BrowsedDateChangedEvent {

    private DateTime dateTime;

    public BrowsedDateChangedEvent(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public DateTime getDateTime() {
        return dateTime;
    }
}
