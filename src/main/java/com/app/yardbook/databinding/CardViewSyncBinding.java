/*
 * Declares typed handles on the five views of the sync status card: a sync button, a status image,
 * a progress bar and two text views. The protected constructor stores the views that the subclass
 * maps. The static inflate and bind overloads reach ViewDataBinding with R.layout.card_view_sync
 * and fill in DataBindingUtil's default component when none is passed.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

/**
 * Holds the sync status card's views.
 */
public abstract class CardViewSyncBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSync;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvSyncStatus;

  @NonNull
  public final TextView tvSyncTime;

  /**
   * The views come in alphabetical order of field name, which differs from the slot order the
   * subclass maps them in.
   */
  protected CardViewSyncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSync, ImageView ivStatus, ProgressBar progressBar, TextView tvSyncStatus, TextView tvSyncTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSync = btnSync;
    this.ivStatus = ivStatus;
    this.progressBar = progressBar;
    this.tvSyncStatus = tvSyncStatus;
    this.tvSyncTime = tvSyncTime;
  }

  @NonNull
  public static CardViewSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the card is added to root; otherwise root, if given, only supplies
    // layout params.
    return ViewDataBinding.<CardViewSyncBinding>inflateInternal(inflater, R.layout.card_view_sync, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the card's root comes back detached and without parent layout
    // params.
    return ViewDataBinding.<CardViewSyncBinding>inflateInternal(inflater, R.layout.card_view_sync, null, false, component);
  }

  public static CardViewSyncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewSyncBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a card_view_sync tree.
    return (CardViewSyncBinding)bind(component, view, R.layout.card_view_sync);
  }
}
