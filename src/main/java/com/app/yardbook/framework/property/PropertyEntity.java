/*
 * Holds one property exactly as Gson fills it from the server's JSON. @SerializedName binds the
 * snake_case keys to camelCase fields, and fields without the annotation use the same name on both
 * sides. There are only getters, so Gson sets the fields by reflection and the rest of the app
 * only reads them. PropertyEntityMapper turns an instance into the domain Property, filling
 * defaults for missing numbers and parsing the date text.
 */
package com.app.yardbook.framework.property;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a property as the server sends it. Numbers are boxed, so a key absent from the
 * JSON stays null; dates stay strings.
 */
public class PropertyEntity {

    /**
     * PropertyEntityMapper passes this id to the Property constructor as it is, while the other
     * boxed ids fall back to 0.
     */
    private Long id;
    @SerializedName("address_line1")
    private String addressLine1;
    @SerializedName("address_line2")
    private String addressLine2;
    private String country;
    private String city;
    private String state;
    @SerializedName("zip_code")
    private String zipCode;
    /**
     * Null when the JSON has no latitude. PropertyEntityMapper then stores 0.0, and a property
     * whose latitude and longitude are both 0 is what UpdateNotGeoCodedSqlSpecification marks to
     * be sent again.
     */
    private Double latitude;
    private Double longitude;
    private String name;
    /**
     * Size, lawn size, mulch quantity and price per cut arrive as text and stay text through the
     * mappers into the domain Property and the table, with no numeric parsing on the way.
     */
    private String size;
    @SerializedName("lawn_size")
    private String lawnSize;
    @SerializedName("billing_name")
    private String billingName;
    @SerializedName("created_by_id")
    private Long createdById;
    @SerializedName("updated_by_id")
    private Long updatedById;
    @SerializedName("job_description")
    private String jobDescription;
    @SerializedName("manager_name")
    private String managerName;
    @SerializedName("manager_contact")
    private String managerContact;
    @SerializedName("mulch_quantity")
    private String mulchQuantity;
    @SerializedName("price_per_cut")
    private String pricePerCut;
    @SerializedName("primary_photo_id")
    private Long primaryPhotoId;
    @SerializedName("property_type")
    private String propertyType;
    @SerializedName("customer_id")
    private Long customerId;
    /**
     * Timestamp text in the ISO-8601 form described in BaseMapper. stringToDate turns null or
     * empty text into a null date and parses the rest with Joda, which throws on text it cannot
     * read.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getId() {
        return id;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getLawnSize() {
        return lawnSize;
    }

    public String getBillingName() {
        return billingName;
    }

    public Long getCreatedById() {
        return createdById;
    }

    public Long getUpdatedById() {
        return updatedById;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getManagerContact() {
        return managerContact;
    }

    public String getMulchQuantity() {
        return mulchQuantity;
    }

    public String getPricePerCut() {
        return pricePerCut;
    }

    public Long getPrimaryPhotoId() {
        return primaryPhotoId;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
