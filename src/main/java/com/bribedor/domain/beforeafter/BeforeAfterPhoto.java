/*
 * Data holder for a before-and-after photo pair tied to a job, property, customer and company.
 * Identity, timestamps and dirty state come from BaseObject, which receives the id passed to the
 * constructor. The before and after sides each keep the same six attributes: description, link,
 * content type, file name, file size and update time, all read and written through plain getters
 * and setters with no checks.
 */
package com.bribedor.domain.beforeafter;

import com.bribedor.domain.BaseObject;

import org.joda.time.DateTime;

public class BeforeAfterPhoto extends BaseObject {

  /**
   * The four owner ids are primitive longs, so an unset one reads as 0 rather than null.
   */
  private long jobId;
  private long propertyId;
  private long customerId;
  private long companyId;

  private String name;
  /**
   * Boolean flag whose setter is named setPublic and getter isPublic.
   */
  private boolean isPublic;

  /**
   * Before-photo attributes; the strings and the DateTime stay null until set.
   */
  private String beforePhotoDescription;
  private String beforePhotoLink;
  private String beforePhotoContentType;
  private String beforePhotoFileName;
  /**
   * A primitive long, so the size reads 0 when never set.
   */
  private long beforePhotoFileSize;
  private DateTime beforePhotoUpdatedAt;

  /**
   * After-photo attributes, laid out the same way as the before side.
   */
  private String afterPhotoDescription;
  private String afterPhotoLink;
  private String afterPhotoContentType;
  private String afterPhotoFileName;
  private long afterPhotoFileSize;
  private DateTime afterPhotoUpdatedAt;

  /**
   * Only the id is required; every other field is filled through setters afterwards.
   */
  public BeforeAfterPhoto(long id) {
    super(id);
  }

  public long getJobId() {
    return jobId;
  }

  public void setJobId(long jobId) {
    // No validation: zero or negative ids are stored as given.
    this.jobId = jobId;
  }

  public long getPropertyId() {
    return propertyId;
  }

  public void setPropertyId(long propertyId) {
    this.propertyId = propertyId;
  }

  public long getCustomerId() {
    return customerId;
  }

  public void setCustomerId(long customerId) {
    this.customerId = customerId;
  }

  public long getCompanyId() {
    return companyId;
  }

  public void setCompanyId(long companyId) {
    this.companyId = companyId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public boolean isPublic() {
    return isPublic;
  }

  public void setPublic(boolean aPublic) {
    isPublic = aPublic;
  }

  /**
   * The accessors below cover the after side first, then the before side, each one a direct read
   * or write of its field.
   */
  public String getAfterPhotoContentType() {
    return afterPhotoContentType;
  }

  public void setAfterPhotoContentType(String afterPhotoContentType) {
    this.afterPhotoContentType = afterPhotoContentType;
  }

  public String getAfterPhotoFileName() {
    return afterPhotoFileName;
  }

  public void setAfterPhotoFileName(String afterPhotoFileName) {
    this.afterPhotoFileName = afterPhotoFileName;
  }

  public long getAfterPhotoFileSize() {
    return afterPhotoFileSize;
  }

  public void setAfterPhotoFileSize(long afterPhotoFileSize) {
    this.afterPhotoFileSize = afterPhotoFileSize;
  }

  public String getAfterPhotoDescription() {
    return afterPhotoDescription;
  }

  public void setAfterPhotoDescription(String afterPhotoDescription) {
    this.afterPhotoDescription = afterPhotoDescription;
  }

  public DateTime getAfterPhotoUpdatedAt() {
    return afterPhotoUpdatedAt;
  }

  public void setAfterPhotoUpdatedAt(DateTime afterPhotoUpdatedAt) {
    this.afterPhotoUpdatedAt = afterPhotoUpdatedAt;
  }

  public String getAfterPhotoLink() {
    return afterPhotoLink;
  }

  public void setAfterPhotoLink(String afterPhotoLink) {
    this.afterPhotoLink = afterPhotoLink;
  }

  public String getBeforePhotoContentType() {
    return beforePhotoContentType;
  }

  public void setBeforePhotoContentType(String beforePhotoContentType) {
    this.beforePhotoContentType = beforePhotoContentType;
  }

  public String getBeforePhotoFileName() {
    return beforePhotoFileName;
  }

  public void setBeforePhotoFileName(String beforePhotoFileName) {
    this.beforePhotoFileName = beforePhotoFileName;
  }

  public long getBeforePhotoFileSize() {
    return beforePhotoFileSize;
  }

  public void setBeforePhotoFileSize(long beforePhotoFileSize) {
    this.beforePhotoFileSize = beforePhotoFileSize;
  }

  public String getBeforePhotoDescription() {
    return beforePhotoDescription;
  }

  public void setBeforePhotoDescription(String beforePhotoDescription) {
    this.beforePhotoDescription = beforePhotoDescription;
  }

  public DateTime getBeforePhotoUpdatedAt() {
    return beforePhotoUpdatedAt;
  }

  public void setBeforePhotoUpdatedAt(DateTime beforePhotoUpdatedAt) {
    this.beforePhotoUpdatedAt = beforePhotoUpdatedAt;
  }

  public String getBeforePhotoLink() {
    return beforePhotoLink;
  }

  /**
   * The link is stored as a plain string; nothing here parses or checks it.
   */
  public void setBeforePhotoLink(String beforePhotoLink) {
    this.beforePhotoLink = beforePhotoLink;
  }

  @Override
  public String toString() {
    // Builds a one-line description of every field, with id, createdAt, updatedAt and dirty read
    // through inherited getters; null fields print as "null", and the description fields appear
    // under the labels beforeDescription and afterDescription.
    return "BeforeAfterPhoto (id: " + getId() +
      ", createdAt: " + getCreatedAt() +
      ", updatedAt: " + getUpdatedAt() +
      ", jobId: " + jobId +
      ", propertyId: " + propertyId +
      ", customerId: " + customerId +
      ", companyId: " + companyId +
      ", name: " + name +
      ", isPublic: " + isPublic +
      ", beforeDescription: " + beforePhotoDescription +
      ", beforePhotoLink: " + beforePhotoLink +
      ", beforePhotoContentType: " + beforePhotoContentType +
      ", beforePhotoFileName: " + beforePhotoFileName +
      ", beforePhotoFileSize: " + beforePhotoFileSize +
      ", beforePhotoUpdatedAt: " + beforePhotoUpdatedAt +
      ", afterDescription: " + afterPhotoDescription +
      ", afterPhotoLink: " + afterPhotoLink +
      ", afterPhotoContentType: " + afterPhotoContentType +
      ", afterPhotoFileName: " + afterPhotoFileName +
      ", afterPhotoFileSize: " + afterPhotoFileSize +
      ", afterPhotoUpdatedAt: " + afterPhotoUpdatedAt +
      ", dirty: " + getDirty() + ")";
  }
}
