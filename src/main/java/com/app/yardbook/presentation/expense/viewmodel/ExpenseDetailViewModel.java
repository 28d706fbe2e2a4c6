/*
 * Shows one stored expense and recovers its attachment when the image fails to load. loadExpense
 * reads the local copy on the io scheduler and publishes it through the live data on the main
 * thread. If image loading later fails with an IOException, the published expense is fetched again
 * from the remote source and saved locally with a fresh update time. Its attachment link is then
 * sent on the bus so the image can be loaded again. Failures in either chain are posted as error
 * events.
 */
package com.app.yardbook.presentation.expense.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.app.yardbook.presentation.expense.event.LoadExpenseImageEvent;
import com.app.yardbook.presentation.shared.base.BaseViewModel;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.bribedor.data.expense.ExpenseRepository;
import com.bribedor.domain.expense.Expense;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class ExpenseDetailViewModel extends BaseViewModel {
  private ExpenseRepository expenseRepository;
  private EventBus eventBus;
  private MutableLiveData<Expense> expenseLiveData = new MutableLiveData<>();

  ExpenseDetailViewModel(ExpenseRepository expenseRepository, EventBus eventBus) {
    this.expenseRepository = expenseRepository;
    this.eventBus = eventBus;
  }

  public MutableLiveData<Expense> getExpenseLiveData() {
    return expenseLiveData;
  }

  public void loadExpense(long expenseId) {
    disposables.add(expenseRepository.getLocal(expenseId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(expense -> expenseLiveData.setValue(expense),
            e -> eventBus.post(new ErrorEvent(e))));
  }

  /**
   * Acts only on IOException and only once loadExpense has published an expense; other exceptions,
   * and an empty live data, are ignored.
   */
  public void onImageLoadingError(Exception e) {
    if (e instanceof IOException) {
      final Expense expense = expenseLiveData.getValue();
      if (expense != null) {
        // The completion handler is empty because updateExpense itself posts the image event once
        // the local write completes.
        disposables.add(expenseRepository.getRemote(expense.getId())
            .subscribeOn(Schedulers.io())
            .flatMapCompletable(this::updateExpense)
            .subscribe(() -> {
                },
                e1 -> eventBus.post(new ErrorEvent(e1))));
      }
    }
  }

  private Completable updateExpense(Expense expense) {
    expense.setUpdatedAt(DateTime.now());
    return expenseRepository.insertOrUpdate(expense)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnComplete(() ->
            eventBus.post(new LoadExpenseImageEvent(expense.getAttachmentLink())));
  }
}
