/*
 * Rebuilds a domain Expense from the current cursor row, reversing ExpenseContentValuesMapper.
 * Columns are fetched by name through the inherited getters, so the query must include each one,
 * as SELECT * does. Date columns are parsed back with stringToDate. The caller must put the cursor
 * on a row before calling map.
 */
package com.app.yardbook.framework.expense.persistence;

import android.database.Cursor;

import com.app.yardbook.framework.job.mapper.FromCursorMapper;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.expense.Expense;

/**
 * Reads one expenses row.
 */
public class ExpenseCursorMapper extends FromCursorMapper<Expense> {

    @Override
    public Expense map(Cursor cursor) {
        // The id goes to the constructor, and the other fields are set in the same order the
        // ContentValues mapper writes them, so the two can be checked side by side.
        Expense expense = new Expense(getLong(cursor, "id"));
        expense.setJobId(getLong(cursor, "jobId"));
        expense.setAmount(getDouble(cursor, "amount"));
        expense.setCategory(getString(cursor, "category"));
        expense.setCheckNumber(getString(cursor, "checkNumber"));
        expense.setDate(stringToDate(getString(cursor, "date")));
        expense.setNote(getString(cursor, "note"));
        expense.setPaidTo(getString(cursor, "paidTo"));
        expense.setPaymentMethod(getString(cursor, "paymentMethod"));
        expense.setTransactionId(getLong(cursor, "transactionId"));
        expense.setTaxAmount(getDouble(cursor, "taxAmount"));
        expense.setAttachmentFileSize(getLong(cursor, "attachmentFileSize"));
        expense.setAttachmentUpdatedAt(stringToDate(getString(cursor, "attachmentUpdatedAt")));
        expense.setAttachmentFileName(getString(cursor, "attachmentFileName"));
        expense.setAttachmentContentType(getString(cursor, "attachmentContentType"));
        expense.setAttachmentLink(getString(cursor, "attachmentLink"));
        expense.setCreatedAt(stringToDate(getString(cursor, "createdAt")));
        expense.setUpdatedAt(stringToDate(getString(cursor, "updatedAt")));
        // dirty holds the Dirty ordinal; NULL reads as 0, SYNCED.
        expense.setDirty(Dirty.values()[getInt(cursor, "dirty")]);
        return expense;
    }
}
