/*
 * Declares the view handles and the expense variable for one expense row, plus static factories
 * that inflate the recycler_item_expense layout or bind to an existing view. The non-deprecated
 * overloads supply the default binding component and forward to deprecated ones, which call
 * inflateInternal or the base bind. Filling the views from an expense is left to the concrete
 * subclass through setExpense.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;
import com.bribedor.domain.expense.Expense;

public abstract class RecyclerItemExpenseBinding extends ViewDataBinding {
  /**
   * Row container, the root view in slot 0 of the subclass's bindings.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPaidTo;

  /**
   * Set only through the subclass's setExpense; getExpense returns the last value set, possibly
   * null.
   */
  @Bindable
  protected Expense mExpense;

  /**
   * Views are stored exactly as passed, and the base class receives the component, the root and
   * the local field count.
   */
  protected RecyclerItemExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutParent, TextView tvAmount, TextView tvCategory, TextView tvDate,
      TextView tvPaidTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutParent = layoutParent;
    this.tvAmount = tvAmount;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvPaidTo = tvPaidTo;
  }

  public abstract void setExpense(@Nullable Expense expense);

  @Nullable
  public Expense getExpense() {
    return mExpense;
  }

  @NonNull
  public static RecyclerItemExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a given root only lends layout parameters; with true, the view is
    // also added to it.
    return ViewDataBinding.<RecyclerItemExpenseBinding>inflateInternal(inflater, R.layout.recycler_item_expense, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the inflated row has no parent layout parameters.
    return ViewDataBinding.<RecyclerItemExpenseBinding>inflateInternal(inflater, R.layout.recycler_item_expense, null, false, component);
  }

  public static RecyclerItemExpenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemExpenseBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the base bind keyed by the expense layout and casts the result.
    return (RecyclerItemExpenseBinding)bind(component, view, R.layout.recycler_item_expense);
  }
}
