/*
 * Rebuilds a domain Measurement from the current row of a measurements cursor using the
 * FromCursorMapper column helpers, and parses the stored outline text back into points.
 */
package com.app.yardbook.framework.measurement.persistence;

import android.database.Cursor;

import com.app.yardbook.framework.job.mapper.FromCursorMapper;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.measurement.Measurement;

/**
 * Reads one measurements row; geoCodes holds the outline as [{"lat":..,"lng":..},...].
 */
public class MeasurementCursorMapper extends FromCursorMapper<Measurement> {

    @Override
    public Measurement map(Cursor cursor) {
        // The cursor must already sit on a row; map reads that row without moving the cursor.
        Measurement measurement = new Measurement(getLong(cursor, "id"));
        measurement.setCustomerId(getLong(cursor, "customerId"));
        measurement.setPropertyId(getLong(cursor, "propertyId"));
        measurement.setName(getString(cursor, "name"));
        measurement.setNote(getString(cursor, "note"));
        measurement.setAddress(getString(cursor, "address"));
        measurement.setZoom(getFloat(cursor, "zoom"));
        measurement.setAreaSize(getFloat(cursor, "areaSize"));
        // The stored outline goes through the same GeoCodesJson.parse as server data. An empty
        // column gives an empty list, and malformed text throws IllegalArgumentException.
        measurement.setGeoCodes(GeoCodesJson.parse(getString(cursor, "geoCodes")));
        measurement.setCreatedAt(stringToDate(getString(cursor, "createdAt")));
        measurement.setUpdatedAt(stringToDate(getString(cursor, "updatedAt")));
        // dirty holds the Dirty ordinal; NULL reads as 0, SYNCED.
        measurement.setDirty(Dirty.values()[getInt(cursor, "dirty")]);
        return measurement;
    }
}
