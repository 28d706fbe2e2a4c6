/*
 * Gives typed access to the route list dialog's views: a progress bar, a recycler view and two
 * text views. It also holds a slot for a RouteDialogViewModel, which only a subclass fills through
 * setViewModel. Its static methods inflate dialog_route_list or bind an existing view of it. The
 * overloads that take no component use DataBindingUtil's default component and forward to the
 * deprecated overloads, which pass the layout id to ViewDataBinding.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.R;
import com.app.yardbook.presentation.route.viewmodel.RouteDialogViewModel;

/**
 * Binding for R.layout.dialog_route_list: the routes of a day, a progress bar and an empty text.
 */
public abstract class DialogRouteListBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView title;

    /**
     * This field is protected so the concrete binding's setViewModel can write it; getViewModel
     * reads it back, and it is null until a model is stored.
     */
    @Bindable
    protected RouteDialogViewModel mViewModel;

    /**
     * The views arrive already looked up, in the order progressBar, recyclerView, textView, title;
     * the subclass must pass them in that order.
     */
    protected DialogRouteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressBar, RecyclerView recyclerView, TextView textView, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.title = title;
    }

    /**
     * Abstract here; the concrete binding must store the model in mViewModel, or getViewModel
     * keeps returning null.
     */
    public abstract void setViewModel(@Nullable RouteDialogViewModel viewModel);

    @Nullable
    public RouteDialogViewModel getViewModel() {
        // Returns only what the last setViewModel stored, which may be null.
        return mViewModel;
    }

    @NonNull
    public static DialogRouteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRouteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When root is given and attachToRoot is false, root only supplies layout parameters for
        // the returned, unattached view.
        return ViewDataBinding.<DialogRouteListBinding>inflateInternal(inflater, R.layout.dialog_route_list, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRouteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRouteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root's layout parameters have no container to resolve against.
        return ViewDataBinding.<DialogRouteListBinding>inflateInternal(inflater, R.layout.dialog_route_list, null, false, component);
    }

    @NonNull
    public static DialogRouteListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRouteListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a dialog_route_list layout, since the cast assumes the
        // binding built for that id is this type.
        return (DialogRouteListBinding) bind(component, view, R.layout.dialog_route_list);
    }
}
