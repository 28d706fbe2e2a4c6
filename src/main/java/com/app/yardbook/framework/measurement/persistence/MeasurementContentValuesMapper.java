/*
 * Flattens a Measurement into ContentValues keyed by the measurements table's column names, ready
 * for an SQLite insert or update. Geo codes are written as one JSON array string of lat/lng
 * objects, and both timestamps go through the base mapper's dateToString. The dirty state is
 * stored as its enum ordinal, so reordering that enum would change the meaning of rows already
 * stored.
 */
package com.app.yardbook.framework.measurement.persistence;

import android.content.ContentValues;

import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.measurement.GeoCode;
import com.bribedor.domain.measurement.Measurement;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeasurementContentValuesMapper extends BaseMapper<Measurement, ContentValues> {
    @Override
    public ContentValues map(Measurement value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", value.getId());
        contentValues.put("name", value.getName());
        contentValues.put("note", value.getNote());
        contentValues.put("address", value.getAddress());
        contentValues.put("areaSize", value.getAreaSize());
        contentValues.put("zoom", value.getZoom());
        contentValues.put("customerId", value.getCustomerId());
        contentValues.put("propertyId", value.getPropertyId());

        // With an empty list no geoCodes key is put at all. A plain update then keeps the column's
        // old value, while a replace-style insert leaves the column at its default.
        List<GeoCode> geoCodes = value.getGeoCodes();
        if (!geoCodes.isEmpty()) {
            JSONArray waypoints = new JSONArray();

            for (GeoCode geoCode: geoCodes) {
                JSONObject geoCodeJson = new JSONObject();
                // A JSONException drops only the current point and the loop goes on. For example,
                // if the second of three points fails, the stored array holds two objects.
                try {
                    geoCodeJson.put("lat", geoCode.getLatitude());
                    geoCodeJson.put("lng", geoCode.getLongitude());

                    waypoints.put(geoCodeJson);
                } catch (JSONException ignored) {}
            }
            contentValues.put("geoCodes", waypoints.toString());
        }
        contentValues.put("createdAt", dateToString(value.getCreatedAt()));
        contentValues.put("updatedAt", dateToString(value.getUpdatedAt()));
        // Ordinal, not name: the first enum constant is stored as 0, the second as 1, and so on.
        contentValues.put("dirty", value.getDirty().ordinal());
        return contentValues;
    }
}
