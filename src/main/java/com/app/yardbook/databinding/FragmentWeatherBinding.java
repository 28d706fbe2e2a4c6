/*
 * Declares the eleven view fields of fragment_weather and static inflate and bind methods that all
 * target that layout id. The constructor only stores the views a subclass passes in. The toolbar
 * field is a plain Toolbar widget, not an included binding, so no child binding is linked.
 * Overloads that take no component use the default one from DataBindingUtil, and the deprecated
 * ones forward an untyped component unchanged.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

/**
 * Holds the views of fragment_weather. It has no variables; the fragment fills every view itself.
 */
public abstract class FragmentWeatherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCondition;

  /**
   * A container for the day entries; nothing in this class adds children to it.
   */
  @NonNull
  public final LinearLayout layoutDays;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConditionText;

  @NonNull
  public final TextView tvCurrentTemperature;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMaxTemperature;

  @NonNull
  public final TextView tvMinTemperature;

  @NonNull
  public final TextView tvWindSpeed;

  protected FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCondition, LinearLayout layoutDays, Toolbar toolbar, TextView tvConditionText, TextView tvCurrentTemperature, TextView tvDate, TextView tvHumidity, TextView tvLocation, TextView tvMaxTemperature, TextView tvMinTemperature, TextView tvWindSpeed) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCondition = imgCondition;
    this.layoutDays = layoutDays;
    this.toolbar = toolbar;
    this.tvConditionText = tvConditionText;
    this.tvCurrentTemperature = tvCurrentTemperature;
    this.tvDate = tvDate;
    this.tvHumidity = tvHumidity;
    this.tvLocation = tvLocation;
    this.tvMaxTemperature = tvMaxTemperature;
    this.tvMinTemperature = tvMinTemperature;
    this.tvWindSpeed = tvWindSpeed;
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the view is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_weather and returns the binding created for that
    // view.
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on to the overload with no parent, so the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated detached, so no parent's layout params
    // are applied.
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, null, false, component);
  }

  public static FragmentWeatherBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_weather.
    return (FragmentWeatherBinding)bind(component, view, R.layout.fragment_weather);
  }
}
