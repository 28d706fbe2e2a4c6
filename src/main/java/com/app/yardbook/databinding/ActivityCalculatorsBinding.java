/*
 * Gives typed access to the calculators screen's layout: a frame layout, a spinner and a toolbar,
 * each exposed as a final field. The static inflate and bind methods all pass
 * R.layout.activity_calculators to ViewDataBinding. Methods without a component argument supply
 * DataBindingUtil's default component.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

/**
 * Abstract; the concrete subclass fills the view fields from its mapped bindings array.
 */
public abstract class ActivityCalculatorsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable slots the
   * binding can watch.
   */
  protected ActivityCalculatorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, Spinner spinner, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.spinner = spinner;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCalculatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot follows the usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalculatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_calculators and returns the binding built for it.
    return ViewDataBinding.<ActivityCalculatorsBinding>inflateInternal(inflater, R.layout.activity_calculators, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalculatorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalculatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached anywhere.
    return ViewDataBinding.<ActivityCalculatorsBinding>inflateInternal(inflater, R.layout.activity_calculators, null, false, component);
  }

  public static ActivityCalculatorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalculatorsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which must come from activity_calculators.
    return (ActivityCalculatorsBinding)bind(component, view, R.layout.activity_calculators);
  }
}
