/*
 * Expense storage on the device and the server. The Local and Remote methods read or delete from
 * the matching store, insertOrUpdate writes to the device, and post sends a new expense to the
 * server.
 */
package com.bribedor.data.expense;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.expense.Expense;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface ExpenseRepository {

  Single<Expense> getLocal(long id);

  Single<Expense> getRemote(long id);

  Observable<List<Expense>> queryLocal(Specification specification);

  Observable<List<Expense>> queryRemote(Specification specification);

  Completable insertOrUpdate(Expense expense);

  Completable deleteLocal(Expense expense);

  Completable deleteLocal(Specification specification);

  /**
   * Sends the new object, then re-keys its local row to the server's copy.
   */
  Completable post(Specification specification);
}
