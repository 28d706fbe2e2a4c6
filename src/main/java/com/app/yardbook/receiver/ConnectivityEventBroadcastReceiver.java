/*
 * Declares a broadcast receiver with the public no-argument constructor the platform needs to
 * create it. Its onReceive takes no action on any intent.
 */
package com.app.yardbook.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityEventBroadcastReceiver extends BroadcastReceiver {

    private static final long ONE_HOUR = 60 * 60 * 1000;

    public ConnectivityEventBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
