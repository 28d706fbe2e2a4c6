/*
 * Abstract binding for the job-detail screen: it exposes a final reference to each view of
 * R.layout.activity_job_detail, including the app bar, toolbar, buttons, two RecyclerViews and a
 * nested notes-and-attachments binding. It also declares two bindable variables, a User and a
 * JobDetailViewModel, whose setters a subclass implements; the getters return whatever was last
 * stored, or null before any set. The static inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from this
 * layout. Each overload without a component forwards to its sibling with
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.R;
import com.app.yardbook.models.User;
import com.app.yardbook.presentation.job.viewmodel.JobDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("unchecked")
public abstract class ActivityJobDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressLine;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnAddBeforeAfter;

  @NonNull
  public final Button btnAddExpense;

  @NonNull
  public final ImageButton btnCall;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final Button btnSeeAllBeforeAfter;

  @NonNull
  public final Button btnSeeAllExpenses;

  @NonNull
  public final ImageButton btnShowOnMap;

  @NonNull
  public final TextView cityStateZipCode;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerPhone;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView details;

  @NonNull
  public final FrameLayout frameLayoutTimeClock;

  /**
   * A child binding of its own with its own views and state, unlike the plain views around it; the
   * constructor links it to this binding.
   */
  @NonNull
  public final ViewNotesAttachmentsBinding includedNotes;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelBeforeAfter;

  @NonNull
  public final TextView labelCustomer;

  @NonNull
  public final TextView labelDetails;

  @NonNull
  public final TextView labelExpenses;

  @NonNull
  public final TextView labelInstructions;

  @NonNull
  public final RelativeLayout layoutAddress;

  @NonNull
  public final RelativeLayout layoutCustomer;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerViewBeforeAfter;

  @NonNull
  public final RecyclerView recyclerViewExpenses;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final LinearLayout statusButtons;

  /**
   * Unlike the expense screen's included toolbar binding, this toolbar is a plain Toolbar view
   * with no state of its own.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected so the subclass's setUser can store it; getUser returns it as is.
   */
  @Bindable
  protected User mUser;

  /**
   * Protected so the subclass's setViewModel can store it; getViewModel returns it as is.
   */
  @Bindable
  protected JobDetailViewModel mViewModel;

  /**
   * Views arrive already located by the subclass and must follow this parameter order;
   * _localFieldCount is how many observed fields the subclass tracks.
   */
  protected ActivityJobDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressLine, AppBarLayout appbar, Button btnAddBeforeAfter, Button btnAddExpense,
      ImageButton btnCall, Button btnLeft, Button btnRight, Button btnSeeAllBeforeAfter,
      Button btnSeeAllExpenses, ImageButton btnShowOnMap, TextView cityStateZipCode,
      TextView customerName, TextView customerPhone, TextView dateTime, TextView details,
      FrameLayout frameLayoutTimeClock, ViewNotesAttachmentsBinding includedNotes,
      TextView instructions, TextView labelAddress, TextView labelBeforeAfter,
      TextView labelCustomer, TextView labelDetails, TextView labelExpenses,
      TextView labelInstructions, RelativeLayout layoutAddress, RelativeLayout layoutCustomer,
      TextView name, RecyclerView recyclerViewBeforeAfter, RecyclerView recyclerViewExpenses,
      View separator1, View separator2, View separator3, LinearLayout statusButtons,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLine = addressLine;
    this.appbar = appbar;
    this.btnAddBeforeAfter = btnAddBeforeAfter;
    this.btnAddExpense = btnAddExpense;
    this.btnCall = btnCall;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnSeeAllBeforeAfter = btnSeeAllBeforeAfter;
    this.btnSeeAllExpenses = btnSeeAllExpenses;
    this.btnShowOnMap = btnShowOnMap;
    this.cityStateZipCode = cityStateZipCode;
    this.customerName = customerName;
    this.customerPhone = customerPhone;
    this.dateTime = dateTime;
    this.details = details;
    this.frameLayoutTimeClock = frameLayoutTimeClock;
    this.includedNotes = includedNotes;
    // Links the notes binding to this one, so rebind requests from it are routed through this
    // binding.
    setContainedBinding(this.includedNotes);
    this.instructions = instructions;
    this.labelAddress = labelAddress;
    this.labelBeforeAfter = labelBeforeAfter;
    this.labelCustomer = labelCustomer;
    this.labelDetails = labelDetails;
    this.labelExpenses = labelExpenses;
    this.labelInstructions = labelInstructions;
    this.layoutAddress = layoutAddress;
    this.layoutCustomer = layoutCustomer;
    this.name = name;
    this.recyclerViewBeforeAfter = recyclerViewBeforeAfter;
    this.recyclerViewExpenses = recyclerViewExpenses;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.statusButtons = statusButtons;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass; like setViewModel, it schedules a later rebind instead of
   * updating views directly.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setViewModel(@Nullable JobDetailViewModel viewModel);

  @Nullable
  public JobDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the root view is not added
    // to it.
    return ViewDataBinding.<ActivityJobDetailBinding>inflateInternal(inflater, R.layout.activity_job_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no layout parameters until the caller adds it to
    // a container.
    return ViewDataBinding.<ActivityJobDetailBinding>inflateInternal(inflater, R.layout.activity_job_detail, null, false, component);
  }

  public static ActivityJobDetailBinding bind(@NonNull View view) {
    // Uses the default component, like the no-component inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJobDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind checks the view against activity_job_detail before wrapping it; the cast holds
    // only for views from that layout.
    return (ActivityJobDetailBinding)bind(component, view, R.layout.activity_job_detail);
  }
}
