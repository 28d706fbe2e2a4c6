package com.app.yardbook.framework.shared.specification;

import com.bribedor.domain.Dirty;

/**
 * The rows of one table that have local changes not yet sent to the server (dirty other than
 * SYNCED; NULL counts as synced).
 */
public class GetNotSyncedObjectsSqlSpecification implements ParameterizedSqlSpecification {

    private final String tableName;

    public GetNotSyncedObjectsSqlSpecification(String tableName) {
        this.tableName = tableName;
    }

    @Override
    public String toSQLRequest() {
        return "SELECT * FROM " + tableName + " WHERE dirty IS NOT NULL AND dirty != ?";
    }

    @Override
    public String[] getSQLArguments() {
        return new String[]{String.valueOf(Dirty.SYNCED.ordinal())};
    }
}
