/*
 * Declares the two view fields of fragment_time_clock_out and static inflate and bind methods that
 * all target that layout id. Subclasses pass in the views, and the class defines no variables.
 * Overloads that take no component use the default one from DataBindingUtil.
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
 * Holds the views of fragment_time_clock_out: the elapsed time and the clock-out button.
 */
public abstract class FragmentTimeClockOutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClockOut;

  @NonNull
  public final TextView time;

  protected FragmentTimeClockOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClockOut, TextView time) {
    // _localFieldCount is the number of observed fields the subclass tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClockOut = btnClockOut;
    this.time = time;
  }

  @NonNull
  public static FragmentTimeClockOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the view is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeClockOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_time_clock_out and returns its binding.
    return ViewDataBinding.<FragmentTimeClockOutBinding>inflateInternal(inflater, R.layout.fragment_time_clock_out, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimeClockOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeClockOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated detached.
    return ViewDataBinding.<FragmentTimeClockOutBinding>inflateInternal(inflater, R.layout.fragment_time_clock_out, null, false, component);
  }

  public static FragmentTimeClockOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeClockOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_time_clock_out.
    return (FragmentTimeClockOutBinding)bind(component, view, R.layout.fragment_time_clock_out);
  }
}
