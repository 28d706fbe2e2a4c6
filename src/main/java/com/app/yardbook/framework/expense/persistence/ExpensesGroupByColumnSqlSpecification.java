package com.app.yardbook.framework.expense.persistence;

import com.app.yardbook.framework.shared.specification.ParameterizedSqlSpecification;
import com.bribedor.domain.Dirty;

/**
 * One expense per distinct non-empty value of a column (such as paidTo or category), the newest
 * one with that value, so its createdAt tells when the value was last used.
 */
public class ExpensesGroupByColumnSqlSpecification implements ParameterizedSqlSpecification {

    private final String column;

    /**
     * @param column a column name of the expenses table, as the code gives it (never user input).
     */
    public ExpensesGroupByColumnSqlSpecification(String column) {
        this.column = column;
    }

    @Override
    public String toSQLRequest() {
        // With MAX() SQLite takes the other columns from the row holding the maximum.
        return "SELECT *, MAX(createdAt) FROM expenses WHERE " + column + " IS NOT NULL AND " + column + " != ''"
                + " AND (dirty IS NULL OR dirty != ?) GROUP BY " + column + " ORDER BY " + column + " COLLATE NOCASE";
    }

    @Override
    public String[] getSQLArguments() {
        return new String[]{String.valueOf(Dirty.DELETED.ordinal())};
    }
}
