/*
 * Gives a parameterized SQL query for one customer's properties not marked deleted, with the
 * arguments that fill it.
 */
package com.app.yardbook.framework.property.persistence;

import com.app.yardbook.framework.shared.specification.ParameterizedSqlSpecification;
import com.bribedor.domain.Dirty;

/**
 * The properties of one customer (not marked deleted), by name.
 */
public class PropertiesByCustomerIdSpecification implements ParameterizedSqlSpecification {

    private final long customerId;

    public PropertiesByCustomerIdSpecification(long customerId) {
        this.customerId = customerId;
    }

    @Override
    public String toSQLRequest() {
        // The parentheses matter because AND binds tighter than OR. Without them, any row whose
        // dirty differs from deleted would match whatever its customer.
        return "SELECT * FROM properties WHERE customerId = ? AND (dirty IS NULL OR dirty != ?) ORDER BY name COLLATE NOCASE, addressLine1 COLLATE NOCASE";
    }

    @Override
    public String[] getSQLArguments() {
        // Argument order follows the placeholders: the customer id first, then the DELETED
        // ordinal.
        return new String[]{String.valueOf(customerId), String.valueOf(Dirty.DELETED.ordinal())};
    }
}
