/*
 * Declares the typed view holder for the fragment_expense_edit layout: 25 non-null final view
 * fields, one protected constructor that fills them, and static inflate and bind factories. The
 * inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * deprecated overloads that take an explicit component and hand the layout id to inflateInternal
 * or bind. FragmentExpenseEditBindingImpl casts each view from its slot array and passes them in
 * the constructor's parameter order, and the fields never change after that.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Gives typed access to every view in fragment_expense_edit. It declares no bindable variables, so
 * form values are read and written directly through these fields.
 */
public abstract class FragmentExpenseEditBinding extends ViewDataBinding {
  /**
   * Field order is alphabetical and matches the constructor parameters, so
   * FragmentExpenseEditBindingImpl fills btnAddPhoto from slot 2, not slot 1, which holds
   * txtPhotosLabel.
   */
  @NonNull
  public final Button btnAddPhoto;

  @NonNull
  public final EditText editAmount;

  /**
   * Category and payee are AutoCompleteTextView, unlike the other four inputs, which are plain
   * EditText, so only these two can show a suggestion dropdown.
   */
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

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView labelMoreOptions;

  @NonNull
  public final RelativeLayout layoutAmount;

  @NonNull
  public final RelativeLayout layoutDate;

  @NonNull
  public final LinearLayout layoutDateAmount;

  @NonNull
  public final RelativeLayout layoutPaymentMethod;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View separator;

  /**
   * The payment method is a Spinner, so its value is read as a selected item or position, not as
   * typed text.
   */
  @NonNull
  public final Spinner spnPaymentMethod;

  /**
   * Each til field is the TextInputLayout wrapper, separate from its edit field, so setError and
   * setHint belong on the wrapper and the text belongs on the edit field.
   */
  @NonNull
  public final TextInputLayout tilCategory;

  @NonNull
  public final TextInputLayout tilCheckNumber;

  @NonNull
  public final TextInputLayout tilNote;

  @NonNull
  public final TextInputLayout tilPaidTo;

  @NonNull
  public final TextInputLayout tilTaxAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView txtPhotosLabel;

  /**
   * Parameters follow alphabetical field order, not layout order. Subclasses must pass each view
   * in exactly this order. Swapping two of the same type, such as editNote and editCheckNumber,
   * would still compile but wire the wrong view.
   */
  protected FragmentExpenseEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddPhoto, EditText editAmount, AutoCompleteTextView editCategory,
      EditText editCheckNumber, EditText editNote, AutoCompleteTextView editPaidTo,
      EditText editTaxAmount, ImageView ivPhoto, TextView labelMoreOptions,
      RelativeLayout layoutAmount, RelativeLayout layoutDate, LinearLayout layoutDateAmount,
      RelativeLayout layoutPaymentMethod, View separator, Spinner spnPaymentMethod,
      TextInputLayout tilCategory, TextInputLayout tilCheckNumber, TextInputLayout tilNote,
      TextInputLayout tilPaidTo, TextInputLayout tilTaxAmount, TextView tvAmountLabel,
      TextView tvDate, TextView tvDateLabel, TextView tvPaymentMethod, TextView txtPhotosLabel) {
    // The subclass passes 0 here, since this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies the parameter of the same name. Every field is final, so this is the
    // only place it is set, and all 25 must be assigned here or the class would not compile.
    this.btnAddPhoto = btnAddPhoto;
    this.editAmount = editAmount;
    this.editCategory = editCategory;
    this.editCheckNumber = editCheckNumber;
    this.editNote = editNote;
    this.editPaidTo = editPaidTo;
    this.editTaxAmount = editTaxAmount;
    this.ivPhoto = ivPhoto;
    this.labelMoreOptions = labelMoreOptions;
    this.layoutAmount = layoutAmount;
    this.layoutDate = layoutDate;
    this.layoutDateAmount = layoutDateAmount;
    this.layoutPaymentMethod = layoutPaymentMethod;
    this.separator = separator;
    this.spnPaymentMethod = spnPaymentMethod;
    this.tilCategory = tilCategory;
    this.tilCheckNumber = tilCheckNumber;
    this.tilNote = tilNote;
    this.tilPaidTo = tilPaidTo;
    this.tilTaxAmount = tilTaxAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvPaymentMethod = tvPaymentMethod;
    this.txtPhotosLabel = txtPhotosLabel;
  }

  /**
   * Forwards with the app-wide default component, and root and attachToRoot pass through
   * unchanged.
   */
  @NonNull
  public static FragmentExpenseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpenseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments follow LayoutInflater rules.
    return ViewDataBinding.<FragmentExpenseEditBinding>inflateInternal(inflater, R.layout.fragment_expense_edit, root, attachToRoot, component);
  }

  /**
   * Forwards the default component to the detached variant below.
   */
  @NonNull
  public static FragmentExpenseEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpenseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller attaches the root.
    return ViewDataBinding.<FragmentExpenseEditBinding>inflateInternal(inflater, R.layout.fragment_expense_edit, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one, using the default component.
   */
  @NonNull
  public static FragmentExpenseEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExpenseEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_expense_edit layout.
    return (FragmentExpenseEditBinding)bind(component, view, R.layout.fragment_expense_edit);
  }
}
