/*
 * Fills FragmentImageEditorBinding's fields from the inflated image-editor tree and stores a view
 * model without driving any view from it. mapBindings locates nine slots: the root at 0 and eight
 * id-matched views at 1 to 8 from sViewsWithIds. setViewModel only keeps the reference and
 * executeBindings only resets mDirtyFlags, so setting a model changes no view. The flags still go
 * through the invalidateAll and hasPendingBindings cycle under a lock on this.
 */
package com.app.yardbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

public class FragmentImageEditorBindingImpl extends FragmentImageEditorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include entries.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot index here must match the cast order in the private constructor; btnClearPage,
        // for example, sits at 8 and is the third argument.
        sViewsWithIds.put(R.id.graphicView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.frameLayoutPalette, 3);
        sViewsWithIds.put(R.id.buttons, 4);
        sViewsWithIds.put(R.id.btnBrushOrZoom, 5);
        sViewsWithIds.put(R.id.btnChooseColor, 6);
        sViewsWithIds.put(R.id.btnLineThickness, 7);
        sViewsWithIds.put(R.id.btnClearPage, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentImageEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentImageEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.app.yardbook.views.GraphicView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        // The root ConstraintLayout is held privately because the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag bit in use; setting it makes hasPendingBindings report work
                // until the next pass.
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
        // Id 5 is the only id accepted, and any other id returns false; an object of another type
        // under id 5 fails the cast.
        if (5 == variableId) {
            setViewModel((com.app.yardbook.presentation.bitmapdrawer.viewmodel.BitmapDrawerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.yardbook.presentation.bitmapdrawer.viewmodel.BitmapDrawerViewModel ViewModel) {
        // Unlike the job list binding, storing the model here sets no dirty bit and requests no
        // rebind.
        this.mViewModel = ViewModel;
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
            // Clearing under the lock ends the pending state begun by invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
