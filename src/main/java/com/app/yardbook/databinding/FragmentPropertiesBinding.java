/*
 * Declares the abstract binding type for the fragment_properties layout, keeping its views in
 * final fields and the view model as its one bindable variable. The included toolbar arrives as
 * its own ToolbarBinding and is registered as a contained binding in the constructor. The setter
 * is left to a subclass. The inflate and bind overloads without a component fill in the default
 * component and call the overloads that take one.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.R;
import com.app.yardbook.presentation.property.viewmodel.PropertiesViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base type for fragment_properties bindings. The view model may be null.
 */
public abstract class FragmentPropertiesBinding extends ViewDataBinding {

    /**
     * The getter returns this value as it stands, and a subclass writes it through setViewModel.
     */
    @Bindable
    protected PropertiesViewModel mViewModel;
    public final AppBarLayout appBar;
    public final FloatingActionButton btnAdd;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * This field is nullable, so check it before use.
     */
    @Nullable
    public final ToolbarBinding includedToolbar;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    protected FragmentPropertiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, FloatingActionButton btnAdd, CoordinatorLayout coordinatorLayout,
            ToolbarBinding includedToolbar, ProgressBar progressBar, RecyclerView recyclerView) {
        // The call to super comes first, as Java requires, and only after it are the view fields
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnAdd = btnAdd;
        this.coordinatorLayout = coordinatorLayout;
        this.includedToolbar = includedToolbar;
        // Links the toolbar binding to this one, so rebind requests from the toolbar are routed
        // here.
        setContainedBinding(this.includedToolbar);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * A subclass implements this to store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable PropertiesViewModel viewModel);

    @Nullable
    public PropertiesViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with the default binding component.
     */
    @NonNull
    public static FragmentPropertiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The same default component lookup as in the other factories, and it may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPropertiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflating with a root and attachToRoot true adds the layout's root view to that parent.
        return ViewDataBinding.<FragmentPropertiesBinding>inflateInternal(inflater, R.layout.fragment_properties, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPropertiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and not attached, so the caller adds the root view itself.
        return ViewDataBinding.<FragmentPropertiesBinding>inflateInternal(inflater, R.layout.fragment_properties, null, false, component);
    }

    /**
     * The view must be the root of a fragment_properties layout.
     */
    public static FragmentPropertiesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPropertiesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout is fragment_properties, the layout id passed
        // to bind.
        return (FragmentPropertiesBinding)bind(component, view, R.layout.fragment_properties);
    }
}
