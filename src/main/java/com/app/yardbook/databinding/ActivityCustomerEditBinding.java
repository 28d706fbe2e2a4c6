/*
 * Declares the binding for the customer edit layout. It holds typed references to every edit
 * field, the prospect switch and its label, the separators and the included toolbar, plus two
 * bindable variables, a CustomerEditViewModel and a Customer, whose setters are left to a concrete
 * subclass. Static inflate and bind methods create or attach an instance for
 * R.layout.activity_customer_edit, using the default binding component when none is given.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;
import com.app.yardbook.presentation.customer.viewmodel.CustomerEditViewModel;
import com.bribedor.domain.customer.Customer;

public abstract class ActivityCustomerEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText editAddressLine1;

  @NonNull
  public final EditText editAddressLine2;

  @NonNull
  public final EditText editBusinessName;

  @NonNull
  public final EditText editCity;

  @NonNull
  public final EditText editCustomerSource;

  @NonNull
  public final EditText editDiscount;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editFax;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editInvoiceDeliveryPref;

  @NonNull
  public final EditText editJobInstructions;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editPaymentTerm;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editReferredBy;

  @NonNull
  public final EditText editState;

  @NonNull
  public final EditText editZipCode;

  /**
   * The toolbar is held as a binding of its own rather than a plain view, and the constructor
   * links it to this binding.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final TextView labelProspect;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final SwitchCompat switchProspect;

  /**
   * Both variables are protected, so a subclass setter can store them. The getters return whatever
   * was last stored, which is null until a setter runs.
   */
  @Bindable
  protected CustomerEditViewModel mViewModel;

  @Bindable
  protected Customer mCustomer;

  /**
   * _localFieldCount is handed to the base class unchanged. Every view arrives already cast and is
   * stored in the field of the same name.
   */
  protected ActivityCustomerEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editAddressLine1, EditText editAddressLine2, EditText editBusinessName,
      EditText editCity, EditText editCustomerSource, EditText editDiscount, EditText editEmail,
      EditText editFax, EditText editFirstName, EditText editInvoiceDeliveryPref,
      EditText editJobInstructions, EditText editLastName, EditText editMobile,
      EditText editPaymentTerm, EditText editPhone, EditText editReferredBy, EditText editState,
      EditText editZipCode, ToolbarBinding includedToolbar, TextView labelProspect,
      View separator1, View separator2, View separator3, View separator4, View separator5,
      SwitchCompat switchProspect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAddressLine1 = editAddressLine1;
    this.editAddressLine2 = editAddressLine2;
    this.editBusinessName = editBusinessName;
    this.editCity = editCity;
    this.editCustomerSource = editCustomerSource;
    this.editDiscount = editDiscount;
    this.editEmail = editEmail;
    this.editFax = editFax;
    this.editFirstName = editFirstName;
    this.editInvoiceDeliveryPref = editInvoiceDeliveryPref;
    this.editJobInstructions = editJobInstructions;
    this.editLastName = editLastName;
    this.editMobile = editMobile;
    this.editPaymentTerm = editPaymentTerm;
    this.editPhone = editPhone;
    this.editReferredBy = editReferredBy;
    this.editState = editState;
    this.editZipCode = editZipCode;
    this.includedToolbar = includedToolbar;
    // Links the included toolbar binding to this one as its containing binding.
    setContainedBinding(this.includedToolbar);
    this.labelProspect = labelProspect;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.switchProspect = switchProspect;
  }

  /**
   * Left to the subclass; getViewModel only returns mViewModel.
   */
  public abstract void setViewModel(@Nullable CustomerEditViewModel viewModel);

  @Nullable
  public CustomerEditViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCustomer(@Nullable Customer customer);

  @Nullable
  public Customer getCustomer() {
    return mCustomer;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated layout is added to root;
   * otherwise root, if given, is only passed along to the inflater.
   */
  @NonNull
  public static ActivityCustomerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_customer_edit with the given component, which may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityCustomerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerEditBinding>inflateInternal(inflater, R.layout.activity_customer_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityCustomerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerEditBinding>inflateInternal(inflater, R.layout.activity_customer_edit, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static ActivityCustomerEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_customer_edit, since the result is looked up for that layout
   * and then cast to this type.
   */
  @Deprecated
  public static ActivityCustomerEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCustomerEditBinding)bind(component, view, R.layout.activity_customer_edit);
  }
}
