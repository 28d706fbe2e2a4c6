/*
 * Immutable carrier of a coordinate pair and a query string, set once in the constructor and read
 * back through getters.
 */
package com.app.yardbook.presentation.job.event;

/**
 * Event asking to show a place in a maps app.
 */
public class ShowOnMapClickEvent {

    private double latitude;
    private double longitude;
    /**
     * This is carried alongside the coordinates, and nothing here combines or validates the two.
     */
    private String query;

    public ShowOnMapClickEvent(double latitude, double longitude, String query) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.query = query;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getQuery() {
        return query;
    }
}
