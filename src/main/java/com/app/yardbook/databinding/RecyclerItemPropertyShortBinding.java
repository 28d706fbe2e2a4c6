/*
 * Gives typed access to the two text views of the recycler_item_property_short layout and holds
 * the Property they show. The static inflate methods build a fresh tree from that layout, and bind
 * wraps a tree that already exists. The concrete subclass implements setProperty and does the
 * actual copying into the views, while getProperty returns whatever was last set.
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

import com.app.yardbook.R;
import com.bribedor.domain.property.Property;

public abstract class RecyclerItemPropertyShortBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressLine;
    @NonNull
    public final TextView addressLine2;

    @Bindable
    protected Property mProperty;

    protected RecyclerItemPropertyShortBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               TextView addressLine, TextView addressLine2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLine = addressLine;
        this.addressLine2 = addressLine2;
    }

    /**
     * The implementation records the change and schedules a rebind, so the views are not updated
     * during the call itself.
     */
    public abstract void setProperty(@Nullable Property property);

    @Nullable
    public Property getProperty() {
        return mProperty;
    }

    @NonNull
    public static RecyclerItemPropertyShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, which is null unless the app
        // registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemPropertyShortBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller attaches
        // the row later.
        return ViewDataBinding.<RecyclerItemPropertyShortBinding>inflateInternal(
                inflater, R.layout.recycler_item_property_short, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemPropertyShortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemPropertyShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<RecyclerItemPropertyShortBinding>inflateInternal(
                inflater, R.layout.recycler_item_property_short, null, false, component);
    }

    @NonNull
    public static RecyclerItemPropertyShortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemPropertyShortBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to come from recycler_item_property_short, which the cast relies on.
        return (RecyclerItemPropertyShortBinding)bind(component, view, R.layout.recycler_item_property_short);
    }
}
