/*
 * Holds a plain mutable customer record on top of BaseObject's id, timestamps and sync state. Each
 * field has a getter and a setter that store and return the value with no checks and no derived
 * values, and toString lists every field. Unset fields keep Java defaults: strings and dates are
 * null, the long ids and the discount are 0, and the flags are false. No member is synchronized,
 * so an instance shared across threads needs outside coordination.
 */
package com.bribedor.domain.customer;

import com.bribedor.domain.BaseObject;

import org.joda.time.DateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * No field is transient, so every field here takes part in Java serialization along with those of
 * BaseObject.
 */
public class Customer extends BaseObject {

  private String contactFirstName;
  private String contactLastName;
  /**
   * Stored as given; no format check is made.
   */
  private String email;
  /**
   * Primitive flags such as this one and prospect default to false and cannot hold an unknown
   * state.
   */
  private boolean emailCustomerWhenJobIsCompleted;
  private String phone;
  private String businessName;
  /**
   * 0 until set; unlike MapSpecification's putId, this class gives 0 no special meaning.
   */
  private long companyId;
  private boolean prospect;
  /**
   * The address parts are separate nullable strings; nothing here joins or checks them.
   */
  private String addressLine1;
  private String addressLine2;
  private String city;
  private String state;
  private String zipCode;
  private String country;
  private String mobile;
  private String fax;
  private String customerSource;
  private String referredBy;
  private String note;
  private String jobDescription;
  private String invoiceDeliveryPreference;
  private String paymentTerm;
  /**
   * Starts as an empty ArrayList, so a new Customer has non-null tags unless setTags is given
   * null.
   */
  private List<String> tags = new ArrayList<>();
  /**
   * A double, so arithmetic on it carries binary rounding; it defaults to 0.0.
   */
  private double discount;
  private long taxRateId;
  private long createdById;
  /**
   * Null until set, like inactiveStartingOn and the inherited timestamps; toString prints such
   * fields as null.
   */
  private DateTime startDate;
  private String autoInvoiceMergeSetting;
  private String uniqueHashString;
  /**
   * A long, so it reads 0 rather than null when never assigned.
   */
  private long primaryCustomerStripeReferenceId;
  private DateTime inactiveStartingOn;
  private long updatedById;

  /**
   * Only the id is taken here and it cannot change later; every other field is filled through
   * setters.
   */
  public Customer(long id) {
    super(id);
  }

  public String getContactFirstName() {
    return contactFirstName;
  }

  public void setContactFirstName(String contactFirstName) {
    this.contactFirstName = contactFirstName;
  }

  public String getContactLastName() {
    return contactLastName;
  }

