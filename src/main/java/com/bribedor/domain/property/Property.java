/*
 * Holds one customer property: a postal address, coordinates, names, size details, a manager's
 * contact and pricing text. Ids tie it to its customer, to the users who created and last updated
 * it, and to its primary photo. The Customer and Photo objects those ids point at are attached
 * after loading and are not part of toString. Job and Measurement refer to a property by
 * propertyId and can hold the loaded Property. Most descriptive values are kept as free text, not
 * numbers or enums.
 */
package com.bribedor.domain.property;

import com.bribedor.domain.BaseObject;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.photo.Photo;

public class Property extends BaseObject {

  /**
   * The two address lines are separate fields, so code that shows a full address joins them
   * itself.
   */
  private String addressLine1;
  private String addressLine2;
  private String country;
  private String city;
  private String state;
  private String zipCode;
  /**
   * Both coordinates start at 0.0 until set, the same value a point on the equator and the prime
   * meridian would hold.
   */
  private double latitude;
  private double longitude;
  private String name;
  /**
   * Size and lawn size are text, so code that compares or adds them must parse them first.
   */
  private String size;
  private String lawnSize;
  private String billingName;
  /**
   * Only the ids of the creating and updating users are kept here; no user objects are attached.
   */
  private long createdById;
  private long updatedById;
  private String jobDescription;
  private String managerName;
  private String managerContact;
  /**
   * Quantity and price are text too, so their formatting is kept exactly as received.
   */
  private String mulchQuantity;
  private String pricePerCut;
  /**
   * The photo field below is meant to hold the Photo with this id, but the setters do not check
   * that the two agree.
   */
  private long primaryPhotoId;
  /**
   * Free text, unlike the enum JobType.
   */
  private String propertyType;
  /**
   * The customer field below is meant to hold the Customer with this id; setting one does not
   * update the other.
   */
  private long customerId;
  // attached after loading, not stored
  private Customer customer;
  // attached after loading, not stored
  private Photo photo;

  /**
   * The id is fixed at construction and passed to BaseObject.
   */
  public Property(long id) {
    super(id);
  }

  public String getAddressLine1() {
    return addressLine1;
  }

  public void setAddressLine1(String addressLine1) {
    this.addressLine1 = addressLine1;
  }

  public String getAddressLine2() {
    return addressLine2;
  }

  public void setAddressLine2(String addressLine2) {
    this.addressLine2 = addressLine2;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getZipCode() {
    return zipCode;
  }

  public void setZipCode(String zipCode) {
    this.zipCode = zipCode;
  }

  public double getLatitude() {
    return latitude;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getSize() {
    return size;
  }

  public void setSize(String size) {
    this.size = size;
  }

  public String getLawnSize() {
    return lawnSize;
  }

  public void setLawnSize(String lawnSize) {
    this.lawnSize = lawnSize;
  }

  public String getBillingName() {
    return billingName;
  }

  public void setBillingName(String billingName) {
    this.billingName = billingName;
  }

  public long getCreatedById() {
    return createdById;
  }

  public void setCreatedById(long createdById) {
    this.createdById = createdById;
  }

  public long getUpdatedById() {
    return updatedById;
  }

  public void setUpdatedById(long updatedById) {
    this.updatedById = updatedById;
  }

  public String getJobDescription() {
    return jobDescription;
  }

  public void setJobDescription(String jobDescription) {
    this.jobDescription = jobDescription;
  }

  public String getManagerName() {
    return managerName;
  }

  public void setManagerName(String managerName) {
    this.managerName = managerName;
  }

  public String getManagerContact() {
    return managerContact;
  }

  public void setManagerContact(String managerContact) {
    this.managerContact = managerContact;
  }

  public String getMulchQuantity() {
    return mulchQuantity;
  }

  public void setMulchQuantity(String mulchQuantity) {
    this.mulchQuantity = mulchQuantity;
  }

  public String getPricePerCut() {
    return pricePerCut;
  }

  public void setPricePerCut(String pricePerCut) {
    this.pricePerCut = pricePerCut;
  }

  public long getPrimaryPhotoId() {
    return primaryPhotoId;
  }

  public void setPrimaryPhotoId(long primaryPhotoId) {
    this.primaryPhotoId = primaryPhotoId;
  }

  public String getPropertyType() {
    return propertyType;
  }

  public void setPropertyType(String propertyType) {
    this.propertyType = propertyType;
  }

  public long getCustomerId() {
    return customerId;
  }

  public void setCustomerId(long customerId) {
    this.customerId = customerId;
  }

  public Customer getCustomer() {
    return customer;
  }

  public void setCustomer(Customer customer) {
    this.customer = customer;
  }

  public Photo getPhoto() {
    return photo;
  }

  public void setPhoto(Photo photo) {
    this.photo = photo;
  }

  @Override
  public String toString() {
    // The attached customer and photo are left out, so only this object's own fields print.
    return "Property (id: " + getId() +
      ", createdAt: " + getCreatedAt() +
      ", updatedAt: " + getUpdatedAt() +
      ", addressLine1: " + addressLine1 +
      ", addressLine2: " + addressLine2 +
      ", country: " + country +
      ", city: " + city +
      ", state: " + state +
      ", zipCode: " + zipCode +
      ", latitude: " + latitude +
      ", longitude: " + longitude +
      ", name: " + name +
      ", size: " + size +
      ", lawnSize: " + lawnSize +
      ", billingName: " + billingName +
      ", createdById: " + createdById +
      ", updatedById: " + updatedById +
      ", jobDescription: " + jobDescription +
      ", managerName: " + managerName +
      ", managerContact: " + managerContact +
      ", mulchQuantity: " + mulchQuantity +
      ", pricePerCut: " + pricePerCut +
      ", primaryPhotoId: " + primaryPhotoId +
      ", propertyType: " + propertyType +
      ", customerId: " + customerId +
      ", dirty: " + getDirty() + ")";
  }
}
