/*
 * Reads every field from the Property once, in the constructor, and stores them as strings, so
 * later changes to the Property do not reach the body; keys whose value is null are dropped by
 * put.
 */
package com.bribedor.data.property;

import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.property.Property;

/**
 * The body of a property sent to the server, for creating it (post) and for changing it (put).
 */
public class PostPropertyMapSpecification extends MapSpecification {

  /**
   * Kept so the repository can read the local id of the sent object.
   */
  private final Property property;

  public PostPropertyMapSpecification(Property property) {
    this.property = property;
    // Left out when the customer id is 0 or below.
    putId("customer_id", property.getCustomerId());
    put("name", property.getName());
    put("address_line1", property.getAddressLine1());
    put("address_line2", property.getAddressLine2());
    put("city", property.getCity());
    put("state", property.getState());
    put("zip_code", property.getZipCode());
    put("country", property.getCountry());
    // String.valueOf never returns null, so latitude and longitude always pass put's null check
    // and are always sent.
    put("latitude", String.valueOf(property.getLatitude()));
    put("longitude", String.valueOf(property.getLongitude()));
    put("property_type", property.getPropertyType());
    put("size", property.getSize());
    put("lawn_size", property.getLawnSize());
    put("mulch_quantity", property.getMulchQuantity());
    put("price_per_cut", property.getPricePerCut());
    put("manager_name", property.getManagerName());
    put("manager_contact", property.getManagerContact());
    put("billing_name", property.getBillingName());
    put("job_description", property.getJobDescription());
  }

  public Property getProperty() {
    return property;
  }
}
