/*
 * Holds one property photo as Gson reads it from the server's snake_case JSON. Each field is boxed
 * or a String, so absent keys stay null. PhotoEntityMapper reads the getters, puts 0 for missing
 * numbers and parses the timestamps.
 */
package com.app.yardbook.framework.photo;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a property photo as the server sends it, with the links of the original image and
 * its thumbnail.
 */
public class PhotoEntity {

    private Long id;
    @SerializedName("customer_id")
    private Long customerId;
    @SerializedName("property_id")
    private Long propertyId;
    /**
     * company_id is boxed too, and PhotoEntityMapper defaults it to 0.
     */
    @SerializedName("company_id")
    private Long companyId;
    private String description;
    @SerializedName("image_content_type")
    private String imageContentType;
    @SerializedName("image_file_name")
    private String imageFileName;
    /**
     * Boxed so that a missing size stays null until PhotoEntityMapper turns it into 0.
     */
    @SerializedName("image_file_size")
    private Long imageFileSize;
    /**
     * Kept as the raw string; PhotoEntityMapper parses it with stringToDate, as it does created_at
     * and updated_at.
     */
    @SerializedName("image_updated_at")
    private String imageUpdatedAt;
    /**
     * The image_link_original key fills attachmentLinkOriginal and image_link_thumb fills
     * attachmentLinkThumb, so the JSON names and the field names differ.
     */
    @SerializedName("image_link_original")
    private String attachmentLinkOriginal;
    @SerializedName("image_link_thumb")
    private String attachmentLinkThumb;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getId() {
        return id;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Long getPropertyId() {
        return propertyId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public String getDescription() {
        return description;
    }

    public String getImageContentType() {
        return imageContentType;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public Long getImageFileSize() {
        return imageFileSize;
    }

    public String getImageUpdatedAt() {
        return imageUpdatedAt;
    }

    public String getAttachmentLinkOriginal() {
        return attachmentLinkOriginal;
    }

    public String getAttachmentLinkThumb() {
        return attachmentLinkThumb;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
