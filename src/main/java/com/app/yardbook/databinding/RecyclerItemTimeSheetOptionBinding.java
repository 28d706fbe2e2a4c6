/*
 * Gives typed access to three text views, tvAddress, tvCustomerName and tvName, in the
 * recycler_item_time_sheet_option layout. Unlike the other rows it declares no bound variable, so
 * callers set the texts directly through these fields. The static inflate methods build the tree
 * from the layout, and bind wraps a tree that already exists.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

public abstract class RecyclerItemTimeSheetOptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvCustomerName;
    @NonNull
    public final TextView tvName;

    /**
     * Stores the view references found by the library's subclass. No data value is kept here.
     */
    protected RecyclerItemTimeSheetOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                            TextView tvAddress, TextView tvCustomerName, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddress = tvAddress;
        this.tvCustomerName = tvCustomerName;
        this.tvName = tvName;
    }

    @NonNull
    public static RecyclerItemTimeSheetOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which is null unless the app registered one with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemTimeSheetOptionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the row is attached by
        // the caller.
        return ViewDataBinding.<RecyclerItemTimeSheetOptionBinding>inflateInternal(
                inflater, R.layout.recycler_item_time_sheet_option, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemTimeSheetOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemTimeSheetOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so no layout parameters are taken from a container.
        return ViewDataBinding.<RecyclerItemTimeSheetOptionBinding>inflateInternal(
                inflater, R.layout.recycler_item_time_sheet_option, null, false, component);
    }

    @NonNull
    public static RecyclerItemTimeSheetOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemTimeSheetOptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tree built from recycler_item_time_sheet_option for this
        // cast to hold.
        return (RecyclerItemTimeSheetOptionBinding)bind(component, view, R.layout.recycler_item_time_sheet_option);
    }
}
