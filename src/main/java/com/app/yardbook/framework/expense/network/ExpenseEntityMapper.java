/*
 * Converts one Gson-parsed ExpenseEntity into a domain Expense, field by field. Dates pass through
 * the inherited stringToDate, and strings are copied unchanged.
 */
package com.app.yardbook.framework.expense.network;

import com.app.yardbook.framework.expense.ExpenseEntity;
import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.expense.Expense;

/**
 * Converts the server's expense into the domain Expense. Absent numbers become 0.
 */
public class ExpenseEntityMapper extends BaseMapper<ExpenseEntity, Expense> {

    @Override
    public Expense map(ExpenseEntity entity) {
        Expense expense = new Expense(entity.getId());
        // Example: a response without activity_id gives jobId null, which becomes 0 here. Such an
        // expense then matches only a query for job id 0.
        expense.setJobId(entity.getJobId() != null ? entity.getJobId() : 0);
        expense.setAmount(entity.getAmount() != null ? entity.getAmount() : 0.0);
        expense.setCategory(entity.getCategory());
        expense.setCheckNumber(entity.getCheckNumber());
        expense.setDate(stringToDate(entity.getDate()));
        expense.setNote(entity.getNote());
        expense.setPaidTo(entity.getPaidTo());
        expense.setPaymentMethod(entity.getPaymentMethod());
        expense.setTransactionId(entity.getTransactionId() != null ? entity.getTransactionId() : 0);
        expense.setTaxAmount(entity.getTaxAmount() != null ? entity.getTaxAmount() : 0.0);
        // attachmentFileSize also defaults to 0, so a missing size and an empty file look alike.
        expense.setAttachmentFileSize(entity.getAttachmentFileSize() != null ? entity.getAttachmentFileSize() : 0);
        expense.setAttachmentUpdatedAt(stringToDate(entity.getAttachmentUpdatedAt()));
        expense.setAttachmentFileName(entity.getAttachmentFileName());
        expense.setAttachmentContentType(entity.getAttachmentContentType());
        expense.setAttachmentLink(entity.getAttachmentLink());
        expense.setCreatedAt(stringToDate(entity.getCreatedAt()));
        expense.setUpdatedAt(stringToDate(entity.getUpdatedAt()));
        return expense;
    }
}
