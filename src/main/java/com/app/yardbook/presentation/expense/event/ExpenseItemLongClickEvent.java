package com.app.yardbook.presentation.expense.event;

import com.bribedor.domain.expense.Expense;

/**
 * Carries the expense whose row was long-pressed.
 */
public class ExpenseItemLongClickEvent {

    private Expense expense;

    public ExpenseItemLongClickEvent(Expense expense) {
        this.expense = expense;
    }

    public Expense getExpense() {
        return expense;
    }
}
