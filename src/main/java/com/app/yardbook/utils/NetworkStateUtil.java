package com.app.yardbook.utils;

import android.content.Context;

/**
 * Answers whether the device is online, for screens that keep one around.
 */
public class NetworkStateUtil {
    private final Context context;

    public NetworkStateUtil(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        return Utils.isConnected(context);
    }
}
