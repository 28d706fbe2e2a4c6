/*
 * Renders a before/after photo row by writing the photo's name into the title text view; the two
 * image views are held here but not written. setPhoto and invalidateAll set bits in a shared dirty
 * mask under the object lock and request a rebind. executeBindings snapshots and clears that mask,
 * then updates the title when either low bit is set. A null photo leaves the title text null.
 */
package com.app.yardbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.yardbook.R;

public class RecyclerItemBeforeAfterPhotoBindingImpl extends RecyclerItemBeforeAfterPhotoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The two images are found by id into slots 2 and 3, so they can be exposed as fields
        // without being bound.
        sViewsWithIds.put(R.id.imageViewBefore, 2);
        sViewsWithIds.put(R.id.imageViewAfter, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RecyclerItemBeforeAfterPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the title at 1, and the images at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerItemBeforeAfterPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order imageViewAfter, imageViewBefore,
        // tvBeforeAfterName, so slot 3 is passed first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBeforeAfterName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 is enough, because executeBindings rebinds on any bit in 0x3.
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
        // Only variable id 6 is accepted; any other id returns false and nothing changes.
        if (6 == variableId) {
            setPhoto((com.bribedor.domain.beforeafter.BeforeAfterPhoto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhoto(@Nullable com.bribedor.domain.beforeafter.BeforeAfterPhoto Photo) {
        this.mPhoto = Photo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the new photo before the rebind is scheduled.
        notifyPropertyChanged(6);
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
            // Clearing inside the lock means a setPhoto made during this pass leaves its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String photoName = null;
        com.bribedor.domain.beforeafter.BeforeAfterPhoto photo = mPhoto;

        if ((dirtyFlags & 0x3L) != 0) {
                // Without a photo the title gets null text.
                if (photo != null) {
                    // read photo.name
                    photoName = photo.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeforeAfterName, photoName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photo
        flag 1 (0x2L): null
    flag mapping end*/
}
