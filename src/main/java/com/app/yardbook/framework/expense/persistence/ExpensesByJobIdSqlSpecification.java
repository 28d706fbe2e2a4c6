/*
 * Supplies the query for one job's expenses. It leaves out rows whose dirty column holds the
 * DELETED ordinal and keeps rows where it is NULL. Rows sort by date descending, and createdAt
 * descending breaks ties between expenses with the same date.
 */
package com.app.yardbook.framework.expense.persistence;

import com.app.yardbook.framework.shared.specification.ParameterizedSqlSpecification;
import com.bribedor.domain.Dirty;

/**
 * The expenses of one job (not marked deleted), newest first.
 */
public class ExpensesByJobIdSqlSpecification implements ParameterizedSqlSpecification {

    private final long jobId;

    public ExpensesByJobIdSqlSpecification(long jobId) {
        this.jobId = jobId;
    }

    @Override
    public String toSQLRequest() {
        return "SELECT * FROM expenses WHERE jobId = ? AND (dirty IS NULL OR dirty != ?) ORDER BY date DESC, createdAt DESC";
    }

    @Override
    public String[] getSQLArguments() {
        return new String[]{String.valueOf(jobId), String.valueOf(Dirty.DELETED.ordinal())};
    }
}
