/*
 * Holds one customer as Gson parses it from the server's JSON, and has no logic of its own. Gson
 * fills the private fields by reflection, matching each @SerializedName key, or else the field's
 * own name. The class has only getters, so once parsing is done nothing in it changes a value. No
 * field is checked or converted here.
 */
package com.app.yardbook.framework.customer;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a customer as the server sends it. Numbers and flags are boxed, so a key absent
 * from the JSON stays null; dates stay strings.
 */
public class CustomerEntity {

    private Long id;
    @SerializedName("company_id")
    private Long companyId;
    @SerializedName("created_by_id")
    private Long createdById;
    @SerializedName("updated_by_id")
    private Long updatedById;
    @SerializedName("tax_rate_id")
    private Long taxRateId;
    @SerializedName("primary_customer_stripe_reference_id")
    private Long primaryCustomerStripeReferenceId;
    private Double discount;
    @SerializedName("email_customer_when_job_is_completed")
    private Boolean emailCustomerWhenJobIsCompleted;
    @SerializedName("is_prospect")
    private Boolean isProspect;
    @SerializedName("address_line1")
    private String addressLine1;
    @SerializedName("address_line2")
    private String addressLine2;
    /**
     * Free text as sent. Neither this field nor invoiceDeliveryPreference, paymentTerm or
     * customerSource is checked here against a set of allowed values.
     */
    @SerializedName("auto_invoice_merge_setting")
    private String autoInvoiceMergeSetting;
    @SerializedName("business_name")
    private String businessName;
    private String city;
    private String country;
    @SerializedName("contact_first_name")
    private String contactFirstName;
    @SerializedName("contact_last_name")
    private String contactLastName;
    private String state;
    @SerializedName("zip_code")
    private String zipCode;
    private String email;
    @SerializedName("customer_source")
    private String customerSource;
    private String fax;
    private String mobile;
    private String phone;
    @SerializedName("invoice_delivery_preference")
    private String invoiceDeliveryPreference;
    @SerializedName("payment_term")
    private String paymentTerm;
    @SerializedName("unique_hash_string")
    private String uniqueHashString;
    @SerializedName("job_description")
    private String jobDescription;
    private String note;
    @SerializedName("referred_by")
    private String referredBy;
    /**
     * Kept as one string. The local table stores tags comma-joined, and CustomerCursorMapper
     * splits them on commas into a list.
     */
    private String tags;
    /**
     * Dates arrive and stay as text. This class does no parsing, so a malformed date only shows up
     * wherever the string is later converted.
     */
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("inactive_starting_on")
    private String inactiveStartingOn;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getId() {
        return id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public Long getCreatedById() {
        return createdById;
    }

    public Long getUpdatedById() {
        return updatedById;
    }

    public Long getTaxRateId() {
        return taxRateId;
    }

    public Long getPrimaryCustomerStripeReferenceId() {
        return primaryCustomerStripeReferenceId;
    }

    /**
     * Null when discount was missing, and unboxing that result into a double throws
     * NullPointerException.
     */
    public Double getDiscount() {
        return discount;
    }

    /**
     * Gives the boxed flag, so callers must handle null before using it as a boolean.
     */
    public Boolean getEmailCustomerWhenJobIsCompleted() {
        return emailCustomerWhenJobIsCompleted;
    }

    /**
     * Named isProspect, not getIsProspect. It returns the boxed field, so a missing is_prospect
     * key gives null rather than false.
     */
    public Boolean isProspect() {
        return isProspect;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAutoInvoiceMergeSetting() {
        return autoInvoiceMergeSetting;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getContactFirstName() {
        return contactFirstName;
    }

    public String getContactLastName() {
        return contactLastName;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getEmail() {
        return email;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public String getFax() {
        return fax;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone() {
        return phone;
    }

    public String getInvoiceDeliveryPreference() {
        return invoiceDeliveryPreference;
    }

    public String getPaymentTerm() {
        return paymentTerm;
    }

    public String getUniqueHashString() {
        return uniqueHashString;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public String getNote() {
        return note;
    }

    public String getReferredBy() {
        return referredBy;
    }

    public String getTags() {
        return tags;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getInactiveStartingOn() {
        return inactiveStartingOn;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
