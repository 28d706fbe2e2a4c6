/*
 * Expense repository on top of BaseRepository, which must provide every interface method except
 * post. Post hands the server's reply to the PostExpenseMapSpecification body, the expense's local
 * id and the UpdateExpenseByLocalIdSpecification constructor to sendAndReplaceLocal.
 */
package com.bribedor.data.expense;

import com.bribedor.data.BaseRepository;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.expense.Expense;

import io.reactivex.Completable;

public class ExpenseRepositoryImpl extends BaseRepository<Expense> implements ExpenseRepository {

  public ExpenseRepositoryImpl(LocalDataSource<Expense> localDataSource,
                               RemoteDataSource<Expense> remoteDataSource,
                               NetworkStateProvider networkStateProvider) {
    super(localDataSource, remoteDataSource, networkStateProvider);
  }

  @Override
  public Completable post(Specification specification) {
    // Any type other than PostExpenseMapSpecification throws ClassCastException here;
    // ignoreElement drops the server's copy, so only completion or the error reaches the caller.
    return sendAndReplaceLocal(remoteDataSource.post(specification),
      ((PostExpenseMapSpecification) specification).getExpense().getId(),
      UpdateExpenseByLocalIdSpecification::new).ignoreElement();
  }
}
