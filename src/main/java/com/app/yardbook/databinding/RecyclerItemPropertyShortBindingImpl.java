/*
 * Implements the short property row. The first text shows the Property's first address line, and
 * the second text is handed to an app adapter together with the whole Property. Changes are
 * tracked in a two-bit mask. setProperty and invalidateAll set bits and ask for a rebind, and
 * executeBindings clears the bits under the lock before writing both views.
 */
package com.app.yardbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerItemPropertyShortBindingImpl extends RecyclerItemPropertyShortBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no id-only views, so both lookup tables are null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RecyclerItemPropertyShortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 mapped views are, by index, 0 the root LinearLayout, 1 addressLine and 2
        // addressLine2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerItemPropertyShortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags used to locate these views are cleared once the views are found.
        this.addressLine.setTag(null);
        this.addressLine2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind writes both views, even while the Property is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Any other pending bits are dropped because
                // executeBindings acts on either one alike.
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
        // Only id 4, the property variable, is handled. Other ids return false and change nothing.
        boolean variableSet = true;
        // id of the "property" variable
        if (4 == variableId) {
            setProperty((com.bribedor.domain.property.Property) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProperty(@Nullable com.bribedor.domain.property.Property Property) {
        this.mProperty = Property;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to take the bits, so the change
            // cannot be lost in between.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of bindable property 4, then schedules the views to be rebound.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step. A change arriving afterwards starts
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propertyAddressLine1 = null;
        com.bribedor.domain.property.Property property = mProperty;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Property the first line is set to null.
                if (property != null) {
                    // read property.addressLine1
                    propertyAddressLine1 = property.getAddressLine1();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressLine, propertyAddressLine1);
            // Receives the Property itself, which may be null, rather than a single string.
            com.app.yardbook.presentation.BindingAdapters.setJobDetailAddressLine2(this.addressLine2, property);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): property
        flag 1 (0x2L): null
    flag mapping end*/
}
