package com.app.yardbook.presentation.expense.event;

/**
 * Posted once the edited expense is stored.
 */
public class ExpenseSavedEvent {
}
