/*
 * Turns a domain Expense into a ContentValues row for the expenses table, keyed by column name.
 * Dates go through dateToString, and the dirty state becomes an int. ExpenseCursorMapper reads the
 * same keys back, so renaming a key here needs the same change there and in the table.
 */
package com.app.yardbook.framework.expense.persistence;

import android.content.ContentValues;

import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.expense.Expense;

/**
 * Flattens an Expense into the columns of the expenses table.
 */
public class ExpenseContentValuesMapper extends BaseMapper<Expense, ContentValues> {

    @Override
    public ContentValues map(Expense value) {
        ContentValues values = new ContentValues();
        values.put("id", value.getId());
        values.put("jobId", value.getJobId());
        values.put("amount", value.getAmount());
        values.put("category", value.getCategory());
        values.put("checkNumber", value.getCheckNumber());
        // date, attachmentUpdatedAt, createdAt and updatedAt are all stored as text from
        // dateToString. ExpensesByJobIdSqlSpecification sorts on date and createdAt, so the order
        // of that text is the order the query returns.
        values.put("date", dateToString(value.getDate()));
        values.put("note", value.getNote());
        values.put("paidTo", value.getPaidTo());
        values.put("paymentMethod", value.getPaymentMethod());
        values.put("transactionId", value.getTransactionId());
        values.put("taxAmount", value.getTaxAmount());
        values.put("attachmentFileSize", value.getAttachmentFileSize());
        values.put("attachmentUpdatedAt", dateToString(value.getAttachmentUpdatedAt()));
        values.put("attachmentFileName", value.getAttachmentFileName());
        values.put("attachmentContentType", value.getAttachmentContentType());
        values.put("attachmentLink", value.getAttachmentLink());
        values.put("createdAt", dateToString(value.getCreatedAt()));
        values.put("updatedAt", dateToString(value.getUpdatedAt()));
        // Stored as the Dirty ordinal (SYNCED = 0).
        values.put("dirty", value.getDirty().ordinal());
        return values;
    }
}
