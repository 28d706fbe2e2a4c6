/*
 * Implements the route row. It keeps the Route, tracks changes in a two-bit mask and writes the
 * route's name into the single text view. setRoute and invalidateAll set bits and request a
 * rebind, and executeBindings clears the bits under the lock and sets the text. A null Route
 * clears the text.
 */
package com.app.yardbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerItemRouteBindingImpl extends RecyclerItemRouteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null tables: the layout includes nothing and has no id-only views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RecyclerItemRouteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 mapped views are, by index, 0 the root ConstraintLayout and 1 tvRouteName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerItemRouteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate views are cleared once the views are found.
        this.mboundView0.setTag(null);
        this.tvRouteName.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the text is set even before any Route arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full refresh. It overwrites pending bits because both bits lead to
                // the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 3 is the route variable. Any other id returns false and leaves the state unchanged.
        boolean variableSet = true;
        // id of the "route" variable
        if (3 == variableId) {
            setRoute((com.bribedor.domain.route.Route) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoute(@Nullable com.bribedor.domain.route.Route Route) {
        this.mRoute = Route;
        synchronized(this) {
            // Set under the lock that executeBindings also takes, so no change slips between
            // reading and clearing the bits.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of bindable property 3, then schedules the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits happen together. A later setRoute sets its bit again
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String routeName = null;
        com.bribedor.domain.route.Route route = mRoute;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Route the name stays null and the text is cleared.
                if (route != null) {
                    // read route.name
                    routeName = route.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRouteName, routeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): route
        flag 1 (0x2L): null
    flag mapping end*/
}
