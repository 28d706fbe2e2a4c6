/*
 * Declares the six view fields of fragment_time_clock_out_for_another_job and static inflate and
 * bind methods that all target that layout id. Subclasses pass in the views, and the class defines
 * no variables. Overloads that take no component use the default one from DataBindingUtil. The two
 * deprecated overloads accept an untyped component and forward it unchanged.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

/**
 * Holds the views of fragment_time_clock_out_for_another_job: what runs elsewhere, since when,
 * and the clock-out and show-job buttons.
 */
public abstract class FragmentTimeClockOutForAnotherJobBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClockOut;

  @NonNull
  public final Button btnShowJob;

  @NonNull
  public final TextView labelInfo;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView startedAt;

  protected FragmentTimeClockOutForAnotherJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClockOut, Button btnShowJob, TextView labelInfo, TextView labelName, TextView name, TextView startedAt) {
    // _localFieldCount is the number of observed fields the subclass tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClockOut = btnClockOut;
    this.btnShowJob = btnShowJob;
    this.labelInfo = labelInfo;
    this.labelName = labelName;
    this.name = name;
    this.startedAt = startedAt;
  }

  @NonNull
  public static FragmentTimeClockOutForAnotherJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the view is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeClockOutForAnotherJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_time_clock_out_for_another_job and returns its
    // binding.
    return ViewDataBinding.<FragmentTimeClockOutForAnotherJobBinding>inflateInternal(inflater, R.layout.fragment_time_clock_out_for_another_job, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimeClockOutForAnotherJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeClockOutForAnotherJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated detached, so no parent's layout params
    // are applied.
    return ViewDataBinding.<FragmentTimeClockOutForAnotherJobBinding>inflateInternal(inflater, R.layout.fragment_time_clock_out_for_another_job, null, false, component);
  }

  public static FragmentTimeClockOutForAnotherJobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeClockOutForAnotherJobBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from
    // fragment_time_clock_out_for_another_job.
    return (FragmentTimeClockOutForAnotherJobBinding)bind(component, view, R.layout.fragment_time_clock_out_for_another_job);
  }
}
