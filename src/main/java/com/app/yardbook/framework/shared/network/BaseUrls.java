package com.app.yardbook.framework.shared.network;

import com.app.yardbook.framework.weather.WeatherApi;

/**
 * The base URLs of the hosts the app calls. Each one is read from a Java system property, so a run
 * or a test can point it at another server; without the property the app's own URL is used.
 */
public final class BaseUrls {

    public static final String SERVER_URL_PROPERTY = "yardbook.server.url";
    public static final String DIRECTIONS_URL_PROPERTY = "yardbook.directions.url";
    public static final String WEATHER_URL_PROPERTY = "yardbook.weather.url";

    private BaseUrls() { }

    /**
     * The company server (REST API and OAuth pages). Ends with '/'.
     */
    public static String server() {
        return System.getProperty(SERVER_URL_PROPERTY, "https://www.gardenapp.example/");
    }

    /**
     * Google's Directions web service. Ends with '/'.
     */
    public static String directions() {
        return System.getProperty(DIRECTIONS_URL_PROPERTY, "https://maps.googleapis.com/maps/api/");
    }

    /**
     * The weather web service. Ends with '/'.
     */
    public static String weather() {
        return System.getProperty(WEATHER_URL_PROPERTY, WeatherApi.BASE_URL);
    }
}
