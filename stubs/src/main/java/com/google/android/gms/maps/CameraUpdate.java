// Stand-in for Google Maps' CameraUpdate (com.google.android.gms.maps), part of play-services-maps,
// which needs Play services and is no dependency here. An update to a point and zoom, or to bounds:
// the camera then centres on the bounds with the largest zoom that fits them, padding included, in
// the given size (else the map view's; without a size the zoom stays).
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private static final float MAX_ZOOM = 21f;
    private static final double TILE_SIZE = 256;

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int width;
    private final int height;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int width, int height, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    CameraPosition apply(CameraPosition current, View view) {
        if (bounds == null) {
            return new CameraPosition(target, zoom);
        }
        int w = width;
        int h = height;
        if (w <= 0 && view != null) {
            w = view.getWidth();
            h = view.getHeight();
        }
        w -= 2 * padding;
        h -= 2 * padding;
        if (w <= 0 || h <= 0) {
            return new CameraPosition(bounds.getCenter(), current.zoom);
        }
        double lngFraction = (bounds.northeast.longitude - bounds.southwest.longitude) / 360;
        double latFraction = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
        double fit = Math.min(zoomToFit(w, lngFraction), zoomToFit(h, latFraction));
        return new CameraPosition(bounds.getCenter(), (float) fit);
    }

    private static double mercatorY(double latitude) {
        double radians = Math.toRadians(latitude);
        return Math.log(Math.tan(Math.PI / 4 + radians / 2));
    }

    private static double zoomToFit(int pixels, double worldFraction) {
        if (worldFraction <= 0) {
            return MAX_ZOOM;
        }
        return Math.min(MAX_ZOOM, Math.log(pixels / TILE_SIZE / worldFraction) / Math.log(2));
    }
}
