// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics, the Fabric-era crash reporting
// service), which no package registry serves: the calls the app makes are written to android.util.Log.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {

    private static final String TAG = "Crashlytics";

    private Crashlytics() { }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception", throwable);
    }

    public static void setUserIdentifier(String identifier) {
        Log.i(TAG, "User: " + identifier);
    }
}
