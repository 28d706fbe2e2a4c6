package com.app.yardbook.presentation.expense.event;

/**
 * Asks the host to let the user pick a receipt photo.
 */
public class AddExpensePhotoClickEvent {
}
