/*
 * Copies a server RouteEntity onto a new domain Route, parsing all three date strings through
 * BaseMapper.
 */
package com.app.yardbook.framework.route.network;

import com.app.yardbook.framework.route.RouteEntity;
import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.route.Route;

/**
 * Converts the server's route into the domain Route.
 */
public class RouteEntityMapper extends BaseMapper<RouteEntity, Route> {

    @Override
    public Route map(RouteEntity entity) {
        Route route = new Route(entity.getId());
        route.setName(entity.getName());
        // The plan's date goes through the same ISO-8601 parse as the timestamps. Null or empty
        // text leaves it null, and a NULL date column never matches RoutesByDateSpecification's
        // LIKE.
        route.setDate(stringToDate(entity.getDate()));
        route.setCreatedAt(stringToDate(entity.getCreatedAt()));
        route.setUpdatedAt(stringToDate(entity.getUpdatedAt()));
        return route;
    }
}
