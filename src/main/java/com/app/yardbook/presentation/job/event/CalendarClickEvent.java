/*
 * Wraps an initial date given at construction; there is no setter, so only the getter exposes it.
 */
package com.app.yardbook.presentation.job.event;

import org.joda.time.DateTime;

public class CalendarClickEvent {

    private DateTime initialDate;

    public CalendarClickEvent(DateTime initialDate) {
        this.initialDate = initialDate;
    }

    public DateTime getInitialDate() {
        return initialDate;
    }
}
