/*
 * Builds the three expense view models, handing each the same repository and event bus and giving
 * the edit model the file storage as well; their constructors are package-private, so code outside
 * this package creates them through this factory.
 */
package com.app.yardbook.presentation.expense.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.yardbook.framework.shared.persistence.FileStorage;
import com.bribedor.data.expense.ExpenseRepository;

import org.greenrobot.eventbus.EventBus;

public class ExpenseViewModelFactory implements ViewModelProvider.Factory {
  private ExpenseRepository expenseRepository;
  private FileStorage fileStorage;
  private EventBus eventBus;

  public ExpenseViewModelFactory(ExpenseRepository expenseRepository, FileStorage fileStorage,
                                 EventBus eventBus) {
    this.expenseRepository = expenseRepository;
    this.fileStorage = fileStorage;
    this.eventBus = eventBus;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    // The checks run in order and ask whether the requested type is a supertype of each model, so
    // a request for ViewModel itself yields an ExpenseEditViewModel; any unrelated class reaches
    // the IllegalArgumentException.
    if (modelClass.isAssignableFrom(ExpenseEditViewModel.class)) {
      return (T) new ExpenseEditViewModel(expenseRepository, fileStorage, eventBus);
    } else if (modelClass.isAssignableFrom(ExpenseListViewModel.class)) {
      return (T) new ExpenseListViewModel(expenseRepository, eventBus);
    } else if (modelClass.isAssignableFrom(ExpenseDetailViewModel.class)) {
      return (T) new ExpenseDetailViewModel(expenseRepository, eventBus);
    } else {
      throw new IllegalArgumentException("Unknown ViewModel class");
    }
  }
}
