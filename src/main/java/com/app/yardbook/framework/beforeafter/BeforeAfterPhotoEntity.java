package com.app.yardbook.framework.beforeafter;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one record holding metadata for both a before image and an after image. Gson fills
 * the fields by reflection, so any logic added to the setters does not run on parsing.
 */
public class BeforeAfterPhotoEntity {

    /**
     * id and name have no SerializedName, so their JSON keys are the field names; renaming either
     * field breaks its mapping.
     */
    private Long id;
    /**
     * The JSON key is activity_id although the field is jobId; keep the annotation when renaming
     * the field.
     */
    @SerializedName("activity_id")
    private Long jobId;
    @SerializedName("property_id")
    private Long propertyId;
    @SerializedName("customer_id")
    private Long customerId;
    @SerializedName("company_id")
    private Long companyId;
    private String name;
    /**
     * All fields are boxed, so a key that is absent from the JSON stays null rather than 0 or
     * false.
     */
    @SerializedName("is_public")
    private Boolean isPublic;
    @SerializedName("after_image_content_type")
    private String afterPhotoContentType;
    @SerializedName("after_image_file_name")
    private String afterPhotoFileName;
    @SerializedName("after_image_file_size")
    private Long afterPhotoFileSize;
    /**
     * Description keys say "photo" while the other image keys say "image"; each annotation string
     * must match its JSON key exactly.
     */
    @SerializedName("after_photo_desc")
    private String afterPhotoDescription;
    /**
     * Timestamps are kept as raw strings; this class parses and checks no date format.
     */
    @SerializedName("after_image_updated_at")
    private String afterPhotoUpdatedAt;
    /**
     * Links are stored exactly as received; nothing here checks them as URLs.
     */
    @SerializedName("after_image_link")
    private String afterPhotoLink;
    @SerializedName("before_image_content_type")
    private String beforePhotoContentType;
    @SerializedName("before_image_file_name")
    private String beforePhotoFileName;
    @SerializedName("before_image_file_size")
    private Long beforePhotoFileSize;
    @SerializedName("before_photo_desc")
    private String beforePhotoDescription;
    @SerializedName("before_image_updated_at")
    private String beforePhotoUpdatedAt;
    @SerializedName("before_image_link")
    private String beforePhotoLink;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Retrieves the ID of this before and after photo.
     *
     * @return The ID of this photo.
     */
    public Long getId() {
        return id;
    }

    /**
     * Sets the ID of this before and after photo.
     *
     * @param id The new ID of this photo.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Retrieves the ID of the job associated with this before and after photo.
     *
     * @return The ID of the associated job.
     */
    public Long getJobId() {
        return jobId;
    }

    /**
     * Sets the ID of the job associated with this before and after photo.
     *
     * @param jobId The new ID of the associated job.
     */
    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    /**
     * Retrieves the ID of the property associated with this before and after photo.
     *
     * @return The ID of the associated property.
     */
    public Long getPropertyId() {
        return propertyId;
    }

    /**
     * Sets the ID of the property associated with this before and after photo.
     *
     * @param propertyId The new ID of the associated property.
     */
    public void setPropertyId(Long propertyId) {
        this.propertyId = propertyId;
    }

    /**
     * Retrieves the ID of the customer associated with this before and after photo.
     *
     * @return The ID of the associated customer.
     */
    public Long getCustomerId() {
        return customerId;
    }

    /**
     * Sets the ID of the customer associated with this before and after photo.
     *
     * @param customerId The new ID of the associated customer.
     */
    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    /**
     * Retrieves the ID of the company associated with this before and after photo.
     *
     * @return The ID of the associated company.
     */
    public Long getCompanyId() {
        return companyId;
    }

    /**
     * Sets the ID of the company associated with this before and after photo.
     *
     * @param companyId The new ID of the associated company.
     */
    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    /**
     * Retrieves the name of this before and after photo.
     *
     * @return The name of this photo.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name of this before and after photo.
     *
     * @param name The new name of this photo.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Retrieves true if this before and after photo is public, false otherwise.
     *
     * @return True if the photo is public, false otherwise.
     */
    public Boolean isPublic() {
        // This may return null when is_public is absent or null, and unboxing it in a condition
        // then throws NullPointerException.
        return isPublic;
    }

    /**
     * Sets the "public" status of this before and after photo.
     *
     * @param aPublic True if it should be public, false otherwise.
     */
    public void setPublic(Boolean aPublic) {
        // null is accepted and stored as is.
        isPublic = aPublic;
    }

    /**
     * Retrieves the content type of the after photo uploaded for this before and after photo.
     *
     * @return The content type of the uploaded after photo.
     */
    public String getAfterPhotoContentType() {
        return afterPhotoContentType;
    }

    /**
     * Sets the content type of the after photo uploaded for this before and after photo.
     *
     * @param afterPhotoContentType The new content type of the uploaded after photo.
     */
    public void setAfterPhotoContentType(String afterPhotoContentType) {
        this.afterPhotoContentType = afterPhotoContentType;
    }

    /**
     * Retrieves the file name of the after photo uploaded for this before and after photo.
     *
     * @return The file name of the uploaded after photo.
     */
    public String getAfterPhotoFileName() {
        return afterPhotoFileName;
    }

    /**
     * Sets the file name of the after photo uploaded for this before and after photo.
     *
     * @param afterPhotoFileName The new file name of the uploaded after photo.
     */
    public void setAfterPhotoFileName(String afterPhotoFileName) {
        this.afterPhotoFileName = afterPhotoFileName;
    }

    /**
     * Retrieves the file size of the after photo uploaded for this before and after photo.
     *
     * @return The file size of the uploaded after photo.
     */
    public Long getAfterPhotoFileSize() {
        return afterPhotoFileSize;
    }

