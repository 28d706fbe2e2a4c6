/*
 * Describes a measured area at a customer's property. It holds a name, a note and an address, the
 * outline as a list of GeoCode points, and the zoom and area size as floats. The linked Property
 * can be set after loading, but no getter for it is declared here. The post specification sends
 * the outline as JSON text that starts with "[", and EntityMappersTest stores that text parsed as
 * an array before reading it back.
 */
package com.bribedor.domain.measurement;

import com.bribedor.domain.BaseObject;
import com.bribedor.domain.property.Property;

import java.util.ArrayList;
import java.util.List;

public class Measurement extends BaseObject {

  private long customerId;
  private long propertyId;
  private String name;
  private String note;
  private String address;
  /**
   * Zoom and area size are floats, so they hold about seven significant digits.
   */
  private float zoom;
  private float areaSize;
  // the points of the outline; callers add to and remove from this list
  private List<GeoCode> geoCodes = new ArrayList<>();
  // attached after loading, not stored
  private Property property;

  public Measurement(long id) {
    super(id);
  }

  public long getCustomerId() {
    return customerId;
  }

  public void setCustomerId(long customerId) {
    this.customerId = customerId;
  }

  public long getPropertyId() {
    return propertyId;
  }

  public void setPropertyId(long propertyId) {
    this.propertyId = propertyId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public float getZoom() {
    return zoom;
  }

  public void setZoom(float zoom) {
    this.zoom = zoom;
  }

  public float getAreaSize() {
    return areaSize;
  }

  public void setAreaSize(float areaSize) {
    this.areaSize = areaSize;
  }

  public List<GeoCode> getGeoCodes() {
    return geoCodes;
  }

  public void setGeoCodes(List<GeoCode> geoCodes) {
    this.geoCodes = geoCodes;
  }

  public void setProperty(Property property) {
    this.property = property;
  }

  @Override
  public String toString() {
    // GeoCode declares no toString, so each point prints in Object's default class-and-hash form,
    // not as coordinates.
    return "Measurement (id: " + getId() +
      ", createdAt: " + getCreatedAt() +
      ", updatedAt: " + getUpdatedAt() +
      ", customerId: " + customerId +
      ", propertyId: " + propertyId +
      ", name: " + name +
      ", note: " + note +
      ", address: " + address +
      ", zoom: " + zoom +
      ", areaSize: " + areaSize +
      ", geoCodes: " + geoCodes +
      ", dirty: " + getDirty() + ")";
  }
}
