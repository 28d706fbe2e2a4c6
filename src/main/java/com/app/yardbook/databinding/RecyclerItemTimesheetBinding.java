/*
 * Base type for a timesheet row: it exposes the hours and name TextViews and keeps the Timesheet
 * last given to setTimesheet, which a subclass implements to mark the row dirty and schedule a
 * rebind. The static inflate and bind overloads fill in DataBindingUtil's default component unless
 * one is passed, and all end in ViewDataBinding with R.layout.recycler_item_timesheet.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;
import com.bribedor.domain.timeclock.Timesheet;

/**
 * Holds the views of recycler_item_timesheet and the timesheet they show: the job or task name
 * and the hours.
 */
public abstract class RecyclerItemTimesheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected Timesheet mTimesheet;

  /**
   * tvHours comes before tvName; the subclass passes slot 2 and then slot 1 to match.
   */
  protected RecyclerItemTimesheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHours, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHours = tvHours;
    this.tvName = tvName;
  }

  /**
   * The row's texts change on the next pending binding pass, not during this call.
   */
  public abstract void setTimesheet(@Nullable Timesheet timesheet);

  @Nullable
  public Timesheet getTimesheet() {
    return mTimesheet;
  }

  @NonNull
  public static RecyclerItemTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is also added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<RecyclerItemTimesheetBinding>inflateInternal(inflater, R.layout.recycler_item_timesheet, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the row is returned detached.
    return ViewDataBinding.<RecyclerItemTimesheetBinding>inflateInternal(inflater, R.layout.recycler_item_timesheet, null, false, component);
  }

  public static RecyclerItemTimesheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemTimesheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from recycler_item_timesheet.
    return (RecyclerItemTimesheetBinding)bind(component, view, R.layout.recycler_item_timesheet);
  }
}
