/*
 * Turns a Gson-read MeasurementEntity into a domain Measurement, putting 0 for absent numbers and
 * parsing the outline text with GeoCodesJson.
 */
package com.app.yardbook.framework.measurement.network;

import com.app.yardbook.framework.measurement.MeasurementEntity;
import com.app.yardbook.framework.measurement.persistence.GeoCodesJson;
import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.measurement.Measurement;

/**
 * Converts the server's measurement into the domain Measurement; geo_codes is parsed into the
 * outline.
 */
public class MeasurementEntityMapper extends BaseMapper<MeasurementEntity, Measurement> {

    @Override
    public Measurement map(MeasurementEntity entity) {
        Measurement measurement = new Measurement(entity.getId());
        // The entity's ids are boxed, so a missing customer_id or property_id becomes 0 rather
        // than null.
        measurement.setCustomerId(entity.getCustomerId() != null ? entity.getCustomerId() : 0);
        measurement.setPropertyId(entity.getPropertyId() != null ? entity.getPropertyId() : 0);
        measurement.setName(entity.getName());
        measurement.setNote(entity.getNote());
        measurement.setAddress(entity.getAddress());
        // zoom and area_size fall back to 0f the same way.
        measurement.setZoom(entity.getZoom() != null ? entity.getZoom() : 0f);
        measurement.setAreaSize(entity.getAreaSize() != null ? entity.getAreaSize() : 0f);
        // A null geo_codes gives an empty outline. Text that is not a list of lat/lng objects
        // makes parse throw IllegalArgumentException, and the whole map fails.
        measurement.setGeoCodes(GeoCodesJson.parse(entity.getGeoCodes()));
        measurement.setCreatedAt(stringToDate(entity.getCreatedAt()));
        measurement.setUpdatedAt(stringToDate(entity.getUpdatedAt()));
        return measurement;
    }
}
