/*
 * Gson model of one route step that keeps only its polyline, whose points string is the step's
 * encoded path.
 */
package com.app.yardbook.framework.shared.network.directions;

public class DirectionApiStep {

    private Polyline polyline;

    public Polyline getPolyline() {
        return polyline;
    }

    /**
     * The step's path as an encoded polyline.
     */
    public static class Polyline {

        private String points;

        public String getPoints() {
            return points;
        }
    }
}
