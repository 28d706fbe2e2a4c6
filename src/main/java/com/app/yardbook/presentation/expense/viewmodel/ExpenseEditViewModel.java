/*
 * Backs the create/edit screen for a single expense, holding a mutable Expense that the setters
 * change in place and that saveExpense writes through the repository. init decides whether that
 * expense is built fresh for a job or loaded from local storage, and every later setter and
 * saveExpense expect it to be set first. Suggestions for the paid-to and category fields come from
 * grouped local queries and reach the view as bus events. Photo clicks, date clicks, save
 * completion and errors travel the same way. Only date and attachment changes republish the
 * expense through the live data.
 */
package com.app.yardbook.presentation.expense.viewmodel;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.yardbook.framework.expense.persistence.ExpensesGroupByColumnSqlSpecification;
import com.app.yardbook.framework.shared.persistence.FileStorage;
import com.app.yardbook.presentation.expense.event.AddExpensePhotoClickEvent;
import com.app.yardbook.presentation.expense.event.ExpenseCategoriesLoadedEvent;
import com.app.yardbook.presentation.expense.event.ExpenseDateClickEvent;
import com.app.yardbook.presentation.expense.event.ExpensePaidToValuesLoadedEvent;
import com.app.yardbook.presentation.expense.event.ExpenseSavedEvent;
import com.app.yardbook.presentation.shared.base.BaseViewModel;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.bribedor.data.expense.ExpenseRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.expense.Expense;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class ExpenseEditViewModel extends BaseViewModel {
  /**
   * Caps the suggestions posted when a field is empty; with 25 distinct paid-to values, only the
   * 10 with the newest creation time are posted.
   */
  private static final int MAX_VALUES_ON_FOCUS = 10;

  private ExpenseRepository expenseRepository;
  /**
   * Working copy shared by all setters; it is null until init has built it or the local load has
   * delivered it.
   */
  private Expense expense;
  private EventBus eventBus;
  private MutableLiveData<Expense> expenseLiveData = new MutableLiveData<>();
  private FileStorage fileStorage;

  ExpenseEditViewModel(ExpenseRepository expenseRepository, FileStorage fileStorage,
                       EventBus eventBus) {
    this.expenseRepository = expenseRepository;
    this.fileStorage = fileStorage;
    this.eventBus = eventBus;
  }

  public LiveData<Expense> getExpenseLiveData() {
    return expenseLiveData;
  }

  /**
   * An id of 0 means a new expense for the given job; any other id loads that stored expense, and
   * jobId is then not used.
   */
  public void init(long expenseId, long jobId) {
    if (expenseId == 0) {
      createExpense(jobId);
    } else {
      loadExpense(expenseId);
    }
  }

  public void onAddPhotoClicked() {
    eventBus.post(new AddExpensePhotoClickEvent());
  }

  public void onDateClicked() {
    eventBus.post(new ExpenseDateClickEvent(expense.getDate()));
  }

  /**
   * Republishes so observers see the chosen date; the plain field setters below change the model
   * without notifying observers.
   */
  public void setExpenseDate(DateTime date) {
    expense.setDate(date);
    expenseLiveData.setValue(expense);
  }

  public void setAmount(double amount) {
    expense.setAmount(amount);
  }

  public void setPaidTo(String paidTo) {
    expense.setPaidTo(paidTo);
    refreshPaidTo(paidTo);
  }

  public void setCategory(String category) {
    expense.setCategory(category);
    refreshCategories(category);
  }

  public void setPaymentMethod(String paymentMethod) {
    expense.setPaymentMethod(paymentMethod);
  }

  public void setCheckNumber(String checkNumber) {
    expense.setCheckNumber(checkNumber);
  }

  public void setTaxAmount(double taxAmount) {
    expense.setTaxAmount(taxAmount);
  }

  public void setNote(String note) {
    expense.setNote(note);
  }

  /**
   * Both photo paths resolve the Uri to a File on the io scheduler and attach it on the main
   * thread, where setExpenseAttachment updates the live data.
   */
  public void saveCameraPhotoUri(Uri expenseImageUri, String contentType) {
    disposables.add(fileStorage.getImageFileFromUri(expenseImageUri)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(file -> setExpenseAttachment(file, contentType),
            e -> eventBus.post(new ErrorEvent(e))));
  }

  public void saveGalleryImageUri(Uri jobImageUri, String contentType) {
    disposables.add(fileStorage.saveImageUri(jobImageUri)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(file -> setExpenseAttachment(file, contentType),
            e -> eventBus.post(new ErrorEvent(e))));
  }

  /**
   * A new expense keeps its ADDED mark, while any other expense is marked UPDATED; success posts
   * ExpenseSavedEvent.
   */
  public void saveExpense() {
    expense.setUpdatedAt(DateTime.now());
    if (expense.getDirty() != Dirty.ADDED) {
      expense.setDirty(Dirty.UPDATED);
    }

    disposables.add(expenseRepository.insertOrUpdate(expense)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(() -> eventBus.post(new ExpenseSavedEvent()),
            e -> eventBus.post(new ErrorEvent(e))));
  }

  /**
   * Picks the suggestion source from the typed length. Empty text loads the 10 latest values and a
   * single character loads all values. Longer text runs no query and leaves the last posted list
   * in place, so typing "B" and then "Bo" queries only once.
   */
  public void refreshPaidTo(String paidTo) {
    if (paidTo.isEmpty()) {
      load10LatestPaidToValues();
    } else if (paidTo.length() == 1) {
      loadAllPaidToValues();
    }
  }

  public void refreshCategories(String category) {
    if (category.isEmpty()) {
      load10LatestCategories();
    } else if (category.length() == 1) {
      loadAllCategories();
    }
  }

  private void loadExpense(long expenseId) {
    disposables.add(expenseRepository.getLocal(expenseId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(expense -> {
              this.expense = expense;
              expenseLiveData.setValue(this.expense);
            },
            e -> eventBus.post(new ErrorEvent(e))));
  }

  private void createExpense(long jobId) {
    // The current time in milliseconds serves as the id, and updatedAt copies createdAt so both
    // start equal.
    expense = new Expense(System.currentTimeMillis());
    expense.setDirty(Dirty.ADDED);
    expense.setJobId(jobId);
    expense.setDate(DateTime.now());
    expense.setCreatedAt(DateTime.now());
    expense.setUpdatedAt(expense.getCreatedAt());
    expenseLiveData.setValue(expense);
  }

  private void load10LatestPaidToValues() {
    ExpensesGroupByColumnSqlSpecification specification = new ExpensesGroupByColumnSqlSpecification("paidTo");
    // The grouped rows are sorted by createdAt, newest first, before being mapped to their paid-to
    // text and cut to MAX_VALUES_ON_FOCUS; all of these steps run on the io scheduler.
    disposables.add(expenseRepository.queryLocal(specification)
        .flatMap(Observable::fromIterable)
        .sorted((o1, o2) -> o2.getCreatedAt().compareTo(o1.getCreatedAt()))
        .map(Expense::getPaidTo)
        .take(MAX_VALUES_ON_FOCUS)
        .toList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(paidToList -> eventBus.post(new ExpensePaidToValuesLoadedEvent(paidToList)),
            e -> eventBus.post(new ErrorEvent(e))));
  }

  private void loadAllPaidToValues() {
    ExpensesGroupByColumnSqlSpecification specification = new ExpensesGroupByColumnSqlSpecification("paidTo");
    disposables.add(expenseRepository.queryLocal(specification)
        .flatMap(Observable::fromIterable)
        .map(Expense::getPaidTo)
        .toList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(paidToList -> eventBus.post(new ExpensePaidToValuesLoadedEvent(paidToList)),
            e -> eventBus.post(new ErrorEvent(e))));
  }

  private void load10LatestCategories() {
    ExpensesGroupByColumnSqlSpecification specification = new ExpensesGroupByColumnSqlSpecification("category");
    // Unlike the paid-to loaders, observeOn comes before flatMap here, so the sorting, mapping and
    // list building run on the main thread.
    disposables.add(expenseRepository.queryLocal(specification)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap(Observable::fromIterable)
        .sorted((o1, o2) -> o2.getCreatedAt().compareTo(o1.getCreatedAt()))
        .map(Expense::getCategory)
        .take(MAX_VALUES_ON_FOCUS)
        .toList()
        .subscribe(categories -> eventBus.post(new ExpenseCategoriesLoadedEvent(categories)),
            e -> eventBus.post(new ErrorEvent(e))));
  }

  private void loadAllCategories() {
    ExpensesGroupByColumnSqlSpecification specification = new ExpensesGroupByColumnSqlSpecification("category");
    disposables.add(expenseRepository.queryLocal(specification)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap(Observable::fromIterable)
        .map(Expense::getCategory)
        .toList()
        .subscribe(categories -> eventBus.post(new ExpenseCategoriesLoadedEvent(categories)),
            e -> eventBus.post(new ErrorEvent(e))));
  }

  /**
   * Records the file's absolute path as the attachment link, along with its name, byte length, the
   * given content type and the current time, then republishes the expense.
   */
  private void setExpenseAttachment(File expenseImageFile, String contentType) {
    expense.setAttachmentLink(expenseImageFile.getAbsolutePath());
    expense.setAttachmentContentType(contentType);
    expense.setAttachmentFileName(expenseImageFile.getName());
    expense.setAttachmentFileSize(expenseImageFile.length());
    expense.setAttachmentUpdatedAt(DateTime.now());
    expenseLiveData.setValue(expense);
  }
}
