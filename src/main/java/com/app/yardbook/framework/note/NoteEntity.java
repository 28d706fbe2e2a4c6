/*
 * Holds one note as Gson reads it from the server's snake_case JSON. Every field is boxed or a
 * String, so a key the server leaves out stays null. NoteEntityMapper reads it through the getters
 * and supplies the defaults.
 */
package com.app.yardbook.framework.note;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a note as the server sends it. The job id comes as activity_id; the note belongs
 * to the job, else the property, else the customer whose id it carries.
 */
public class NoteEntity {

    private Long id;
    @SerializedName("company_id")
    private Long companyId;
    @SerializedName("customer_id")
    private Long customerId;
    @SerializedName("property_id")
    private Long propertyId;
    /**
     * The server's activity_id key fills jobId, so the JSON name and the field name differ.
     */
    @SerializedName("activity_id")
    private Long jobId;
    /**
     * Boxed so that an absent is_public stays null instead of reading as false.
     */
    @SerializedName("is_public")
    private Boolean isPublic;
    @SerializedName("user_name")
    private String userName;
    private String text;
    /**
     * The attached file's size as the server reports it, or null when the key is absent.
     */
    @SerializedName("attachment_file_size")
    private Long attachmentFileSize;
    @SerializedName("attachment_updated_at")
    private String attachmentUpdatedAt;
    @SerializedName("attachment_file_name")
    private String attachmentFileName;
    @SerializedName("attachment_content_type")
    private String attachmentContentType;
    @SerializedName("attachment_link")
    private String attachmentLink;
    /**
     * Timestamps stay raw strings here; NoteEntityMapper turns them into dates with stringToDate.
     */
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

    public Long getCustomerId() {
        return customerId;
    }

    public Long getPropertyId() {
        return propertyId;
    }

    public Long getJobId() {
        return jobId;
    }

    /**
     * Returns the boxed value, so callers must handle null; NoteEntityMapper maps null to false.
     */
    public Boolean isPublic() {
        return isPublic;
    }

    public String getUserName() {
        return userName;
    }

    public String getText() {
        return text;
    }

    public Long getAttachmentFileSize() {
        return attachmentFileSize;
    }

    public String getAttachmentUpdatedAt() {
        return attachmentUpdatedAt;
    }

    public String getAttachmentFileName() {
        return attachmentFileName;
    }

    public String getAttachmentContentType() {
        return attachmentContentType;
    }

    public String getAttachmentLink() {
        return attachmentLink;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
