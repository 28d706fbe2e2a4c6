/*
 * Implements the time sheet options binding, whose only live part is the included toolbar. Its 15
 * slots hold the root at 0, the toolbar include at 1 and thirteen id-only views at 2 to 14; the
 * private constructor casts each slot to its view type. With no expressions, executeBindings only
 * clears the dirty mask and runs the toolbar's bindings. Bit 0 records a toolbar change and bit 1
 * a full invalidate.
 */
package com.app.yardbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

public class ActivityTimeSheetOptionsBindingImpl extends ActivityTimeSheetOptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots are used. The toolbar include occupies slot 1 and is inflated from
        // R.layout.toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id is mapped to a slot that must agree with the index cast in the constructor. For
        // example, btnGeneral at slot 3 becomes the third Button argument, and btnBreak at slot 6
        // becomes the first.
        sViewsWithIds.put(R.id.layoutButtonsTaskOptions, 2);
        sViewsWithIds.put(R.id.btnGeneral, 3);
        sViewsWithIds.put(R.id.btnDriving, 4);
        sViewsWithIds.put(R.id.btnLunch, 5);
        sViewsWithIds.put(R.id.btnBreak, 6);
        sViewsWithIds.put(R.id.layoutDialogTaskOptions, 7);
        sViewsWithIds.put(R.id.tvTaskOptionsLabel, 8);
        sViewsWithIds.put(R.id.tvTaskOption, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.tvJobs, 11);
        sViewsWithIds.put(R.id.recyclerViewJobs, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.tvNoTimeSheets, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTimeSheetOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 15-slot array indexed by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTimeSheetOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 counts the observed local fields; the toolbar is local field 0, matching
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (com.app.yardbook.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TableLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root layout's tag, which marked it during mapping, leaving the tag empty
        // after binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full pass. It makes hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending; otherwise the toolbar's own pending state
            // decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Reports true for every id and stores nothing, because the layout declares no variables.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observers in the toolbar binding follow the same lifecycle owner.
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar; any other id reports no change.
                return onChangeIncludedToolbar((com.app.yardbook.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.app.yardbook.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
        // fieldId 0 signals a whole-object change. Bit 0 only keeps this binding pending until the
        // next pass.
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
        // Snapshot and clear happen under the lock. The copied mask is not read further because no
        // expression depends on it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every pass ends by running the toolbar's pending bindings.
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
