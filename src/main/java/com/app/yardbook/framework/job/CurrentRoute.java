package com.app.yardbook.framework.job;

import com.bribedor.domain.route.Route;

/**
 * The route the user is viewing the jobs of, shared by the job list and the map; null when the
 * jobs of a day are shown instead.
 */
public final class CurrentRoute {

    private static final CurrentRoute INSTANCE = new CurrentRoute();

    private Route route;

    private CurrentRoute() { }

    public static CurrentRoute getInstance() {
        return INSTANCE;
    }

    public Route getRoute() {
        return route;
    }

    public void setRoute(Route route) {
        this.route = route;
    }
}
