/*
 * One latitude and longitude point of a Measurement's outline. There are no setters, so it is
 * fixed once built, and it is Serializable.
 */
package com.bribedor.domain.measurement;

import java.io.Serializable;

public class GeoCode implements Serializable {

  private double latitude;
  private double longitude;

  public GeoCode(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }
}
