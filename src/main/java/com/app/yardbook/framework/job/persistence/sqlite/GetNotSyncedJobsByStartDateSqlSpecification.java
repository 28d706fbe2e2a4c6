package com.app.yardbook.framework.job.persistence.sqlite;

import com.app.yardbook.framework.shared.specification.ParameterizedSqlSpecification;
import com.bribedor.domain.DirtyStartDate;

/**
 * The jobs rescheduled locally whose new start date the server has not been told yet.
 */
public class GetNotSyncedJobsByStartDateSqlSpecification implements ParameterizedSqlSpecification {

    @Override
    public String toSQLRequest() {
        return "SELECT * FROM jobs WHERE dirtyStartDate = ?";
    }

    @Override
    public String[] getSQLArguments() {
        return new String[]{String.valueOf(DirtyStartDate.UPDATED.ordinal())};
    }
}
