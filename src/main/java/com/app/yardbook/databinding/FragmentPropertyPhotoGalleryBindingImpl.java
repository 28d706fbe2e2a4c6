/*
 * Creates the gallery binding by mapping the root view into three slots by id. The pager and
 * indicator go to the parent constructor, and the RelativeLayout root stays here. The constructor
 * tags the root with this binding and requests a first pass through invalidateAll. Each pass only
 * takes and clears the flag under the lock, since no view receives a bound value.
 */
package com.app.yardbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A binding with no variables and no observed fields (local field count 0). Its only dirty bit,
 * 0x1, comes from invalidateAll.
 */
public class FragmentPropertyPhotoGalleryBindingImpl extends FragmentPropertyPhotoGalleryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // viewPager is slot 1 and indicator slot 2. The private constructor passes slot 2 first
        // because the parent lists the indicator first.
        sViewsWithIds.put(com.app.yardbook.R.id.viewPager, 1);
        sViewsWithIds.put(com.app.yardbook.R.id.indicator, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentPropertyPhotoGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: the root at 0 and the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPropertyPhotoGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.viewpagerindicator.CirclePageIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag from mapping before setRootTag links this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting dirty makes requestRebind schedule one first pass, after which
        // hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns false for every id, because the layout declares no variable to accept.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags under the lock keeps them in step with invalidateAll
            // and hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
