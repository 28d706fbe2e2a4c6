package com.app.yardbook.framework.shared.network.directions;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Google's Directions web service, relative to its base URL (key, origin, destination, waypoints,
 * sensor and mode as query keys).
 */
public interface GoogleDirectionsApi {

    @GET("directions/json")
    Observable<GoogleDirectionApiResponse> loadRoute(@QueryMap Map<String, String> options);
}
