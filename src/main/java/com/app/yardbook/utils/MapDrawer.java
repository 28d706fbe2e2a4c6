/*
 * Draws on a GoogleMap passed in at construction: markers, red geodesic route lines from point
 * lists or parsed Routes, and camera updates that center on one point or fit a set of positions
 * with density-scaled padding. The list overload returns its Polyline, the Route overload returns
 * nothing. The bounds methods only build a CameraUpdate, which the caller must apply.
 */
package com.app.yardbook.utils;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

public class MapDrawer {

    /**
     * Public default for callers of moveCamera; the methods here take zoom explicitly.
     */
    public static final float DEFAULT_ZOOM = 17.0f;

    private GoogleMap map;

    public MapDrawer(GoogleMap map) {
        this.map = map;
    }

    /**
     * Jumps to the target without animation.
     */
    public void moveCamera(LatLng latLng, float zoom) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
        map.moveCamera(cameraUpdate);
    }

    /**
     * Private overload taking a ready BitmapDescriptor; the public one builds the descriptor from
     * a drawable resource id.
     */
    private Marker drawMarker(LatLng position, String title, String content, BitmapDescriptor icon) {
        return map.addMarker(new MarkerOptions()
                .title(title)
                .snippet(content)
                .position(position)
                .icon(icon));
    }

    public Marker drawMarker(LatLng position, String title, String content, int resourceIcon) {
        return map.addMarker(new MarkerOptions()
                .title(title)
                .snippet(content)
                .position(position)
                .icon(BitmapDescriptorFactory.fromResource(resourceIcon)));

    }

    /**
     * Draws the points in order as one red geodesic line without moving the camera; an empty list
     * adds a line with no points.
     */
    public Polyline drawRouteWithBounds(List<LatLng> rawSteps) {
        PolylineOptions polylineOptions = new PolylineOptions()
                .color(Color.RED)
                .geodesic(true);
        for (LatLng coord : rawSteps) {
            polylineOptions.add(coord);
        }
        return map.addPolyline(polylineOptions);
    }

    /**
     * A null route is ignored, and unlike the list overload the created Polyline is not returned
     * to the caller.
     */
    public void drawRouteWithBounds(GoogleDirectionsUtil.Route route) {
        if (route == null)
            return;

        PolylineOptions polylineOptions = new PolylineOptions()
                .color(Color.RED)
                .geodesic(true);
        for (LatLng coord : route.getSteps()) {
            polylineOptions.add(coord);
        }
        map.addPolyline(polylineOptions);
    }

    /**
     * Null positions are skipped; if none remain, build throws IllegalStateException. Padding is
     * 30 density-independent pixels, for example 60 px at density 2.0.
     */
    public CameraUpdate createBoundsCameraUpdate(Context context, List<LatLng> positions) {
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng position : positions)
            if (position != null) {
                boundsBuilder.include(position);
            }
        final int PADDING = (int) (30 * context.getResources().getDisplayMetrics().density);
        CameraUpdate bounds = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), PADDING);

        return bounds;
    }

    /**
     * Same bounds and padding, but sized for a view of width by height pixels, so it can be built
     * before the map has been laid out.
     */
    public CameraUpdate createBoundsCameraUpdate(Context context, List<LatLng> positions, int width, int height) {
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng position : positions)
            if (position != null) {
                boundsBuilder.include(position);
            }
        final int PADDING = (int) (30 * context.getResources().getDisplayMetrics().density);
        CameraUpdate bounds = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), width, height, PADDING);

        return bounds;
    }
}
