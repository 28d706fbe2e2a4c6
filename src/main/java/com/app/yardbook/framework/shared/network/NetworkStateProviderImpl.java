/*
 * Answers one yes-or-no connectivity question from ConnectivityManager's active network, fresh on
 * each call.
 */
package com.app.yardbook.framework.shared.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bribedor.data.NetworkStateProvider;

/**
 * Tells whether the device has a network connection right now.
 */
public class NetworkStateProviderImpl implements NetworkStateProvider {

    private final Context context;

    public NetworkStateProviderImpl(Context context) {
        // Keeping the application context means the provider does not hold on to an Activity that
        // may have been passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline, and a network that is
        // still connecting also gives false.
        NetworkInfo networkInfo = manager != null ? manager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }
}
