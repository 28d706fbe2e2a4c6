/*
 * Exposes the job-map layout's map container and progress bar as fixed fields, holds a
 * JobMapViewModel slot, and supplies factories for R.layout.fragment_job_map. The overloads
 * without a component add DataBindingUtil's default component and forward to the deprecated ones.
 * Those call inflateInternal or bind with the layout id.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;
import com.app.yardbook.presentation.job.viewmodel.JobMapViewModel;

public abstract class FragmentJobMapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameMap;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Written by a subclass's setViewModel; null until a model is set.
   */
  @Bindable
  protected JobMapViewModel mViewModel;

  /**
   * The count of observed fields comes from the subclass, which passes 0 for this layout.
   */
  protected FragmentJobMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameMap, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameMap = frameMap;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable JobMapViewModel viewModel);

  @Nullable
  public JobMapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentJobMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJobMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id pairs this class with fragment_job_map.
    return ViewDataBinding.<FragmentJobMapBinding>inflateInternal(inflater, R.layout.fragment_job_map, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentJobMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJobMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, as the one-argument inflate expects.
    return ViewDataBinding.<FragmentJobMapBinding>inflateInternal(inflater, R.layout.fragment_job_map, null, false, component);
  }

  @NonNull
  public static FragmentJobMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJobMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view came from fragment_job_map.
    return (FragmentJobMapBinding)bind(component, view, R.layout.fragment_job_map);
  }
}