  public void setContactLastName(String contactLastName) {
    this.contactLastName = contactLastName;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public boolean isEmailCustomerWhenJobIsCompleted() {
    return emailCustomerWhenJobIsCompleted;
  }

  public void setEmailCustomerWhenJobIsCompleted(boolean emailCustomerWhenJobIsCompleted) {
    this.emailCustomerWhenJobIsCompleted = emailCustomerWhenJobIsCompleted;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getBusinessName() {
    return businessName;
  }

  public void setBusinessName(String businessName) {
    this.businessName = businessName;
  }

  public long getCompanyId() {
    return companyId;
  }

  public void setCompanyId(long companyId) {
    this.companyId = companyId;
  }

  public boolean isProspect() {
    return prospect;
  }

  public void setProspect(boolean prospect) {
    this.prospect = prospect;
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

  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public String getFax() {
    return fax;
  }

  public void setFax(String fax) {
    this.fax = fax;
  }

  public String getCustomerSource() {
    return customerSource;
  }

  public void setCustomerSource(String customerSource) {
    this.customerSource = customerSource;
  }

  public String getReferredBy() {
    return referredBy;
  }

  public void setReferredBy(String referredBy) {
    this.referredBy = referredBy;
  }

  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public String getJobDescription() {
    return jobDescription;
  }

  public void setJobDescription(String jobDescription) {
    this.jobDescription = jobDescription;
  }

  public String getInvoiceDeliveryPreference() {
    return invoiceDeliveryPreference;
  }

  public void setInvoiceDeliveryPreference(String invoiceDeliveryPreference) {
    this.invoiceDeliveryPreference = invoiceDeliveryPreference;
  }

  public String getPaymentTerm() {
    return paymentTerm;
  }

  public void setPaymentTerm(String paymentTerm) {
    this.paymentTerm = paymentTerm;
  }

  /**
   * Returns the stored list itself, so callers adding or removing tags change this Customer.
   */
  public List<String> getTags() {
    return tags;
  }

  /**
   * Keeps the caller's list reference without copying, so later changes to that list show up here;
   * null is accepted and replaces the empty default.
   */
  public void setTags(List<String> tags) {
    this.tags = tags;
  }

  public double getDiscount() {
    return discount;
  }

  /**
   * No range check; any value, including a negative one, is stored as given.
   */
  public void setDiscount(double discount) {
    this.discount = discount;
  }

  public long getTaxRateId() {
    return taxRateId;
  }

  public void setTaxRateId(long taxRateId) {
    this.taxRateId = taxRateId;
  }

  public long getCreatedById() {
    return createdById;
  }

  public void setCreatedById(long createdById) {
    this.createdById = createdById;
  }

  public DateTime getStartDate() {
    return startDate;
  }

  public void setStartDate(DateTime startDate) {
    this.startDate = startDate;
  }

  public String getAutoInvoiceMergeSetting() {
    return autoInvoiceMergeSetting;
  }

  public void setAutoInvoiceMergeSetting(String autoInvoiceMergeSetting) {
    this.autoInvoiceMergeSetting = autoInvoiceMergeSetting;
  }

  public String getUniqueHashString() {
    return uniqueHashString;
  }

  public void setUniqueHashString(String uniqueHashString) {
    this.uniqueHashString = uniqueHashString;
  }

  public long getPrimaryCustomerStripeReferenceId() {
    return primaryCustomerStripeReferenceId;
  }

  public void setPrimaryCustomerStripeReferenceId(long primaryCustomerStripeReferenceId) {
    this.primaryCustomerStripeReferenceId = primaryCustomerStripeReferenceId;
  }

  public DateTime getInactiveStartingOn() {
    return inactiveStartingOn;
  }

  public void setInactiveStartingOn(DateTime inactiveStartingOn) {
    this.inactiveStartingOn = inactiveStartingOn;
  }

  public long getUpdatedById() {
    return updatedById;
  }

  /**
   * Like the other id setters, stores the value unchecked; 0 and negative values are kept as
   * given.
   */
  public void setUpdatedById(long updatedById) {
    this.updatedById = updatedById;
  }

  /**
   * Built by string concatenation, so null fields appear as "null", tags use the list's own
   * toString, and dirty comes from BaseObject; a new field shows up here only if it is added by
   * hand.
   */
  @Override
  public String toString() {
    return "Customer (id: " + getId() +
      ", createdAt: " + getCreatedAt() +
      ", updatedAt: " + getUpdatedAt() +
      ", contactFirstName: " + contactFirstName +
      ", contactLastName: " + contactLastName +
      ", email: " + email +
      ", emailCustomerWhenJobIsCompleted: " + emailCustomerWhenJobIsCompleted +
      ", phone: " + phone +
      ", businessName: " + businessName +
      ", companyId: " + companyId +
      ", prospect: " + prospect +
      ", addressLine1: " + addressLine1 +
      ", addressLine2: " + addressLine2 +
      ", city: " + city +
      ", state: " + state +
      ", zipCode: " + zipCode +
      ", country: " + country +
      ", mobile: " + mobile +
      ", fax: " + fax +
      ", customerSource: " + customerSource +
      ", referredBy: " + referredBy +
      ", note: " + note +
      ", jobDescription: " + jobDescription +
      ", invoiceDeliveryPreference: " + invoiceDeliveryPreference +
      ", paymentTerm: " + paymentTerm +
      ", tags: " + tags +
      ", discount: " + discount +
      ", taxRateId: " + taxRateId +
      ", createdById: " + createdById +
      ", startDate: " + startDate +
      ", autoInvoiceMergeSetting: " + autoInvoiceMergeSetting +
      ", uniqueHashString: " + uniqueHashString +
      ", primaryCustomerStripeReferenceId: " + primaryCustomerStripeReferenceId +
      ", inactiveStartingOn: " + inactiveStartingOn +
      ", updatedById: " + updatedById +
      ", dirty: " + getDirty() + ")";
  }
}
