package com.app.yardbook.framework.measurement.persistence;

import com.bribedor.domain.measurement.GeoCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a measurement's outline from the JSON text MeasurementContentValuesMapper writes:
 * [{"lat":..,"lng":..},...].
 */
public final class GeoCodesJson {

    private GeoCodesJson() { }

    /**
     * null or "" gives an empty list. The list is always a new, changeable one.
     */
    public static List<GeoCode> parse(String json) {
        List<GeoCode> geoCodes = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return geoCodes;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject point = array.getJSONObject(i);
                geoCodes.add(new GeoCode(point.getDouble("lat"), point.getDouble("lng")));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not a list of geo codes: " + json, e);
        }
        return geoCodes;
    }
}
