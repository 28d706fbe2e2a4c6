/*
 * Entry points for the list_item_job_v2 layout: each inflate or bind overload either fills in
 * DataBindingUtil's default component or passes one through, and every one ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.list_item_job_v2. The class exposes no
 * view fields, so callers only get the root from it.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

/**
 * Binding for R.layout.list_item_job_v2. An empty job row variant that nothing inflates.
 */
public abstract class ListItemJobV2Binding extends ViewDataBinding {
    /**
     * _localFieldCount is the number of observed fields the base class tracks; the subclass passes
     * 0.
     */
    protected ListItemJobV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ListItemJobV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemJobV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // root supplies layout params; with attachToRoot true the inflated row is also added to
        // it.
        return ViewDataBinding.<ListItemJobV2Binding>inflateInternal(inflater, R.layout.list_item_job_v2, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemJobV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemJobV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the row is returned detached.
        return ViewDataBinding.<ListItemJobV2Binding>inflateInternal(inflater, R.layout.list_item_job_v2, null, false, component);
    }

    @NonNull
    public static ListItemJobV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemJobV2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from list_item_job_v2, the layout id passed to
        // bind.
        return (ListItemJobV2Binding) bind(component, view, R.layout.list_item_job_v2);
    }
}
