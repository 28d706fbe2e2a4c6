// Stand-in for Google Maps' Polyline (com.google.android.gms.maps.model), part of
// play-services-maps, which needs Play services and is no dependency here. A line of the GoogleMap
// stand-in: it keeps its points and colour.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final GoogleMap map;
    private final List<LatLng> points;
    private final int color;

    public Polyline(GoogleMap map, PolylineOptions options) {
        this.map = map;
        this.points = new ArrayList<>(options.getPoints());
        this.color = options.getColor();
    }

    public void remove() {
        map.getPolylines().remove(this);
    }
}
