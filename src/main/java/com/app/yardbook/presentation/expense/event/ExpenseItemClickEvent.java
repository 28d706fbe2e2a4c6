package com.app.yardbook.presentation.expense.event;

import com.bribedor.domain.expense.Expense;

/**
 * Carries the expense whose row was tapped.
 */
public class ExpenseItemClickEvent {

    private Expense expense;

    public ExpenseItemClickEvent(Expense expense) {
        this.expense = expense;
    }

    public Expense getExpense() {
        return expense;
    }
}
