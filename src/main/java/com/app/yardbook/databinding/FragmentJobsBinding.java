/*
 * Declares the jobs screen's view handles, including a nested ToolbarBinding for the included
 * toolbar, along with a JobsViewModel slot and factories for R.layout.fragment_jobs. The
 * constructor assigns each final field once and links the toolbar binding as a child, so the
 * toolbar is managed through this binding. Factories without a component argument add
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * call inflateInternal or bind with the layout id.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;
import com.app.yardbook.presentation.job.viewmodel.JobsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentJobsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout chipsContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final FrameLayout frameJobView;

  @NonNull
  public final TextView hintClickCalendar;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * This field is a binding rather than a view, because the included toolbar layout has its own
   * binding.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final TextView labelFilters;

  @NonNull
  public final ConstraintLayout layoutDate;

  @NonNull
  public final ConstraintLayout layoutFilters;

  @NonNull
  public final ImageButton nextDate;

  @NonNull
  public final ImageButton prevDate;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Set through a subclass's setViewModel and null until then.
   */
  @Bindable
  protected JobsViewModel mViewModel;

  /**
   * Arguments follow the field order, which is alphabetical by name, so a subclass must pass its
   * views in that order.
   */
  protected FragmentJobsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, LinearLayout chipsContainer, TextView date, FrameLayout frameJobView,
      TextView hintClickCalendar, HorizontalScrollView horizontalScrollView,
      ToolbarBinding includedToolbar, TextView labelFilters, ConstraintLayout layoutDate,
      ConstraintLayout layoutFilters, ImageButton nextDate, ImageButton prevDate,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.chipsContainer = chipsContainer;
    this.date = date;
    this.frameJobView = frameJobView;
    this.hintClickCalendar = hintClickCalendar;
    this.horizontalScrollView = horizontalScrollView;
    this.includedToolbar = includedToolbar;
    // Registers the toolbar binding as contained by this one, so the toolbar's rebind requests are
    // handled in this binding's pass.
    setContainedBinding(this.includedToolbar);
    this.labelFilters = labelFilters;
    this.layoutDate = layoutDate;
    this.layoutFilters = layoutFilters;
    this.nextDate = nextDate;
    this.prevDate = prevDate;
    this.tabLayout = tabLayout;
  }

  /**
   * Abstract so the implementation decides what storing a model triggers.
   */
  public abstract void setViewModel(@Nullable JobsViewModel viewModel);

  @Nullable
  public JobsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false leaves the root detached, with the parent giving only layout
    // parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects what inflateInternal builds for this class.
    return ViewDataBinding.<FragmentJobsBinding>inflateInternal(inflater, R.layout.fragment_jobs, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, matching the one-argument form.
    return ViewDataBinding.<FragmentJobsBinding>inflateInternal(inflater, R.layout.fragment_jobs, null, false, component);
  }

  @NonNull
  public static FragmentJobsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJobsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view came from fragment_jobs.
    return (FragmentJobsBinding)bind(component, view, R.layout.fragment_jobs);
  }
}
