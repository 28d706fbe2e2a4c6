/*
 * Gives typed access to the settings screen's views: a toolbar, a language row and the text
 * showing its value. Static methods inflate fragment_settings or bind a view already inflated from
 * it. The overloads that take no component supply DataBindingUtil's default component and delegate
 * to the deprecated overloads. Those pass the layout id to ViewDataBinding, which builds the
 * concrete binding.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

/**
 * Holds the fragment_settings views.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLanguageValue;

  /**
   * The parameter order is layoutLanguage, toolbar, tvLanguageValue; the concrete constructor must
   * pass its slot views in exactly this order.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutLanguage, Toolbar toolbar, TextView tvLanguageValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLanguage = layoutLanguage;
    this.toolbar = toolbar;
    this.tvLanguageValue = tvLanguageValue;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout parameters for the
    // returned view.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout parameters have no container to be built from.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_settings layout, since the cast assumes the binding
    // for that id is this type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
