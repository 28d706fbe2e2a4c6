/*
 * Turns a directions JSON response into a Route holding the first route's bounding corners, the
 * decoded path points of all its legs in order, and the summed leg duration. parseRoute drives the
 * flow: bounds first, then every leg's steps are decoded by PolyUtil. PolyUtil also encodes point
 * lists back into the same text format of zigzag-encoded, five-bit chunked coordinate deltas at a
 * scale of 1e5.
 */
package com.app.yardbook.utils;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoogleDirectionsUtil {

  /**
   * Plain holder filled by parseRoute. steps has no setter and is assigned from within the
   * enclosing class.
   */
  public static class Route {

    private LatLng northEastPosition;
    private LatLng southWestPosition;
    private List<LatLng> steps;
    private int durationInSeconds;

    public LatLng getNorthEastPosition() {
      return northEastPosition;
    }

    public LatLng getSouthWestPosition() {
      return southWestPosition;
    }

    public List<LatLng> getSteps() {
      return steps;
    }

    public int getDurationInSeconds() {
      return durationInSeconds;
    }

    public void setNorthEastPosition(LatLng northEastPosition) {
      this.northEastPosition = northEastPosition;
    }

    public void setSouthWestPosition(LatLng southWestPosition) {
      this.southWestPosition = southWestPosition;
    }

    public void setDuration(int duration) {
      this.durationInSeconds = duration;
    }
  }

  /**
   * Returns null when routes, its first element, or that route's legs are missing, and only the
   * first route is used. Missing bounds do not fail the parse and leave both corners null.
   */
  public static Route parseRoute(JSONObject mainJson) {
    JSONArray routesJson = mainJson.optJSONArray("routes");
    if (routesJson == null) {
      return null;
    }
    JSONObject routeJson = routesJson.optJSONObject(0);
    if (routeJson == null) {
      return null;
    }
    Route route = new Route();
    putBoundsAtTheRouteFromJson(routeJson, route);
    JSONArray legsJson = routeJson.optJSONArray("legs");
    if (legsJson == null) {
      return null;
    }
    obtainRouteSteps(route, legsJson);
    return route;
  }

  private static void putBoundsAtTheRouteFromJson(JSONObject routeJson, Route route) {
    JSONObject boundsJson = routeJson.optJSONObject("bounds");
    if (boundsJson == null) {
      return;
    }
    JSONObject southWestJson = boundsJson.optJSONObject("southwest");
    JSONObject northEastJson = boundsJson.optJSONObject("northeast");
    route.setSouthWestPosition(obtainLatLngPosition(southWestJson));
    route.setNorthEastPosition(obtainLatLngPosition(northEastJson));
  }

  private static LatLng obtainLatLngPosition(JSONObject latLngJson) {
    double lat = latLngJson.optDouble("lat");
    double lng = latLngJson.optDouble("lng");
    return new LatLng(lat, lng);
  }

  /**
   * Steps from every leg go into one list, so the points run from the first leg's start to the
   * last leg's end. A leg that is not an object is skipped, while a leg without steps still adds
   * its duration.
   */
  private static void obtainRouteSteps(Route route, JSONArray legsJson) {
    List<LatLng> decodedSteps = new ArrayList<>();
    int durationSum = 0;
    for (int i = 0; i != legsJson.length(); i++) {
      JSONObject legJson = legsJson.optJSONObject(i);
      if (legJson == null) {
        continue;
      }
      JSONObject durationJson = legJson.optJSONObject("duration");
      if (durationJson != null) {
        // optInt gives 0 when value is absent or not numeric.
        durationSum += durationJson.optInt("value");
      }
      JSONArray stepsJson = legJson.optJSONArray("steps");
      if (stepsJson == null) {
        continue;
      }
      for (int j = 0; j != stepsJson.length(); j++) {
        JSONObject stepJson = stepsJson.optJSONObject(j);
        String encodedPolyline = stepJson.optJSONObject("polyline").optString("points");
        decodedSteps.addAll(PolyUtil.decode(encodedPolyline));
      }
    }
    route.steps = decodedSteps;
    route.setDuration(durationSum);
  }

  private GoogleDirectionsUtil() { }

  public static class PolyUtil {
    /**
     * Each encoded pair is a delta from the previous point, so lat and lng accumulate across the
     * loop and are scaled by 1e-5 into degrees.
     */
    public static List<LatLng> decode(String encodedPolyLine) {

      int len = encodedPolyLine.length();
      final List<LatLng> points = new ArrayList<>();
      int index = 0;
      int lat = 0;
      int lng = 0;

      while (index < len) {
        int result = 1;
        int shift = 0;
        int b;
        do {
          // Subtracting an extra 1 and starting result at 1 sums to the same value as the plain
          // offset-63 chunk decode, and a chunk below 0x1f ends the number. Example: 'A' gives b 1
          // and result 2, a delta of +1; '@' gives result 1, which is odd and becomes ~0, a delta
          // of -1.
          b = encodedPolyLine.charAt(index++) - 63 - 1;
          result += b << shift;
          shift += 5;
        } while (b >= 0x1f);
        lat += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
        result = 1;
        shift = 0;

        do {
          b = encodedPolyLine.charAt(index++) - 63 - 1;
          result += b << shift;
          shift += 5;
        } while (b >= 0x1f);

        lng += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));

        points.add(new LatLng(
          lat * 1e-5,
          lng * 1e-5
        ));
      }
      return points;
    }

    /**
     * Rounds each point to 1e-5 degrees and writes the lat and lng deltas from the previous point,
     * starting from 0,0; an empty list gives an empty string.
     */
    public static String encode(final List<LatLng> points) {
      StringBuffer buffer = new StringBuffer();
      long lastLat = 0;
      long lastLng = 0;

      for (LatLng point : points) {
        long lat = Math.round(point.latitude * 1e5);
        long lng = Math.round(point.longitude * 1e5);

        long dLat = lat - lastLat;
        long dLng = lng - lastLng;

        encode(dLat, buffer);
        encode(dLng, buffer);

        lastLat = lat;
        lastLng = lng;
      }
      return buffer.toString();
    }

    /**
     * Doubling, and inverting negatives, makes the low bit the sign. Five-bit chunks then go out
     * low first, each but the last flagged with 0x20, all offset by 63. Example: 40 becomes 80,
     * written as 'o' (0x30+63) then 'A' (2+63); -1 becomes 1, written as '@'.
     */
    private static void encode(long v, StringBuffer out) {
      long x = v << 1;
      if (v < 0) {
        x = ~x;
      }
      while (x >= 0x20) {
        int chunkChar = (int) (0x20 | (x & 0x1f)) + 63;
        out.append(Character.toChars(chunkChar));
        x >>= 5;
      }
      int lastChunkChar = (int) (x + 63);
      out.append(Character.toChars(lastChunkChar));
    }
  }
}
