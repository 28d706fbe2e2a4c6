/*
 * Holds the app's custom MAPS_RECEIVE permission name as a string constant.
 */
package com.app.yardbook;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        public static final String MAPS_RECEIVE = "com.app.yardbook.permission.MAPS_RECEIVE";

        public permission() {
        }
    }
}
