/*
 * Supplies the query and bound arguments for one property's measurements that are not marked
 * DELETED, sorted by createdAt.
 */
package com.app.yardbook.framework.measurement.persistence;

import com.app.yardbook.framework.shared.specification.ParameterizedSqlSpecification;
import com.bribedor.domain.Dirty;

/**
 * The area measurements of one property (not marked deleted), oldest first.
 */
public class GetMeasurementsByPropertyIdSqlSpecification implements ParameterizedSqlSpecification {

    private final long propertyId;

    public GetMeasurementsByPropertyIdSqlSpecification(long propertyId) {
        this.propertyId = propertyId;
    }

    @Override
    public String toSQLRequest() {
        // dirty IS NULL is needed because NULL != ? is never true in SQL, so rows that were never
        // marked would otherwise be dropped.
        return "SELECT * FROM measurements WHERE propertyId = ? AND (dirty IS NULL OR dirty != ?) ORDER BY createdAt";
    }

    @Override
    public String[] getSQLArguments() {
        return new String[]{String.valueOf(propertyId), String.valueOf(Dirty.DELETED.ordinal())};
    }
}
