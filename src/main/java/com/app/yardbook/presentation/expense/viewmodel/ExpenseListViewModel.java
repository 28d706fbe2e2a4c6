package com.app.yardbook.presentation.expense.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.yardbook.presentation.shared.base.BaseViewModel;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.bribedor.data.expense.ExpenseRepository;
import com.bribedor.domain.expense.Expense;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds every stored expense for the Expenses screen.
 */
public class ExpenseListViewModel extends BaseViewModel {
  private ExpenseRepository expenseRepository;
  private EventBus eventBus;
  private MutableLiveData<List<Expense>> expensesLiveData = new MutableLiveData<>();

  ExpenseListViewModel(ExpenseRepository expenseRepository, EventBus eventBus) {
    this.expenseRepository = expenseRepository;
    this.eventBus = eventBus;
  }

  public LiveData<List<Expense>> getExpensesLiveData() {
    return expensesLiveData;
  }

  public void loadExpenses() {
    disposables.add(expenseRepository.queryLocal(new AllExpensesSqlSpecification())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(expenses -> expensesLiveData.setValue(expenses),
            e -> eventBus.post(new ErrorEvent(e))));
  }
}
