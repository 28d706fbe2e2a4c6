/*
 * Builds the properties screen binding by mapping the inflated root into six slots. One slot holds
 * a toolbar layout included inside the app bar, and its own binding is kept in step with this one.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * includedToolbar, so dirtiness, lifecycle and binding passes reach the toolbar through this
 * object. The view model given through setVariable or setViewModel is kept in the parent's
 * mViewModel field. A whole-object change reported by the toolbar binding sets flag bit 0x1.
 */
package com.app.yardbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

public class FragmentPropertiesBindingImpl extends FragmentPropertiesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside slot 1, the app bar, and its binding lands in slot 2 of 6 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.app.yardbook.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1, the coordinator root and the app bar, have no entry in this table, yet
        // the private constructor still reads both from bindings[].
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.btnAdd, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }

    /**
     * The field starts with all bits set, but the constructor's invalidateAll narrows it to 0x4
     * before any pass runs; it is read and written under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public FragmentPropertiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPropertiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed field: field 0 watches the included toolbar
        // binding, and onFieldChange routes changes to it.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.app.yardbook.databinding.ToolbarBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the plain tags mapping used on the app bar and the coordinator root, then links
        // this binding to the root.
        this.appBar.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2 in the flag table. The toolbar binding is invalidated too, so both
                // layouts rebind on the next pass.
                mDirtyFlags = 0x4L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending here as well, so a caller waiting until nothing
        // is pending also waits for the included layout.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the only variable id this binding accepts for its view model. Any other id changes
        // nothing and returns false.
        if (5 == variableId) {
            setViewModel((com.app.yardbook.presentation.property.viewmodel.PropertiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.yardbook.presentation.property.viewmodel.PropertiesViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar binding, so both layouts observe under one
        // lifecycle.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, the included toolbar; any other id falls through and
                // returns false.
                return onChangeIncludedToolbar((com.app.yardbook.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.app.yardbook.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change. Any other field id returns false and
        // leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. The toolbar's bindings then run in
            // the same pass, so the included layout is current when this method returns.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): includedToolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
