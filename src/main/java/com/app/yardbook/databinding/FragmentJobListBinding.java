/*
 * Exposes the job-list layout's RecyclerView and empty-state TextView as fixed fields, holds a
 * JobListViewModel slot, and offers factories for R.layout.fragment_job_list. Factories without a
 * component argument add DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads call inflateInternal or bind with the layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.R;
import com.app.yardbook.presentation.job.viewmodel.JobListViewModel;

public abstract class FragmentJobListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoJobs;

  /**
   * Set through a subclass's setViewModel and null until then; getViewModel passes it straight
   * back.
   */
  @Bindable
  protected JobListViewModel mViewModel;

  /**
   * The job list implementation passes 1 here, reserving a slot for the observed jobs LiveData.
   */
  protected FragmentJobListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvNoJobs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvNoJobs = tvNoJobs;
  }

  /**
   * Abstract so the implementation can mark the model dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable JobListViewModel viewModel);

  @Nullable
  public JobListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects what inflateInternal builds for this class.
    return ViewDataBinding.<FragmentJobListBinding>inflateInternal(inflater, R.layout.fragment_job_list, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the parent is null and the root is never attached.
    return ViewDataBinding.<FragmentJobListBinding>inflateInternal(inflater, R.layout.fragment_job_list, null, false, component);
  }

  @NonNull
  public static FragmentJobListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJobListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view came from fragment_job_list.
    return (FragmentJobListBinding)bind(component, view, R.layout.fragment_job_list);
  }
}
