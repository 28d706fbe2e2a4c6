/*
 * Maps the inflated fragment_sync view tree into six slots, hands them to the parent binding, and
 * keeps the included sync card in step with this binding. All state sits in mDirtyFlags under the
 * instance lock. invalidateAll or a change reported by the card sets a bit. hasPendingBindings
 * reads those bits together with the card's own state. executeBindings clears them and then runs
 * the card's bindings. The layout declares no variables of its own, so the only work a binding
 * pass does here is for the card.
 */
package com.app.yardbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The root is slot 0 and the included sync card's binding slot 1. Field 0 is that card,
 * so a rebind of this layout also rebinds the card.
 */
public class FragmentSyncBindingImpl extends FragmentSyncBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: the root, the card and four views found by id. The include is
        // registered under slot 0, the root, so the card is found inside it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"card_view_sync"},
            new int[] {1},
            new int[] {com.app.yardbook.R.layout.card_view_sync});
        // Views that bind no expression but still need fields, each mapped to its slot; for
        // example the toolbar goes to slot 2 and the version text to slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.yardbook.R.id.toolbar, 2);
        sViewsWithIds.put(com.app.yardbook.R.id.ivUserPhoto, 3);
        sViewsWithIds.put(com.app.yardbook.R.id.tvEmail, 4);
        sViewsWithIds.put(com.app.yardbook.R.id.tvAppVersion, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSyncBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of 6 using the two tables above; this 6
        // has to match the size given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSyncBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the parent constructor takes them, not slot order: card 1,
        // photo 3, toolbar 2, version 5, email 4. The 1 is the count of observed local fields,
        // which is the card alone.
        super(bindingComponent, root, 1
            , (com.app.yardbook.databinding.CardViewSyncBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then links the root view to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full bind: the all-ones start value of mDirtyFlags is replaced by 0x2 and
        // a pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending card bit 0x1 is folded into the
                // full-rebind bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // The card is invalidated before the rebind request, so it has work queued when this pass
        // reaches executeBindingsOn.
        includedCardViewSync.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this lock; the card guards its own flags.
        if (includedCardViewSync.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the card so both observe with one lifecycle.
        includedCardViewSync.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id falls through and reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedCardViewSync((com.app.yardbook.databinding.CardViewSyncBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedCardViewSync(com.app.yardbook.databinding.CardViewSyncBinding IncludedCardViewSync, int fieldId) {
        // Example: the card reports fieldId 0, bit 0x1 is set and true asks for a rebind. Any
        // other fieldId returns false and sets nothing.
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
            // Reads and clears in one locked step, so a change arriving during the pass sets fresh
            // bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The card's pending bindings run inside this pass.
        executeBindingsOn(includedCardViewSync);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedCardViewSync
        flag 1 (0x2L): null
    flag mapping end*/
}
