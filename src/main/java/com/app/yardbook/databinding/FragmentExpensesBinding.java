/*
 * Declares the typed holder for the fragment_expenses layout: six non-null final fields set once
 * in the protected constructor, one of which is the nested ToolbarBinding rather than a view. The
 * inflate and bind overloads without a component forward DataBindingUtil.getDefaultComponent() to
 * deprecated overloads that pass R.layout.fragment_expenses to inflateInternal or bind.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Exposes the views of fragment_expenses, including tvNoExpenses for the empty state. There is no
 * bindable variable.
 */
public abstract class FragmentExpensesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton btnAdd;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds the binding of the included toolbar, not a view, so the toolbar's views are reached
   * through that binding.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nothing in this class toggles it, and with no bindable variable, any switch between it and
   * recyclerView is up to the caller.
   */
  @NonNull
  public final TextView tvNoExpenses;

  /**
   * Parameters come in alphabetical field order. The subclass must pass includedToolbar as an
   * already created ToolbarBinding, because setContainedBinding registers it below.
   */
  protected FragmentExpensesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FloatingActionButton btnAdd, CoordinatorLayout coordinatorLayout,
      ToolbarBinding includedToolbar, RecyclerView recyclerView, TextView tvNoExpenses) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnAdd = btnAdd;
    this.coordinatorLayout = coordinatorLayout;
    // Assigned before the next call, which reads the field rather than the parameter.
    this.includedToolbar = includedToolbar;
    // Registering the child binding keeps the toolbar's rebinding and lifecycle tied to this one.
    setContainedBinding(this.includedToolbar);
    this.recyclerView = recyclerView;
    this.tvNoExpenses = tvNoExpenses;
  }

  @NonNull
  public static FragmentExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, and root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the generated binding typed as this class.
    return ViewDataBinding.<FragmentExpensesBinding>inflateInternal(inflater, R.layout.fragment_expenses, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and the caller attaches it.
    return ViewDataBinding.<FragmentExpensesBinding>inflateInternal(inflater, R.layout.fragment_expenses, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one, using the default component.
   */
  @NonNull
  public static FragmentExpensesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExpensesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_expenses layout.
    return (FragmentExpensesBinding)bind(component, view, R.layout.fragment_expenses);
  }
}
