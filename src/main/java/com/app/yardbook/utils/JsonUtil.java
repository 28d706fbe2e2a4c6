/*
 * Wraps a Gson JsonObject and reads typed values by key, turning any failure into a default: an
 * empty string, 0, false, or null for dates.
 */
package com.app.yardbook.utils;

import com.google.gson.JsonObject;

import org.joda.time.DateTime;

public class JsonUtil {

    private JsonObject json;

    public JsonUtil(JsonObject json) {
        this.json = json;
    }


    /**
     * A missing key makes get return null and the call throw. That case, a JSON null, or an array
     * or object value falls back to an empty string, while numbers and booleans come back as their
     * text.
     */
    public String getString(String key) {
        try {
            return json.get(key).getAsString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Numeric strings such as "12" are parsed, but text that is not a number falls back to 0, so
     * callers cannot tell it from a stored 0.
     */
    public int getInt(String key) {
        try {
            return json.get(key).getAsInt();
        } catch (Exception e) {
            return 0;
        }
    }

    public long getLong(String key) {
        try {
            return json.get(key).getAsLong();
        } catch (Exception e) {
            return 0;
        }
    }

    public float getFloat(String key) {
        try {
            return json.get(key).getAsFloat();
        } catch (Exception e) {
            return 0;
        }
    }

    public double getDouble(String key) {
        try {
            return json.get(key).getAsDouble();
        } catch (Exception e) {
            return 0;
        }
    }

    public boolean getBoolean(String key) {
        try {
            return json.get(key).getAsBoolean();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Parses the text with Joda's default ISO parser; missing or unparsable values give null.
     */
    public DateTime getDateTime(String key) {
        try {
            return DateTime.parse(json.get(key).getAsString());
        } catch (Exception e) {
            return null;
        }
    }

    private JsonUtil() {}
}
