package com.bribedor.data.measurement;

import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.measurement.GeoCode;
import com.bribedor.domain.measurement.Measurement;

/**
 * The body of a new area measurement; the outline goes as a JSON array of {"lat", "lng"} points,
 * the form the device stores it in.
 */
public class PostMeasurementSpecification extends MapSpecification {

  private final Measurement measurement;

  public PostMeasurementSpecification(Measurement measurement) {
    this.measurement = measurement;
    putId("customer_id", measurement.getCustomerId());
    putId("property_id", measurement.getPropertyId());
    put("name", measurement.getName());
    put("note", measurement.getNote());
    put("address", measurement.getAddress());
    put("zoom", String.valueOf(measurement.getZoom()));
    put("area_size", String.valueOf(measurement.getAreaSize()));

    StringBuilder geoCodes = new StringBuilder("[");
    for (GeoCode geoCode : measurement.getGeoCodes()) {
      if (geoCodes.length() > 1) {
        geoCodes.append(',');
      }
      geoCodes.append("{\"lat\":").append(geoCode.getLatitude())
        .append(",\"lng\":").append(geoCode.getLongitude()).append('}');
    }
    put("geo_codes", geoCodes.append(']').toString());
  }

  public Measurement getMeasurement() {
    return measurement;
  }
}
