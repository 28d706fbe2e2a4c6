/*
 * Tells synchronously whether the device is online; some repositories check it before server
 * calls.
 */
package com.bribedor.data;

public interface NetworkStateProvider {

  boolean isConnected();
}
