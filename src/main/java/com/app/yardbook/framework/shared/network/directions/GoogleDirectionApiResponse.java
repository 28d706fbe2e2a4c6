package com.app.yardbook.framework.shared.network.directions;

import com.app.yardbook.utils.GoogleDirectionsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of a Directions answer: its status ("OK" when a route was found) and the routes.
 */
public class GoogleDirectionApiResponse {

    private String status;
    private List<DirectionApiRoute> routes = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public List<DirectionApiRoute> getRoutes() {
        return routes;
    }

    /**
     * Decodes a step's encoded polyline with the app's one decoder.
     */
    public static class PolyUtil extends GoogleDirectionsUtil.PolyUtil {
    }
}
