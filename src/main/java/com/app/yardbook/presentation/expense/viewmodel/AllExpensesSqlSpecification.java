package com.app.yardbook.presentation.expense.viewmodel;

import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.Dirty;

/**
 * Every expense not marked deleted, the latest date first.
 */
public class AllExpensesSqlSpecification implements SqlSpecification {

    @Override
    public String toSQLRequest() {
        return "SELECT * FROM expenses WHERE dirty IS NULL OR dirty <> " + Dirty.DELETED.ordinal() + " ORDER BY date DESC";
    }
}
