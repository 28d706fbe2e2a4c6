/*
 * Declares the expense edit screen's binding type. It exposes each view of the
 * activity_edit_expense layout as a final field, holds the bindable ExpenseEditViewModel, and
 * offers static inflate and bind factories. The factories build the concrete binding through
 * ViewDataBinding from the layout id, so callers can work with this abstract type alone. The view
 * model is supplied through the abstract setViewModel, which a subclass pairs with its own
 * dirty-flag and rebind handling.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;
import com.app.yardbook.presentation.expense.viewmodel.ExpenseEditViewModel;

public abstract class ActivityEditExpenseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddPhoto;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final AutoCompleteTextView editCategory;

  @NonNull
  public final EditText editCheckNumber;

  @NonNull
  public final EditText editNote;

  @NonNull
  public final AutoCompleteTextView editPaidTo;

  @NonNull
  public final EditText editTaxAmount;

  /**
   * This is the included toolbar's own binding. Its changes reach this binding through the
   * setContainedBinding call in the constructor.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RelativeLayout layoutAmount;

  @NonNull
  public final RelativeLayout layoutDate;

  @NonNull
  public final LinearLayout layoutDateAmount;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatSpinner spnPaymentMethod;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvCategoryLabel;

  @NonNull
  public final TextView tvCheckNumberLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvNoteLabel;

  @NonNull
  public final TextView tvPaidToLabel;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvTaxAmountLabel;

  @NonNull
  public final TextView txtPhotosLabel;

  @Bindable
  protected ExpenseEditViewModel mViewModel;

  /**
   * _localFieldCount sizes the table of objects that the subclass can observe. The views arrive
   * already cast from the mapped bindings array.
   */
  protected ActivityEditExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddPhoto, EditText editAmount, AutoCompleteTextView editCategory,
      EditText editCheckNumber, EditText editNote, AutoCompleteTextView editPaidTo,
      EditText editTaxAmount, ToolbarBinding includedToolbar, ImageView ivPhoto,
      RelativeLayout layoutAmount, RelativeLayout layoutDate, LinearLayout layoutDateAmount,
      View separator, AppCompatSpinner spnPaymentMethod, TextView tvAmountLabel,
      TextView tvCategoryLabel, TextView tvCheckNumberLabel, TextView tvDate, TextView tvDateLabel,
      TextView tvNoteLabel, TextView tvPaidToLabel, TextView tvPaymentMethod,
      TextView tvTaxAmountLabel, TextView txtPhotosLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPhoto = btnAddPhoto;
    this.editAmount = editAmount;
    this.editCategory = editCategory;
    this.editCheckNumber = editCheckNumber;
    this.editNote = editNote;
    this.editPaidTo = editPaidTo;
    this.editTaxAmount = editTaxAmount;
    this.includedToolbar = includedToolbar;
    // Registering the toolbar as a contained binding means its changes are reported back to this
    // binding as a field change.
    setContainedBinding(this.includedToolbar);
    this.ivPhoto = ivPhoto;
    this.layoutAmount = layoutAmount;
    this.layoutDate = layoutDate;
    this.layoutDateAmount = layoutDateAmount;
    this.separator = separator;
    this.spnPaymentMethod = spnPaymentMethod;
    this.tvAmountLabel = tvAmountLabel;
    this.tvCategoryLabel = tvCategoryLabel;
    this.tvCheckNumberLabel = tvCheckNumberLabel;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvNoteLabel = tvNoteLabel;
    this.tvPaidToLabel = tvPaidToLabel;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvTaxAmountLabel = tvTaxAmountLabel;
    this.txtPhotosLabel = txtPhotosLabel;
  }

  public abstract void setViewModel(@Nullable ExpenseEditViewModel viewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public ExpenseEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the app-wide default component from DataBindingUtil, so callers need not pass one for
   * component-based adapters to apply.
   */
  @NonNull
  public static ActivityEditExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_edit_expense under the given parent settings and returns
    // the binding built for it, typed as this class.
    return ViewDataBinding.<ActivityEditExpenseBinding>inflateInternal(inflater, R.layout.activity_edit_expense, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the root view
    // goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false here match the one-argument overload above.
    return ViewDataBinding.<ActivityEditExpenseBinding>inflateInternal(inflater, R.layout.activity_edit_expense, null, false, component);
  }

  /**
   * The view is expected to be the root of an activity_edit_expense layout, because that layout id
   * selects which binding is built and the result is cast to this type.
   */
  public static ActivityEditExpenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditExpenseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditExpenseBinding)bind(component, view, R.layout.activity_edit_expense);
  }
}
