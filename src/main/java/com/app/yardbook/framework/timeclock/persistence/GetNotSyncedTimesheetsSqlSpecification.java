package com.app.yardbook.framework.timeclock.persistence;

import com.app.yardbook.framework.shared.specification.ParameterizedSqlSpecification;
import com.bribedor.domain.Dirty;

/**
 * The timesheets with local changes not yet sent to the server, the running one included (the
 * sync then gives it its server id), oldest clock-in first.
 */
public class GetNotSyncedTimesheetsSqlSpecification implements ParameterizedSqlSpecification {

    @Override
    public String toSQLRequest() {
        return "SELECT * FROM timesheets WHERE dirty IS NOT NULL AND dirty != ? ORDER BY inTime";
    }

    @Override
    public String[] getSQLArguments() {
        return new String[]{String.valueOf(Dirty.SYNCED.ordinal())};
    }
}
