/*
 * Holds a text note, an optional attachment's metadata (size, update time, name, content type,
 * link), its author's name and a public flag. It records what it hangs on in two ways: parent
 * names the kind, and the customer, property and job ids hold the targets, together with a company
 * id. EntityMappersTest pairs each parent with ids in a fixed pattern and expects the parent to
 * survive the mapping round trip: JOB with jobId 3 and propertyId 5, PROPERTY with jobId 0 and
 * propertyId 5, and CUSTOMER with both 0. toString lists every stored field with the base times
 * and dirty flag.
 */
package com.bribedor.domain.note;

import com.bribedor.domain.BaseObject;

import org.joda.time.DateTime;

public class Note extends BaseObject {

  private String text;
  /**
   * A long holds sizes past Integer.MAX_VALUE bytes.
   */
  private long attachmentFileSize;
  private DateTime attachmentUpdatedAt;
  private String attachmentFileName;
  private String attachmentContentType;
  private String attachmentLink;
  private String userName;
  /**
   * The field is isPublic, but its accessors are isPublic() and setPublic(), in the bean pattern
   * for booleans.
   */
  private boolean isPublic;
  // what the note belongs to: the job, customer or property of the ids below
  private NoteParent parent;
  private long customerId;
  private long propertyId;
  /**
   * Stays 0 unless set; in the EntityMappersTest pattern, 0 goes with a PROPERTY or CUSTOMER
   * parent.
   */
  private long jobId;
  private long companyId;

  public Note(long id) {
    super(id);
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public long getAttachmentFileSize() {
    return attachmentFileSize;
  }

  public void setAttachmentFileSize(long attachmentFileSize) {
    this.attachmentFileSize = attachmentFileSize;
  }

  public DateTime getAttachmentUpdatedAt() {
    return attachmentUpdatedAt;
  }

  public void setAttachmentUpdatedAt(DateTime attachmentUpdatedAt) {
    this.attachmentUpdatedAt = attachmentUpdatedAt;
  }

  public String getAttachmentFileName() {
    return attachmentFileName;
  }

  public void setAttachmentFileName(String attachmentFileName) {
    this.attachmentFileName = attachmentFileName;
  }

  public String getAttachmentContentType() {
    return attachmentContentType;
  }

  public void setAttachmentContentType(String attachmentContentType) {
    this.attachmentContentType = attachmentContentType;
  }

  public String getAttachmentLink() {
    return attachmentLink;
  }

  public void setAttachmentLink(String attachmentLink) {
    this.attachmentLink = attachmentLink;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public boolean isPublic() {
    return isPublic;
  }

  public void setPublic(boolean isPublic) {
    this.isPublic = isPublic;
  }

  public NoteParent getParent() {
    return parent;
  }

  public void setParent(NoteParent parent) {
    this.parent = parent;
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

  public long getJobId() {
    return jobId;
  }

  public void setJobId(long jobId) {
    this.jobId = jobId;
  }

  public long getCompanyId() {
    return companyId;
  }

  public void setCompanyId(long companyId) {
    this.companyId = companyId;
  }

  @Override
  public String toString() {
    return "Note (id: " + getId() +
      ", createdAt: " + getCreatedAt() +
      ", updatedAt: " + getUpdatedAt() +
      ", text: " + text +
      ", attachmentFileSize: " + attachmentFileSize +
      ", attachmentUpdatedAt: " + attachmentUpdatedAt +
      ", attachmentFileName: " + attachmentFileName +
      ", attachmentContentType: " + attachmentContentType +
      ", attachmentLink: " + attachmentLink +
      ", userName: " + userName +
      ", isPublic: " + isPublic +
      ", parent: " + parent +
      ", customerId: " + customerId +
      ", propertyId: " + propertyId +
      ", jobId: " + jobId +
      ", companyId: " + companyId +
      ", dirty: " + getDirty() + ")";
  }
}
