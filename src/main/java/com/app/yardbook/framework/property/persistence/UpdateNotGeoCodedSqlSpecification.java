package com.app.yardbook.framework.property.persistence;

import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.Dirty;

/**
 * Run at the end of a sync: synced properties that have no location yet (latitude and longitude
 * 0 or NULL) are marked UPDATED, so the next sync sends them again for the server to geocode.
 * An UPDATE statement, run with execSQL.
 */
public class UpdateNotGeoCodedSqlSpecification implements SqlSpecification {

    @Override
    public String toSQLRequest() {
        return "UPDATE properties SET dirty = " + Dirty.UPDATED.ordinal()
                + " WHERE (dirty IS NULL OR dirty = " + Dirty.SYNCED.ordinal() + ")"
                + " AND IFNULL(latitude, 0) = 0 AND IFNULL(longitude, 0) = 0";
    }
}
