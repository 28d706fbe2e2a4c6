package com.bribedor.data.expense;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.expense.Expense;

/**
 * Overwrites the row kept under a local id with the server's copy, which carries the server id.
 */
public class UpdateExpenseByLocalIdSpecification implements Specification {

  private final long localId;
  private final Expense serverExpense;

  public UpdateExpenseByLocalIdSpecification(long localId, Expense serverExpense) {
    this.localId = localId;
    this.serverExpense = serverExpense;
  }

  public long getLocalId() {
    return localId;
  }

  public Expense getServerExpense() {
    return serverExpense;
  }
}
