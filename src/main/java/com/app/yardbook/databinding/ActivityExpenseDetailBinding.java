/*
 * Abstract binding for the expense-detail screen: it holds a final reference to each view of
 * R.layout.activity_expense_detail plus the nested toolbar binding, and a bindable Expense that a
 * subclass writes into those views. The static inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, while the bind overloads wrap a view that was already inflated
 * from the same layout. Each overload without a component argument forwards to its sibling with
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;
import com.bribedor.domain.expense.Expense;

@SuppressWarnings("unchecked")
public abstract class ActivityExpenseDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView checkNumber;

  @NonNull
  public final TextView date;

  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final TextView labelCategory;

  @NonNull
  public final TextView labelCheckNumber;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelNote;

  @NonNull
  public final TextView labelPaidTo;

  @NonNull
  public final TextView labelPaymentMethod;

  @NonNull
  public final TextView labelPhoto;

  @NonNull
  public final TextView labelTaxAmount;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView paidTo;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator1;

  @NonNull
  public final TextView taxAmount;

  /**
   * Protected so the subclass setter can store it; getExpense returns it unchanged, so it stays
   * null until setExpense is called.
   */
  @Bindable
  protected Expense mExpense;

  /**
   * Receives views already located by the subclass, in this exact parameter order;
   * _localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  protected ActivityExpenseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, TextView category, TextView checkNumber, TextView date,
      ToolbarBinding includedToolbar, TextView labelAmount, TextView labelCategory,
      TextView labelCheckNumber, TextView labelDate, TextView labelNote, TextView labelPaidTo,
      TextView labelPaymentMethod, TextView labelPhoto, TextView labelTaxAmount, TextView note,
      TextView paidTo, TextView paymentMethod, ImageView photo, NestedScrollView scrollView,
      View separator1, TextView taxAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.category = category;
    this.checkNumber = checkNumber;
    this.date = date;
    this.includedToolbar = includedToolbar;
    // Links the toolbar's binding to this one, so rebind requests from the toolbar are routed
    // through this binding rather than scheduled on their own.
    setContainedBinding(this.includedToolbar);
    this.labelAmount = labelAmount;
    this.labelCategory = labelCategory;
    this.labelCheckNumber = labelCheckNumber;
    this.labelDate = labelDate;
    this.labelNote = labelNote;
    this.labelPaidTo = labelPaidTo;
    this.labelPaymentMethod = labelPaymentMethod;
    this.labelPhoto = labelPhoto;
    this.labelTaxAmount = labelTaxAmount;
    this.note = note;
    this.paidTo = paidTo;
    this.paymentMethod = paymentMethod;
    this.photo = photo;
    this.scrollView = scrollView;
    this.separator1 = separator1;
    this.taxAmount = taxAmount;
  }

  /**
   * Implemented by the subclass, which marks the expense as changed and schedules a rebind rather
   * than updating views on the spot.
   */
  public abstract void setExpense(@Nullable Expense expense);

  @Nullable
  public Expense getExpense() {
    return mExpense;
  }

  @NonNull
  public static ActivityExpenseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpenseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is only used for layout parameters; the returned binding's
    // root view is then not yet added to root.
    return ViewDataBinding.<ActivityExpenseDetailBinding>inflateInternal(inflater, R.layout.activity_expense_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpenseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpenseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no layout parameters from a container until the
    // caller adds it to one.
    return ViewDataBinding.<ActivityExpenseDetailBinding>inflateInternal(inflater, R.layout.activity_expense_detail, null, false, component);
  }

  public static ActivityExpenseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpenseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind checks the view against the layout id before wrapping it; the cast holds only
    // for views inflated from activity_expense_detail.
    return (ActivityExpenseDetailBinding)bind(component, view, R.layout.activity_expense_detail);
  }
}
