package com.app.yardbook.presentation.expense.event;

import org.joda.time.DateTime;

/**
 * Asks the host to show a date picker starting at the expense's date.
 */
public class ExpenseDateClickEvent {

    private DateTime date;

    public ExpenseDateClickEvent(DateTime date) {
        this.date = date;
    }

    public DateTime getDate() {
        return date;
    }
}
