package com.app.yardbook.utils;

import android.content.Context;

import com.app.yardbook.AppPreferences;
import com.orhanobut.hawk.Hawk;

/**
 * Forgets the signed-in state: every app preference and the access token kept in Hawk.
 */
public class PreferenceCleaner {

    public static void clear(Context context) {
        new AppPreferences(context).clear();
        Hawk.deleteAll();
    }

    private PreferenceCleaner() {
    }
}
