package com.app.yardbook.framework.route.persistence;

import com.app.yardbook.framework.shared.specification.ParameterizedSqlSpecification;
import com.bribedor.domain.Dirty;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * The routes (not marked deleted) planned for the day of the given date, by name.
 */
public class RoutesByDateSpecification implements ParameterizedSqlSpecification {

    private final DateTime date;

    public RoutesByDateSpecification(DateTime date) {
        this.date = date;
    }

    @Override
    public String toSQLRequest() {
        // The stored date text starts with its yyyy-MM-dd.
        return "SELECT * FROM routes WHERE date LIKE ? AND (dirty IS NULL OR dirty != ?) ORDER BY name COLLATE NOCASE";
    }

    @Override
    public String[] getSQLArguments() {
        return new String[]{DateTimeFormat.forPattern("yyyy-MM-dd").print(date) + "%",
                String.valueOf(Dirty.DELETED.ordinal())};
    }
}
