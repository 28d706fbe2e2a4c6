package com.app.yardbook.framework.timeclock.persistence;

import com.app.yardbook.framework.shared.specification.ParameterizedSqlSpecification;
import com.bribedor.domain.Dirty;

/**
 * The timesheets with local changes that are complete (clocked out, or entered with hours). A
 * running timesheet stays local until it is clocked out: sync posts only new timesheets, so one
 * posted while running would never get its out time to the server.
 */
public class GetNotSyncedTimesheetsSqlSpecification implements ParameterizedSqlSpecification {

    @Override
    public String toSQLRequest() {
        return "SELECT * FROM timesheets WHERE dirty IS NOT NULL AND dirty != ?"
                + " AND (outTime IS NOT NULL OR hours > 0)";
    }

    @Override
    public String[] getSQLArguments() {
        return new String[]{String.valueOf(Dirty.SYNCED.ordinal())};
    }
}
