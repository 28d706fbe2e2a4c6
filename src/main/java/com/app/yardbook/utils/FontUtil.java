/*
 * Loads typefaces from app assets by asset path and keeps them in a process-wide cache, so each
 * font file is read once. The cache lock covers both the lookup and the load, so concurrent
 * callers asking for a font not yet loaded wait instead of loading it twice.
 */
package com.app.yardbook.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.Hashtable;

public class FontUtil {

    private static final String DEBUG_TAG = "FontUtil";
    private static final Hashtable<String, Typeface> cache = new Hashtable<>();

    public static final String ROBOTO_BOLD = "font/roboto_bold.ttf";
    public static final String ROBOTO_LIGHT = "font/roboto_light.ttf";
    public static final String ROBOTO_MEDIUM = "font/roboto_medium.ttf";
    public static final String ROBOTO_MEDIUM_ITALIC = "font/roboto_medium_italic.ttf";
    public static final String ROBOTO_REGULAR = "font/roboto_regular.ttf";


    public static Typeface get(Context context, String name) {
        synchronized(cache) {
            if(!cache.containsKey(name)) {
                try {
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), name);
                    cache.put(name,typeface);
                } catch (Exception e) {
                    Log.e(DEBUG_TAG,
                            "Could not get typeface '" + name + "' because " + e.getMessage());
                    // Failures are logged but not cached, so a later call retries the load;
                    // callers must handle null.
                    return null;
                }
            }
            return cache.get(name);
        }
    }
}
