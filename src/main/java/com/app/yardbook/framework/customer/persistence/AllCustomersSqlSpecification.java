/*
 * Supplies the customer-list query. It takes rows whose dirty column is NULL or differs from the
 * DELETED ordinal, and sorts them by first and then last name, ignoring ASCII case via COLLATE
 * NOCASE.
 */
package com.app.yardbook.framework.customer.persistence;

import com.app.yardbook.framework.shared.specification.ParameterizedSqlSpecification;
import com.bribedor.domain.Dirty;

/**
 * Every customer not marked deleted, by name.
 */
public class AllCustomersSqlSpecification implements ParameterizedSqlSpecification {

    @Override
    public String toSQLRequest() {
        return "SELECT * FROM customers WHERE dirty IS NULL OR dirty != ?"
                + " ORDER BY contactFirstName COLLATE NOCASE, contactLastName COLLATE NOCASE";
    }

    @Override
    public String[] getSQLArguments() {
        return new String[]{String.valueOf(Dirty.DELETED.ordinal())};
    }
}
