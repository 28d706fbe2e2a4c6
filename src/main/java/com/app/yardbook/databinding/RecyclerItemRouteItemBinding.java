/*
 * Gives typed access to the four text views of the recycler_item_route_item layout and holds the
 * Job they display. The static inflate methods build a new tree from that layout, and bind wraps
 * an existing one. The concrete subclass implements setJob and does the work of filling the views,
 * while getJob returns the last Job set.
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
import com.bribedor.domain.job.Job;

public abstract class RecyclerItemRouteItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView position;
    @NonNull
    public final TextView startTime;

    @Bindable
    protected Job mJob;

    /**
     * The subclass passes the views in the order address, name, position, startTime, which is not
     * their order in the layout.
     */
    protected RecyclerItemRouteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           TextView address, TextView name, TextView position, TextView startTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.name = name;
        this.position = position;
        this.startTime = startTime;
    }

    /**
     * The implementation marks the Job as changed and schedules a rebind, so the views update
     * later rather than inside this call.
     */
    public abstract void setJob(@Nullable Job job);

    @Nullable
    public Job getJob() {
        return mJob;
    }

    @NonNull
    public static RecyclerItemRouteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, null unless the app registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemRouteItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the adapter attaches
        // the row later.
        return ViewDataBinding.<RecyclerItemRouteItemBinding>inflateInternal(
                inflater, R.layout.recycler_item_route_item, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemRouteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemRouteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecyclerItemRouteItemBinding>inflateInternal(
                inflater, R.layout.recycler_item_route_item, null, false, component);
    }

    @NonNull
    public static RecyclerItemRouteItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemRouteItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from recycler_item_route_item, which the cast relies on.
        return (RecyclerItemRouteItemBinding)bind(component, view, R.layout.recycler_item_route_item);
    }
}
