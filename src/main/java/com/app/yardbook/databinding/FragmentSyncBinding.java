/*
 * Holds the sync screen's views: a toolbar, a user photo, the email and app version texts, and the
 * binding of the included sync card layout. The constructor registers the card binding as
 * contained, which ties it to this binding. Static entry points inflate fragment_sync or bind an
 * existing view of it. The overloads that take no component add DataBindingUtil's default
 * component before forwarding.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

/**
 * Holds the fragment_sync views. The sync card is an included layout with its own binding.
 */
public abstract class FragmentSyncBinding extends ViewDataBinding {
  /**
   * This field is a binding, not a view; the card's own views are reached through its fields.
   */
  @NonNull
  public final CardViewSyncBinding includedCardViewSync;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvEmail;

  protected FragmentSyncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardViewSyncBinding includedCardViewSync, ImageView ivUserPhoto, Toolbar toolbar, TextView tvAppVersion, TextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedCardViewSync = includedCardViewSync;
    this.ivUserPhoto = ivUserPhoto;
    this.toolbar = toolbar;
    this.tvAppVersion = tvAppVersion;
    this.tvEmail = tvEmail;
    // Runs after the assignment because it reads the field just set. Registering the card binding
    // this way routes its rebind requests through this binding.
    setContainedBinding(this.includedCardViewSync);
  }

  @NonNull
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout parameters for the
    // unattached screen view.
    return ViewDataBinding.<FragmentSyncBinding>inflateInternal(inflater, R.layout.fragment_sync, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout's root parameters are not resolved against any container.
    return ViewDataBinding.<FragmentSyncBinding>inflateInternal(inflater, R.layout.fragment_sync, null, false, component);
  }

  public static FragmentSyncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSyncBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_sync layout, since the cast assumes the binding
    // built for that id is this type.
    return (FragmentSyncBinding)bind(component, view, R.layout.fragment_sync);
  }
}
