package com.app.yardbook.presentation.job.event;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Event carrying the points of a driving route to draw on the map.
 */
public class ShowGoogleDirectionsRouteEvent {

    private List<LatLng> steps;

    public ShowGoogleDirectionsRouteEvent(List<LatLng> steps) {
        this.steps = steps;
    }

    public List<LatLng> getSteps() {
        return steps;
    }
}
