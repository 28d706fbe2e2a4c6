/*
 * Supplies the query and arguments for one property's photos that are not marked DELETED, sorted
 * by createdAt.
 */
package com.app.yardbook.framework.photo.persistence;

import com.app.yardbook.framework.shared.specification.ParameterizedSqlSpecification;
import com.bribedor.domain.Dirty;

/**
 * The photos of one property (not marked deleted), oldest first.
 */
public class GetPhotosByPropertyIdSqlSpecification implements ParameterizedSqlSpecification {

    private final long propertyId;

    public GetPhotosByPropertyIdSqlSpecification(long propertyId) {
        this.propertyId = propertyId;
    }

    @Override
    public String toSQLRequest() {
        // dirty IS NULL keeps rows that were never marked, since NULL != ? is never true in SQL
        // and would drop them.
        return "SELECT * FROM photos WHERE propertyId = ? AND (dirty IS NULL OR dirty != ?) ORDER BY createdAt";
    }

    @Override
    public String[] getSQLArguments() {
        return new String[]{String.valueOf(propertyId), String.valueOf(Dirty.DELETED.ordinal())};
    }
}
