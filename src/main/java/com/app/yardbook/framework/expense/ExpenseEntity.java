/*
 * Holds one expense as Gson parses it from the server's JSON. Gson fills the private fields by
 * reflection, and the class exposes only getters, so values stay as parsed. Boxed numbers stay
 * null when their key is missing, and ExpenseEntityMapper turns that null into 0. Dates, including
 * the attachment timestamp, stay as text.
 */
package com.app.yardbook.framework.expense;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an expense as the server sends it. The job id comes as activity_id.
 */
public class ExpenseEntity {

    private Long id;
    @SerializedName("activity_id")
    private Long jobId;
    private Double amount;
    private String category;
    @SerializedName("check_number")
    private String checkNumber;
    /**
     * The expense's own date as text, separate from createdAt. ExpensesByJobIdSqlSpecification
     * sorts on date first.
     */
    private String date;
    private String note;
    @SerializedName("paid_to")
    private String paidTo;
    @SerializedName("payment_method")
    private String paymentMethod;
    /**
     * When absent, ExpenseEntityMapper stores 0, so after mapping a missing transaction id and an
     * id of 0 look the same.
     */
    @SerializedName("transaction_id")
    private Long transactionId;
    @SerializedName("tax_amount")
    private Double taxAmount;
    /**
     * Every attachment field is boxed or a string, so any subset of them can be null on its own.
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
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getId() {
        return id;
    }

    public Long getJobId() {
        return jobId;
    }

    public Double getAmount() {
        return amount;
    }

    public String getCategory() {
        return category;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public String getDate() {
        return date;
    }

    public String getNote() {
        return note;
    }

    public String getPaidTo() {
        return paidTo;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public Long getTransactionId() {
        return transactionId;
    }

    public Double getTaxAmount() {
        return taxAmount;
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
