/*
 * Gives a parameterized SQL query for one route's stops not marked deleted, with the arguments
 * that bind it.
 */
package com.app.yardbook.framework.route.persistence;

import com.app.yardbook.framework.shared.specification.ParameterizedSqlSpecification;
import com.bribedor.domain.Dirty;

/**
 * The stops of one route (not marked deleted), in their order.
 */
public class RouteItemsByRouteIdSqlSpecification implements ParameterizedSqlSpecification {

    private final long routeId;

    public RouteItemsByRouteIdSqlSpecification(long routeId) {
        this.routeId = routeId;
    }

    @Override
    public String toSQLRequest() {
        // The parentheses keep the dirty test inside this route, and IS NULL keeps rows with no
        // dirty value since NULL != ? is never true. Stops with equal positions come back in no
        // set order.
        return "SELECT * FROM routeItems WHERE routeId = ? AND (dirty IS NULL OR dirty != ?) ORDER BY position";
    }

    @Override
    public String[] getSQLArguments() {
        return new String[]{String.valueOf(routeId), String.valueOf(Dirty.DELETED.ordinal())};
    }
}
