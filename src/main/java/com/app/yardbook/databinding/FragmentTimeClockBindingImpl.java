/*
 * Connects fragment_time_clock to a TimeClockViewModel through two click listeners and keeps the
 * included toolbar binding in step. The constructor maps eight slots, builds both listeners once
 * with source ids 1 and 2, and calls invalidateAll. The first executeBindings then attaches the
 * listeners. A click reaches _internalCallbackOnClick with its source id and is forwarded to
 * whatever view model is held at that moment. mDirtyFlags, guarded by the instance lock, records
 * what changed: the toolbar, the view model, or everything.
 */
package com.app.yardbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

/**
 * Binds the clock button and the enter-manually button of fragment_time_clock to the view model.
 * The fragment fills the other views itself.
 */
public class FragmentTimeClockBindingImpl extends FragmentTimeClockBinding implements com.app.yardbook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: root 0, the two buttons 1 and 2, the toolbar include 3, and four id-only
        // views 4 to 7. The buttons carry click bindings, so they are found by tag rather than by
        // an entry in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.labelClockTime, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both listeners are made once in the constructor; the source id given there chooses the
     * branch taken in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentTimeClockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTimeClockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent constructor order, given as slots: clock 1, enter-manually 2, toolbar 3,
        // labelClockTime 5, name 6, recyclerView 7, time 4. The 1 counts the one observed field,
        // the toolbar.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (com.app.yardbook.databinding.ToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // The buttons carry bindings, so their mapping tags are cleared after lookup, the same as
        // the root's tag.
        this.btnClockState.setTag(null);
        this.btnEnterManually.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.app.yardbook.generated.callback.OnClickListener(this, 1);
        // Example: a tap on btnEnterManually reaches this listener, which calls
        // _internalCallbackOnClick(2, view).
        mCallback2 = new com.app.yardbook.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning clears bits 0x1 and 0x2 and leaves 0x4, the only bit that makes
                // executeBindings attach the listeners.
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
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable id 5 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(5, vm) stores vm and returns true, while setVariable(3, vm) stores
        // nothing and returns false. A non-null value that is not a TimeClockViewModel throws
        // ClassCastException on the cast.
        if (5 == variableId) {
            setViewModel((com.app.yardbook.presentation.timeclock.viewmodel.TimeClockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.yardbook.presentation.timeclock.viewmodel.TimeClockViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 on its own attaches nothing in executeBindings; only 0x4 does.
            mDirtyFlags |= 0x2L;
        }
        // Reports property 5, the same id setVariable accepts, and then schedules a pass.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar binding.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((com.app.yardbook.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.app.yardbook.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true to ask for a rebind; any other id is ignored.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen in one locked step, so bits set during the pass survive
            // until the next one.
            mDirtyFlags = 0;
        }
        // batch finished
        // Listeners are set only on invalidateAll. They read mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnClockState.setOnClickListener(mCallback1);
            this.btnEnterManually.setOnClickListener(mCallback2);
        }
        // The toolbar's pending bindings run after the listeners are set.
        executeBindingsOn(includedToolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 is the clock button, 2 the enter-manually button. A click before a view model is set
        // does nothing.
        switch(sourceId) {
            case 1: {
                // Read once into a local, so the null check and the call use the same reference
                // even if setViewModel runs between them.
                com.app.yardbook.presentation.timeclock.viewmodel.TimeClockViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClockInOutClicked();
                }
                break;
            }
            case 2: {
                com.app.yardbook.presentation.timeclock.viewmodel.TimeClockViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onEnterManuallyClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
