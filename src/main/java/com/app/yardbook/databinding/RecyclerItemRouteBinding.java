/*
 * Gives typed access to the route name text of the recycler_item_route layout and holds the Route
 * it shows. The inflate methods build a new tree from that layout, and bind wraps an existing one.
 * The concrete subclass implements setRoute and performs the rebind, while getRoute returns the
 * last value set.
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
import com.bribedor.domain.route.Route;

public abstract class RecyclerItemRouteBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvRouteName;

    @Bindable
    protected Route mRoute;

    protected RecyclerItemRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView tvRouteName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRouteName = tvRouteName;
    }

    /**
     * The implementation stores the Route, marks it changed and schedules a rebind instead of
     * updating the text at once.
     */
    public abstract void setRoute(@Nullable Route route);

    @Nullable
    public Route getRoute() {
        return mRoute;
    }

    @NonNull
    public static RecyclerItemRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which is null unless the app set one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemRouteBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters for the inflated row.
        return ViewDataBinding.<RecyclerItemRouteBinding>inflateInternal(
                inflater, R.layout.recycler_item_route, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemRouteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecyclerItemRouteBinding>inflateInternal(
                inflater, R.layout.recycler_item_route, null, false, component);
    }

    @NonNull
    public static RecyclerItemRouteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemRouteBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tree built from recycler_item_route. The cast depends on
        // that.
        return (RecyclerItemRouteBinding)bind(component, view, R.layout.recycler_item_route);
    }
}
