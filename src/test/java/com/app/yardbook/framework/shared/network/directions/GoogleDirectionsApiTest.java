/*
 * Asks the directions API, as provided by Injection, for a route from an origin through one
 * waypoint to a destination. It then rebuilds the route's path by decoding every step's encoded
 * polyline with the app's PolyUtil. AppDriver sets up the environment before each test and tears
 * it down after, and the request runs against whatever server that setup points the API at.
 */
package com.app.yardbook.framework.shared.network.directions;

import static org.junit.Assert.assertEquals;

import com.app.yardbook.Injection;
import com.app.yardbook.testutil.AppDriver;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The job map's route: Injection's GoogleDirectionsApi asked as JobMapViewModel asks it, the
 * answer's step polylines decoded with the app's decoder.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleDirectionsApiTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.tearDown();
    }

    @Test
    public void aRouteThroughTheWaypointHasOneLegPerStretchAndItsPolylinesGoThroughTheStops() throws Exception {
        // These are the query options the job map sends. Each map entry becomes one request
        // parameter, and a fixed key is enough for the test setup.
        Map<String, String> options = new HashMap<>();
        options.put("key", "test-key");
        options.put("origin", "30.2672,-97.7431");
        options.put("waypoints", "30.3072,-97.7560");
        options.put("destination", "30.4000,-97.7000");
        options.put("sensor", "false");
        options.put("mode", "driving");

        GoogleDirectionApiResponse response = Injection.getGoogleDirectionsApi().loadRoute(options).blockingFirst();

        assertEquals("OK", response.getStatus());
        List<DirectionApiLeg> legs = response.getRoutes().get(0).getLegs();
        // A route with one waypoint has two stretches, origin to waypoint and waypoint to
        // destination, so two legs are expected.
        assertEquals(2, legs.size());
        List<LatLng> path = new ArrayList<>();
        for (DirectionApiLeg leg : legs) {
            for (DirectionApiStep step : leg.getSteps()) {
                path.addAll(GoogleDirectionApiResponse.PolyUtil.decode(step.getPolyline().getPoints()));
            }
        }
        // The waypoint appears twice because the first leg ends at it and the second leg starts at
        // it, and the decoded points are appended leg by leg without removing duplicates. The 1e-5
        // tolerance matches the five-decimal precision of the encoded polyline format.
        double[][] stops = {{30.2672, -97.7431}, {30.3072, -97.7560}, {30.3072, -97.7560}, {30.4000, -97.7000}};
        assertEquals(stops.length, path.size());
        for (int i = 0; i < stops.length; i++) {
            assertEquals(stops[i][0], path.get(i).latitude, 1e-5);
            assertEquals(stops[i][1], path.get(i).longitude, 1e-5);
        }
    }
}
