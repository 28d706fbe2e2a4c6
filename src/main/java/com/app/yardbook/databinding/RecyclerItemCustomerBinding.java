/*
 * Declares the views and the customer variable of a customer row, plus the static ways to create
 * one: inflate the recycler_item_customer layout or bind to an existing view. Each non-deprecated
 * overload fills in the library's default component and calls a deprecated overload. That overload
 * does the work through inflateInternal or the base bind. A concrete subclass implements
 * setCustomer and writes the customer's name, phone, address and tags into these views.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;
import com.bribedor.domain.customer.Customer;

public abstract class RecyclerItemCustomerBinding extends ViewDataBinding {
  /**
   * Root container of the row; the subclass takes it from slot 0 of the bindings.
   */
  @NonNull
  public final ConstraintLayout layoutCustomer;

  /**
   * Container that receives the customer's tags through a binding adapter.
   */
  @NonNull
  public final LinearLayout layoutTags;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Null until setCustomer is first called; getCustomer returns whatever was last set, including
   * null.
   */
  @Bindable
  protected Customer mCustomer;

  protected RecyclerItemCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutCustomer, LinearLayout layoutTags, TextView tvAddress, TextView tvName,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCustomer = layoutCustomer;
    this.layoutTags = layoutTags;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  public abstract void setCustomer(@Nullable Customer customer);

  @Nullable
  public Customer getCustomer() {
    return mCustomer;
  }

  @NonNull
  public static RecyclerItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, a non-null root only lends its
    // layout parameters.
    return ViewDataBinding.<RecyclerItemCustomerBinding>inflateInternal(inflater, R.layout.recycler_item_customer, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<RecyclerItemCustomerBinding>inflateInternal(inflater, R.layout.recycler_item_customer, null, false, component);
  }

  public static RecyclerItemCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, so the view is expected to come from the customer layout.
    return (RecyclerItemCustomerBinding)bind(component, view, R.layout.recycler_item_customer);
  }
}
