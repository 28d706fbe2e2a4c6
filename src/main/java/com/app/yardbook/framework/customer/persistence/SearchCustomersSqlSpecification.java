package com.app.yardbook.framework.customer.persistence;

import com.app.yardbook.framework.shared.specification.ParameterizedSqlSpecification;
import com.bribedor.domain.Dirty;

/**
 * The customers (not marked deleted) whose first name, last name, full name, business name, email
 * or phone numbers contain the query text, by name.
 */
public class SearchCustomersSqlSpecification implements ParameterizedSqlSpecification {

    private final String query;

    public SearchCustomersSqlSpecification(String query) {
        this.query = query;
    }

    @Override
    public String toSQLRequest() {
        return "SELECT * FROM customers WHERE (dirty IS NULL OR dirty != ?) AND ("
                + "contactFirstName LIKE ? OR contactLastName LIKE ?"
                + " OR (contactFirstName || ' ' || contactLastName) LIKE ? OR businessName LIKE ?"
                + " OR email LIKE ? OR phone LIKE ? OR mobile LIKE ?)"
                + " ORDER BY contactFirstName COLLATE NOCASE, contactLastName COLLATE NOCASE";
    }

    @Override
    public String[] getSQLArguments() {
        String like = "%" + query + "%";
        return new String[]{String.valueOf(Dirty.DELETED.ordinal()), like, like, like, like, like, like, like};
    }
}
