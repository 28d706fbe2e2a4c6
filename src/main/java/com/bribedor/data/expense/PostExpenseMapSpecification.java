/*
 * The constructor fills the field map for a new expense under the server's snake_case keys, with
 * ids, the date and the receipt going through MapSpecification's putId, putDate and putFile. The
 * expense is kept for getExpense, which ExpenseRepositoryImpl.post uses to read the local id.
 */
package com.bribedor.data.expense;

import com.bribedor.data.Base64Encoder;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.expense.Expense;

/**
 * The body of a new expense of a job; a receipt file goes as Base64 under "attachment".
 */
public class PostExpenseMapSpecification extends MapSpecification {

  private final Expense expense;

  public PostExpenseMapSpecification(Expense expense, Base64Encoder encoder) {
    this.expense = expense;
    putId("activity_id", expense.getJobId());
    putDate("date", expense.getDate());
    // Amounts go as their String.valueOf text.
    put("amount", String.valueOf(expense.getAmount()));
    put("tax_amount", String.valueOf(expense.getTaxAmount()));
    put("category", expense.getCategory());
    put("payment_method", expense.getPaymentMethod());
    put("check_number", expense.getCheckNumber());
    putId("transaction_id", expense.getTransactionId());
    put("paid_to", expense.getPaidTo());
    put("note", expense.getNote());
    putFile("attachment", expense.getAttachmentLink(), expense.getAttachmentFileName(),
      expense.getAttachmentContentType(), encoder);
  }

  public Expense getExpense() {
    return expense;
  }
}
