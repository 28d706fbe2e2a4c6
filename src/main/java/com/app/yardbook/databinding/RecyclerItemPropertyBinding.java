/*
 * Gives typed access to the views of the recycler_item_property layout and holds the Property
 * shown in it. The static inflate and bind methods produce an instance in one of two ways: they
 * inflate that layout, or they wrap a view tree already built from it. The data binding library
 * supplies the concrete subclass, which maps the views and fills them in. Callers hand over the
 * Property through the abstract setProperty and read it back with getProperty.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;
import com.bribedor.domain.property.Property;

public abstract class RecyclerItemPropertyBinding extends ViewDataBinding {
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView city;
    @NonNull
    public final TextView customerName;
    @NonNull
    public final ImageView image;

    @Bindable
    protected Property mProperty;

    protected RecyclerItemPropertyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView address, TextView city, TextView customerName, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.city = city;
        this.customerName = customerName;
        this.image = image;
    }

    /**
     * The implementation stores the value, marks it changed and schedules a rebind, so the views
     * are not updated during the call itself.
     */
    public abstract void setProperty(@Nullable Property property);

    @Nullable
    public Property getProperty() {
        return mProperty;
    }

    @NonNull
    public static RecyclerItemPropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which is null unless one was registered
        // with DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemPropertyBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the new tree is added to root. With false, root only supplies
        // layout parameters, which suits a RecyclerView adapter that attaches rows itself.
        return ViewDataBinding.<RecyclerItemPropertyBinding>inflateInternal(
                inflater, R.layout.recycler_item_property, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemPropertyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemPropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecyclerItemPropertyBinding>inflateInternal(
                inflater, R.layout.recycler_item_property, null, false, component);
    }

    @NonNull
    public static RecyclerItemPropertyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemPropertyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tree inflated from recycler_item_property. The cast holds
        // because the library picks the binding class from that layout id.
        return (RecyclerItemPropertyBinding)bind(component, view, R.layout.recycler_item_property);
    }
}
