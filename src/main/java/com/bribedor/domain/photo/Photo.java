/*
 * Describes one image stored for a customer's property under a company. It holds a description,
 * the image's content type, file name, size and update time, and two links, one to the full image
 * and one to the thumbnail. A Property points at one photo through primaryPhotoId and can carry
 * the loaded Photo. EntityMappersTest builds its post specification with an encoder that returns
 * null for every path, and checks that the request map comes back unchanged after a trip through
 * PhotoEntity.
 */
package com.bribedor.domain.photo;

import com.bribedor.domain.BaseObject;

import org.joda.time.DateTime;

public class Photo extends BaseObject {

  private long customerId;
  private long propertyId;
  private long companyId;
  private String description;
  private String imageContentType;
  private String imageFileName;
  /**
   * A long, so sizes above 2 GiB fit.
   */
  private long imageFileSize;
  private DateTime imageUpdatedAt;
  /**
   * These two links are separate strings, and no setter here ties them together.
   */
  private String attachmentLinkOriginal;
  private String attachmentLinkThumb;

  public Photo(long id) {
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

  public long getCompanyId() {
    return companyId;
  }

  public void setCompanyId(long companyId) {
    this.companyId = companyId;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getImageContentType() {
    return imageContentType;
  }

  public void setImageContentType(String imageContentType) {
    this.imageContentType = imageContentType;
  }

  public String getImageFileName() {
    return imageFileName;
  }

  public void setImageFileName(String imageFileName) {
    this.imageFileName = imageFileName;
  }

  public long getImageFileSize() {
    return imageFileSize;
  }

  public void setImageFileSize(long imageFileSize) {
    this.imageFileSize = imageFileSize;
  }

  public DateTime getImageUpdatedAt() {
    return imageUpdatedAt;
  }

  public void setImageUpdatedAt(DateTime imageUpdatedAt) {
    this.imageUpdatedAt = imageUpdatedAt;
  }

  public String getAttachmentLinkOriginal() {
    return attachmentLinkOriginal;
  }

  public void setAttachmentLinkOriginal(String attachmentLinkOriginal) {
    this.attachmentLinkOriginal = attachmentLinkOriginal;
  }

  public String getAttachmentLinkThumb() {
    return attachmentLinkThumb;
  }

  public void setAttachmentLinkThumb(String attachmentLinkThumb) {
    this.attachmentLinkThumb = attachmentLinkThumb;
  }

  @Override
  public String toString() {
    return "Photo (id: " + getId() +
      ", createdAt: " + getCreatedAt() +
      ", updatedAt: " + getUpdatedAt() +
      ", customerId: " + customerId +
      ", propertyId: " + propertyId +
      ", companyId: " + companyId +
      ", description: " + description +
      ", imageContentType: " + imageContentType +
      ", imageFileName: " + imageFileName +
      ", imageFileSize: " + imageFileSize +
      ", imageUpdatedAt: " + imageUpdatedAt +
      ", attachmentLinkOriginal: " + attachmentLinkOriginal +
      ", attachmentLinkThumb: " + attachmentLinkThumb +
      ", dirty: " + getDirty() + ")";
  }
}
