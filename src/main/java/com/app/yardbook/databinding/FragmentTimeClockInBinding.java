/*
 * Declares the two button fields of fragment_time_clock_in and static inflate and bind methods
 * that all target that layout id. Subclasses pass in the buttons, and the class defines no
 * variables. Overloads that take no component use the default one from DataBindingUtil.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

/**
 * Holds the views of fragment_time_clock_in: the clock-in and enter-manually buttons.
 */
public abstract class FragmentTimeClockInBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClockIn;

  @NonNull
  public final Button btnEnterManually;

  protected FragmentTimeClockInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClockIn, Button btnEnterManually) {
    // _localFieldCount is the number of observed fields the subclass tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClockIn = btnClockIn;
    this.btnEnterManually = btnEnterManually;
  }

  @NonNull
  public static FragmentTimeClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the view is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_time_clock_in and returns its binding.
    return ViewDataBinding.<FragmentTimeClockInBinding>inflateInternal(inflater, R.layout.fragment_time_clock_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimeClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated detached.
    return ViewDataBinding.<FragmentTimeClockInBinding>inflateInternal(inflater, R.layout.fragment_time_clock_in, null, false, component);
  }

  public static FragmentTimeClockInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeClockInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_time_clock_in.
    return (FragmentTimeClockInBinding)bind(component, view, R.layout.fragment_time_clock_in);
  }
}
