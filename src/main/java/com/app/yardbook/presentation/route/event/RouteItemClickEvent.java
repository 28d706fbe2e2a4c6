package com.app.yardbook.presentation.route.event;

import com.bribedor.domain.route.Route;

/**
 * Event for a tap on a route row.
 */
public class RouteItemClickEvent {

    private Route route;

    public RouteItemClickEvent(Route route) {
        this.route = route;
    }

    public Route getRoute() {
        return route;
    }
}
