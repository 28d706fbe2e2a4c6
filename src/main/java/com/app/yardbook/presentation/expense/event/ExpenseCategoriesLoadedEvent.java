package com.app.yardbook.presentation.expense.event;

import java.util.List;

/**
 * Carries the category suggestions for the expense editor.
 */
public class ExpenseCategoriesLoadedEvent {

    private List<String> categories;

    public ExpenseCategoriesLoadedEvent(List<String> categories) {
        this.categories = categories;
    }

    public List<String> getCategories() {
        return categories;
    }
}
