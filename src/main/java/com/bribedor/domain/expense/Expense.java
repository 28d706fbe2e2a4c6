/*
 * Holds a plain mutable expense record on top of BaseObject: setters store values unchecked,
 * getters return them, and toString prints every field together with the inherited id, timestamps
 * and sync state. Unset fields keep Java defaults: null strings and dates, and 0 for the ids, the
 * amounts and the file size.
 */
package com.bribedor.domain.expense;

import com.bribedor.domain.BaseObject;

import org.joda.time.DateTime;

public class Expense extends BaseObject {

  /**
   * A long, so a job that was never set reads 0 rather than null.
   */
  private long jobId;
  /**
   * amount and taxAmount are separate doubles; nothing here adds or compares them, and both
   * default to 0.0.
   */
  private double amount;
  private String category;
  /**
   * Stored as text, so leading zeros and non-digit characters are kept.
   */
  private String checkNumber;
  /**
   * Null until set; kept apart from the inherited createdAt and updatedAt.
   */
  private DateTime date;
  private String note;
  private String paidTo;
  private String paymentMethod;
  private long transactionId;
  private double taxAmount;
  /**
   * This field and the four after it describe one attachment; each is set on its own, so nothing
   * keeps them consistent with each other.
   */
  private long attachmentFileSize;
  private DateTime attachmentUpdatedAt;
  private String attachmentFileName;
  private String attachmentContentType;
  private String attachmentLink;

  /**
   * Only the id is fixed here; every other value comes through setters after construction.
   */
  public Expense(long id) {
    super(id);
  }

  public long getJobId() {
    return jobId;
  }

  public void setJobId(long jobId) {
    this.jobId = jobId;
  }

  public double getAmount() {
    return amount;
  }

  public void setAmount(double amount) {
    this.amount = amount;
  }

  public String getCategory() {
    return category;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public String getCheckNumber() {
    return checkNumber;
  }

  public void setCheckNumber(String checkNumber) {
    this.checkNumber = checkNumber;
  }

  public DateTime getDate() {
    return date;
  }

  public void setDate(DateTime date) {
    this.date = date;
  }

  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public String getPaidTo() {
    return paidTo;
  }

  public void setPaidTo(String paidTo) {
    this.paidTo = paidTo;
  }

  public String getPaymentMethod() {
    return paymentMethod;
  }

  public void setPaymentMethod(String paymentMethod) {
    this.paymentMethod = paymentMethod;
  }

  public long getTransactionId() {
    return transactionId;
  }

  public void setTransactionId(long transactionId) {
    this.transactionId = transactionId;
  }

  public double getTaxAmount() {
    return taxAmount;
  }

  /**
   * No sign or range check is made.
   */
  public void setTaxAmount(double taxAmount) {
    this.taxAmount = taxAmount;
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

  /**
   * Concatenates the fields in declaration order after the inherited id and timestamps; nulls
   * print as "null", and a new field needs its own line here to appear.
   */
  @Override
  public String toString() {
    return "Expense (id: " + getId() +
      ", createdAt: " + getCreatedAt() +
      ", updatedAt: " + getUpdatedAt() +
      ", jobId: " + jobId +
      ", amount: " + amount +
      ", category: " + category +
      ", checkNumber: " + checkNumber +
      ", date: " + date +
      ", note: " + note +
      ", paidTo: " + paidTo +
      ", paymentMethod: " + paymentMethod +
      ", transactionId: " + transactionId +
      ", taxAmount: " + taxAmount +
      ", attachmentFileSize: " + attachmentFileSize +
      ", attachmentUpdatedAt: " + attachmentUpdatedAt +
      ", attachmentFileName: " + attachmentFileName +
      ", attachmentContentType: " + attachmentContentType +
      ", attachmentLink: " + attachmentLink +
      ", dirty: " + getDirty() + ")";
  }
}
