/*
 * Declares the view fields of fragment_time_clock and the view-model slot, and offers static
 * inflate and bind entry points that all resolve to that one layout id. Subclasses supply the view
 * references and implement setViewModel. The constructor only stores what it is given and links
 * the included toolbar binding as a child. Overloads that take no component pass the default one
 * from DataBindingUtil.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.R;
import com.app.yardbook.presentation.timeclock.viewmodel.TimeClockViewModel;

/**
 * Holds the views of fragment_time_clock and its view model. The clock button and the enter-
 * manually button call the view model.
 */
public abstract class FragmentTimeClockBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClockState;

  @NonNull
  public final Button btnEnterManually;

  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final TextView labelClockTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView time;

  /**
   * Null until setViewModel stores one; getViewModel returns it as is.
   */
  @Bindable
  protected TimeClockViewModel mViewModel;

  protected FragmentTimeClockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClockState, Button btnEnterManually, ToolbarBinding includedToolbar, TextView labelClockTime, TextView name, RecyclerView recyclerView, TextView time) {
    // _localFieldCount is the number of observed fields the subclass tracks; the Impl passes 1,
    // for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClockState = btnClockState;
    this.btnEnterManually = btnEnterManually;
    this.includedToolbar = includedToolbar;
    // Makes this binding the toolbar's container, so a rebind the toolbar requests is routed
    // through this binding.
    setContainedBinding(this.includedToolbar);
    this.labelClockTime = labelClockTime;
    this.name = name;
    this.recyclerView = recyclerView;
    this.time = time;
  }

  public abstract void setViewModel(@Nullable TimeClockViewModel viewModel);

  @Nullable
  public TimeClockViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTimeClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the new view is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_time_clock and returns the binding created for
    // that view.
    return ViewDataBinding.<FragmentTimeClockBinding>inflateInternal(inflater, R.layout.fragment_time_clock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimeClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated detached, so no parent's layout params
    // are applied.
    return ViewDataBinding.<FragmentTimeClockBinding>inflateInternal(inflater, R.layout.fragment_time_clock, null, false, component);
  }

  public static FragmentTimeClockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeClockBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from fragment_time_clock; the cast relies on the view
    // coming from that layout.
    return (FragmentTimeClockBinding)bind(component, view, R.layout.fragment_time_clock);
  }
}
