/*
 * Holds typed references to the views of activity_customer_detail, along with the two bindable
 * variables that a concrete subclass reads when it writes to those views. Every static inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_customer_detail, and the framework picks the concrete class by that layout id.
 * The views reach the constructor already resolved, one argument per field, so this class does no
 * lookup by id. The setters are abstract, so a subclass decides how a new value marks it dirty,
 * while the getters here only return the fields.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.R;
import com.app.yardbook.presentation.customer.viewmodel.CustomerDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.bribedor.domain.customer.Customer;

/**
 * Base binding for activity_customer_detail. It exposes every view with an id, plus two bindable
 * variables: the view model and the customer.
 */
public abstract class ActivityCustomerDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnAddProperty;

  @NonNull
  public final ImageButton btnMobileCall;

  @NonNull
  public final ImageButton btnMobileText;

  @NonNull
  public final ImageButton btnPhoneCall;

  @NonNull
  public final ImageButton btnSendEmail;

  @NonNull
  public final TextView businessName;

  @NonNull
  public final TextView customerNote;

  @NonNull
  public final TextView customerSource;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView fax;

  /**
   * The notes/attachments include is exposed as its own binding rather than a plain view.
   */
  @NonNull
  public final ViewNotesAttachmentsBinding includedNotes;

  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final TextView invoiceDeliveryPref;

  @NonNull
  public final TextView jobInstructions;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelBusinessName;

  @NonNull
  public final TextView labelCustomerNote;

  @NonNull
  public final TextView labelCustomerSource;

  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelFax;

  @NonNull
  public final TextView labelInvoiceDeliveryPref;

  @NonNull
  public final TextView labelJobInstructions;

  @NonNull
  public final TextView labelMobile;

  @NonNull
  public final TextView labelPaymentTerm;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextView labelProperties;

  @NonNull
  public final TextView labelReferredBy;

  @NonNull
  public final TextView labelTaxRate;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView paymentTerm;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView prospect;

  /**
   * This class sets no adapter or layout manager on the list; it only stores the reference.
   */
  @NonNull
  public final RecyclerView recyclerViewProperties;

  @NonNull
  public final TextView referredBy;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator;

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
  public final TextView taxRate;

  @NonNull
  public final TextView userName;

  /**
   * Both variables stay null until their setters run, and the getters return whatever was last
   * set.
   */
  @Bindable
  protected CustomerDetailViewModel mViewModel;

  /**
   * Set through setCustomer; this class neither copies nor checks the value it holds.
   */
  @Bindable
  protected Customer mCustomer;

  /**
   * Arguments are matched by position only, and many share the TextView type, so swapping two of
   * them still compiles but points each field at the wrong view; callers must pass them in exactly
   * this order.
   */
  protected ActivityCustomerDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, AppBarLayout appbar, Button btnAddProperty,
      ImageButton btnMobileCall, ImageButton btnMobileText, ImageButton btnPhoneCall,
      ImageButton btnSendEmail, TextView businessName, TextView customerNote,
      TextView customerSource, TextView discount, TextView email, TextView fax,
      ViewNotesAttachmentsBinding includedNotes, ToolbarBinding includedToolbar,
      TextView invoiceDeliveryPref, TextView jobInstructions, TextView labelAddress,
      TextView labelBusinessName, TextView labelCustomerNote, TextView labelCustomerSource,
      TextView labelDiscount, TextView labelEmail, TextView labelFax,
      TextView labelInvoiceDeliveryPref, TextView labelJobInstructions, TextView labelMobile,
      TextView labelPaymentTerm, TextView labelPhone, TextView labelProperties,
      TextView labelReferredBy, TextView labelTaxRate, TextView mobile, TextView paymentTerm,
      TextView phone, TextView prospect, RecyclerView recyclerViewProperties,
      TextView referredBy, NestedScrollView scrollView, View separator, View separator1,
      View separator2, View separator3, View separator4, View separator5, TextView taxRate,
      TextView userName) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve for the
    // subclass; this class registers no observed field itself.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored as passed with no null check, so the @NonNull promise rests on the
    // caller handing over resolved views.
    this.address = address;
    this.appbar = appbar;
    this.btnAddProperty = btnAddProperty;
    this.btnMobileCall = btnMobileCall;
    this.btnMobileText = btnMobileText;
    this.btnPhoneCall = btnPhoneCall;
    this.btnSendEmail = btnSendEmail;
    this.businessName = businessName;
    this.customerNote = customerNote;
    this.customerSource = customerSource;
    this.discount = discount;
    this.email = email;
    this.fax = fax;
    this.includedNotes = includedNotes;
    // Registered as a contained binding so this layout can pass lifecycle and pending-binding
    // state down to the include. includedToolbar gets the same treatment just below.
    setContainedBinding(this.includedNotes);
    this.includedToolbar = includedToolbar;
    setContainedBinding(this.includedToolbar);
    this.invoiceDeliveryPref = invoiceDeliveryPref;
    this.jobInstructions = jobInstructions;
    this.labelAddress = labelAddress;
    this.labelBusinessName = labelBusinessName;
    this.labelCustomerNote = labelCustomerNote;
    this.labelCustomerSource = labelCustomerSource;
    this.labelDiscount = labelDiscount;
    this.labelEmail = labelEmail;
    this.labelFax = labelFax;
    this.labelInvoiceDeliveryPref = labelInvoiceDeliveryPref;
    this.labelJobInstructions = labelJobInstructions;
    this.labelMobile = labelMobile;
    this.labelPaymentTerm = labelPaymentTerm;
    this.labelPhone = labelPhone;
    this.labelProperties = labelProperties;
    this.labelReferredBy = labelReferredBy;
    this.labelTaxRate = labelTaxRate;
    this.mobile = mobile;
    this.paymentTerm = paymentTerm;
    this.phone = phone;
    this.prospect = prospect;
    this.recyclerViewProperties = recyclerViewProperties;
    this.referredBy = referredBy;
    this.scrollView = scrollView;
    this.separator = separator;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.taxRate = taxRate;
    this.userName = userName;
  }

  /**
   * Abstract so the concrete class can mark its own dirty bit and request a rebind when the model
   * changes.
   */
  public abstract void setViewModel(@Nullable CustomerDetailViewModel viewModel);

  @Nullable
  public CustomerDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Accepts null, which getCustomer then returns as is.
   */
  public abstract void setCustomer(@Nullable Customer customer);

  @Nullable
  public Customer getCustomer() {
    return mCustomer;
  }

  /**
   * With attachToRoot false, root supplies only the layout params; with true, the inflated root is
   * also added to it as a child.
   */
  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component variants are deprecated. The overloads without it pass DataBindingUtil's
    // default component instead.
    return ViewDataBinding.<ActivityCustomerDetailBinding>inflateInternal(inflater, R.layout.activity_customer_detail, root, attachToRoot, component);
  }

  /**
   * Same as passing a null parent and false, routed through the deprecated component overload with
   * DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller adds the root itself.
    return ViewDataBinding.<ActivityCustomerDetailBinding>inflateInternal(inflater, R.layout.activity_customer_detail, null, false, component);
  }

  /**
   * Wraps a view hierarchy that is already inflated instead of inflating a new one, using the
   * default binding component.
   */
  public static ActivityCustomerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of activity_customer_detail, the layout id
    // passed here.
    return (ActivityCustomerDetailBinding)bind(component, view, R.layout.activity_customer_detail);
  }
}
