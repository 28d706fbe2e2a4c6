package com.app.yardbook.presentation.expense.event;

import java.util.List;

/**
 * Carries the paid-to suggestions for the expense editor.
 */
public class ExpensePaidToValuesLoadedEvent {

    private List<String> paidToValues;

    public ExpensePaidToValuesLoadedEvent(List<String> paidToValues) {
        this.paidToValues = paidToValues;
    }

    public List<String> getPaidToValues() {
        return paidToValues;
    }
}