    /**
     * Sets the file size of the after photo uploaded for this before and after photo.
     *
     * @param afterPhotoFileSize The new file size of the uploaded after photo.
     */
    public void setAfterPhotoFileSize(Long afterPhotoFileSize) {
        this.afterPhotoFileSize = afterPhotoFileSize;
    }

    /**
     * Retrieves the description of the after photo uploaded for this before and after photo.
     *
     * @return The description of the uploaded after photo.
     */
    public String getAfterPhotoDescription() {
        return afterPhotoDescription;
    }

    /**
     * Sets the description of the after photo uploaded for this before and after photo.
     *
     * @param afterPhotoDescription The new description of the uploaded after photo.
     */
    public void setAfterPhotoDescription(String afterPhotoDescription) {
        this.afterPhotoDescription = afterPhotoDescription;
    }

    /**
     * Retrieves the date this before and after photo's after photo was last updated on.
     *
     * @return The <code>String</code> representing the date the after photo was last updated.
     */
    public String getAfterPhotoUpdatedAt() {
        return afterPhotoUpdatedAt;
    }

    /**
     * Sets the date this before and after photo's after photo was last updated on.
     *
     * @param afterPhotoUpdatedAt The <code>String</code> representing the date the after photo was last updated.
     */
    public void setAfterPhotoUpdatedAt(String afterPhotoUpdatedAt) {
        this.afterPhotoUpdatedAt = afterPhotoUpdatedAt;
    }

    /**
     * Retrieves the URL of the after photo uploaded for this before and after photo.
     *
     * @return The URL of the after photo uploaded for this photo.
     */
    public String getAfterPhotoLink() {
        return afterPhotoLink;
    }

    /**
     * Sets the URL of the after photo uploaded for this before and after photo.
     *
     * @param afterPhotoLink The URL of the after photo uploaded for this photo.
     */
    public void setAfterPhotoLink(String afterPhotoLink) {
        this.afterPhotoLink = afterPhotoLink;
    }

    /**
     * Retrieves the content type of the before photo uploaded for this before and after photo.
     *
     * @return The content type of the uploaded before photo.
     */
    public String getBeforePhotoContentType() {
        return beforePhotoContentType;
    }

    /**
     * Sets the content type of the before photo uploaded for this before and after photo.
     *
     * @param beforePhotoContentType The new content type of the uploaded before photo.
     */
    public void setBeforePhotoContentType(String beforePhotoContentType) {
        this.beforePhotoContentType = beforePhotoContentType;
    }

    /**
     * Retrieves the file name of the before photo uploaded for this before and after photo.
     *
     * @return The file name of the uploaded before photo.
     */
    public String getBeforePhotoFileName() {
        return beforePhotoFileName;
    }

    /**
     * Sets the file name of the before photo uploaded for this before and after photo.
     *
     * @param beforePhotoFileName The new file name of the uploaded before photo.
     */
    public void setBeforePhotoFileName(String beforePhotoFileName) {
        this.beforePhotoFileName = beforePhotoFileName;
    }

    /**
     * Retrieves the file size of the before photo uploaded for this before and after photo.
     *
     * @return The file size of the uploaded before photo.
     */
    public Long getBeforePhotoFileSize() {
        return beforePhotoFileSize;
    }

    /**
     * Sets the file size of the before photo uploaded for this before and after photo.
     *
     * @param beforePhotoFileSize The new file size of the uploaded before photo.
     */
    public void setBeforePhotoFileSize(Long beforePhotoFileSize) {
        this.beforePhotoFileSize = beforePhotoFileSize;
    }

    /**
     * Retrieves the description of the before photo uploaded for this before and after photo.
     *
     * @return The description of the uploaded before photo.
     */
    public String getBeforePhotoDescription() {
        return beforePhotoDescription;
    }

    /**
     * Sets the description of the before photo uploaded for this before and after photo.
     *
     * @param beforePhotoDescription The new description of the uploaded before photo.
     */
    public void setBeforePhotoDescription(String beforePhotoDescription) {
        this.beforePhotoDescription = beforePhotoDescription;
    }

    /**
     * Retrieves the date this before and after photo's before photo was last updated on.
     *
     * @return The <code>String</code> representing the date the before photo was last updated.
     */
    public String getBeforePhotoUpdatedAt() {
        return beforePhotoUpdatedAt;
    }

    /**
     * Sets the date this before and after photo's before photo was last updated on.
     *
     * @param beforePhotoUpdatedAt The <code>String</code> representing the date the before photo was last updated.
     */
    public void setBeforePhotoUpdatedAt(String beforePhotoUpdatedAt) {
        this.beforePhotoUpdatedAt = beforePhotoUpdatedAt;
    }

    /**
     * Retrieves the URL of the before photo uploaded for this before and after photo.
     *
     * @return The URL of the before photo uploaded for this photo.
     */
    public String getBeforePhotoLink() {
        return beforePhotoLink;
    }

    /**
     * Sets the URL of the before photo uploaded for this before and after photo.
     *
     * @param beforePhotoLink The URL of the before photo uploaded for this photo.
     */
    public void setBeforePhotoLink(String beforePhotoLink) {
        this.beforePhotoLink = beforePhotoLink;
    }

    /**
     * Retrieves the date this before and after photo was created on.
     *
     * @return The <code>String</code> representing the date this photo was created on.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Sets the date this before and after photo was created on.
     *
     * @param createdAt The <code>String</code> representing the date this photo was created on.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Retrieves the date this before and after photo was last updated on.
     *
     * @return The <code>String</code> representing the date this photo was last updated.
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Sets the date this before and after photo was last updated on.
     *
     * @param updatedAt The <code>String</code> representing the date this photo was last updated.
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
