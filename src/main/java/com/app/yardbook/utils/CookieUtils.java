/*
 * Deletes every WebView cookie of the app and picks the cookie API by platform level: API 22 and
 * above uses CookieManager directly, while older levels go through CookieSyncManager.
 */
package com.app.yardbook.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

@SuppressWarnings("deprecation")
public class CookieUtils {

  private static final String DEBUG_TAG = "Bribedor Cookie Util";

  /**
   * Removes all the cookies for the application
   */
  public static void clear(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {

      // For API 22+
      Log.d(DEBUG_TAG, "Using clearCookies code for API >=" + Build.VERSION_CODES.LOLLIPOP_MR1);
      // Removal runs asynchronously with no callback, and flush then persists the cookie store.
      CookieManager.getInstance().removeAllCookies(null);
      CookieManager.getInstance().flush();
    } else {

      // For older APIs
      Log.d(DEBUG_TAG, "Using clearCookies code for API <" + Build.VERSION_CODES.LOLLIPOP_MR1);
      CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
      // startSync and the final sync push the in-memory removals to persistent storage on these
      // older platforms.
      cookieSyncMngr.startSync();
      android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
      cookieManager.removeAllCookie();
      cookieManager.removeSessionCookie();
      cookieSyncMngr.stopSync();
      cookieSyncMngr.sync();
    }
  }

  private CookieUtils() {}
}
