/*
 * Exposes the recycler_item_measurement layout as two typed text views and holds the Measurement
 * that a concrete subclass renders into them. A caller gets an instance by inflating the layout
 * through a static inflate overload, or by wrapping an already inflated view with bind. The caller
 * then calls setMeasurement to fill the row.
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
import com.bribedor.domain.measurement.Measurement;

public abstract class RecyclerItemMeasurementBinding extends ViewDataBinding {
  /**
   * Receives the measurement's area, formatted by a binding adapter.
   */
  @NonNull
  public final TextView areaSize;

  /**
   * Receives the measurement's name, or a placeholder when the name is empty.
   */
  @NonNull
  public final TextView name;

  /**
   * Written only by setMeasurement in the subclass, and read back by getMeasurement; it is null
   * before the first set.
   */
  @Bindable
  protected Measurement mMeasurement;

  protected RecyclerItemMeasurementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView areaSize, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaSize = areaSize;
    this.name = name;
  }

  /**
   * The subclass marks the binding dirty and schedules a rebind rather than writing the views
   * directly.
   */
  public abstract void setMeasurement(@Nullable Measurement measurement);

  @Nullable
  public Measurement getMeasurement() {
    return mMeasurement;
  }

  @NonNull
  public static RecyclerItemMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed straight through to the library's inflation.
    return ViewDataBinding.<RecyclerItemMeasurementBinding>inflateInternal(inflater, R.layout.recycler_item_measurement, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no layout parameters taken from a container.
    return ViewDataBinding.<RecyclerItemMeasurementBinding>inflateInternal(inflater, R.layout.recycler_item_measurement, null, false, component);
  }

  public static RecyclerItemMeasurementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemMeasurementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from recycler_item_measurement for the cast to hold.
    return (RecyclerItemMeasurementBinding)bind(component, view, R.layout.recycler_item_measurement);
  }
}
