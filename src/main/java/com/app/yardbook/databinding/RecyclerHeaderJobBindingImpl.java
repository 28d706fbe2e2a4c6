/*
 * Writes the header's title String into its TextView. setTitle stores the value, ORs flag 0x1 into
 * mDirtyFlags and schedules a rebind; executeBindings later takes and clears the flags under the
 * lock and pushes mTitle into the view when 0x1 or 0x2 is set. The constructor calls
 * invalidateAll, so the first pass writes even a null title.
 */
package com.app.yardbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the title variable to the header's text. Dirty bits: 0x1 title changed, 0x2 full
 * rebind.
 */
public class RecyclerHeaderJobBindingImpl extends RecyclerHeaderJobBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both null: there are no includes and no views looked up by id, so mapBindings collects only
     * the tagged root and title.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RecyclerHeaderJobBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root in 0 and the title text in 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerHeaderJobBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both bound views have their tags cleared; setRootTag then tags only the root with this
        // binding.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it falls inside the 0x3 mask in executeBindings, so
                // the title is written even if setTitle was never called.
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
        boolean variableSet = true;
        // 9 is the id this binding reports title under in notifyPropertyChanged; any other id
        // returns false, telling the caller it was not taken.
        if (9 == variableId) {
            // A non-String value fails here with ClassCastException; null is accepted.
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // OR keeps a pending full rebind (0x2) from being overwritten.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners registered for id 9 that the title changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released; a title set during this pass re-flags 0x1, so it is
        // written here or on the next pass.
        java.lang.String title = mTitle;

        // 0x3 covers a new title (0x1) and a full rebind (0x2); for example flags 0x1 after
        // setTitle("Today") give 0x1 & 0x3 = 0x1, so the text becomes Today.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
