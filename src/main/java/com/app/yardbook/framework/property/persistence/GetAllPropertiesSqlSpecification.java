/*
 * Gives the SQL and its one bound argument for listing properties not marked deleted, sorted
 * without regard to case.
 */
package com.app.yardbook.framework.property.persistence;

import com.app.yardbook.framework.shared.specification.ParameterizedSqlSpecification;
import com.bribedor.domain.Dirty;

/**
 * Every property not marked deleted, by name.
 */
public class GetAllPropertiesSqlSpecification implements ParameterizedSqlSpecification {

    @Override
    public String toSQLRequest() {
        // The IS NULL branch is needed because NULL != ? is never true in SQL, so rows without a
        // dirty value would drop out. addressLine1 breaks ties between equal names.
        return "SELECT * FROM properties WHERE dirty IS NULL OR dirty != ?"
                + " ORDER BY name COLLATE NOCASE, addressLine1 COLLATE NOCASE";
    }

    @Override
    public String[] getSQLArguments() {
        return new String[]{String.valueOf(Dirty.DELETED.ordinal())};
    }
}
