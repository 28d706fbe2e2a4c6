package com.app.yardbook.presentation.job.event;

import com.bribedor.domain.route.Route;

/**
 * Event carrying the route picked in the route list.
 */
public class RouteSelectedEvent {

    private Route route;

    public RouteSelectedEvent(Route route) {
        this.route = route;
    }

    public Route getRoute() {
        return route;
    }
}
