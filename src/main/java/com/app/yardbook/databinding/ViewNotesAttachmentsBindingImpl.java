/*
 * Concrete binding for the notes and attachments layout that wires the two add buttons to the view
 * model. mapBindings fills a seven-slot array from the root: slot 0 is the LinearLayout, 1 and 2
 * are the buttons, and 3 to 6 are the labels and lists given by the id table. Each button gets a
 * numbered OnClickListener, 1 for add note and 2 for add attachment, that calls back into
 * _internalCallbackOnClick, which reads mViewModel at click time. The listeners are attached on a
 * pass that sees the full-rebind flag 0x2; changing the view model sets only 0x1 and leaves them
 * in place.
 */
package com.app.yardbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.yardbook.R;
import com.app.yardbook.generated.callback.OnClickListener;

/**
 * Binds the add-note and add-attachment buttons to the notes view model. Dirty bits: 0x1 view
 * model replaced, 0x2 full rebind.
 */
public class ViewNotesAttachmentsBindingImpl extends ViewNotesAttachmentsBinding implements com.app.yardbook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2, the buttons, are not in this table; the constructor clears those views'
        // tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.labelNotes, 3);
        sViewsWithIds.put(R.id.recyclerViewNotes, 4);
        sViewsWithIds.put(R.id.labelAttachments, 5);
        sViewsWithIds.put(R.id.recyclerViewAttachments, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Listener for the add-attachment button, source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ViewNotesAttachmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewNotesAttachmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots to parameters: btnAddAttachment 2, btnAddNote 1, labelAttachments 5, labelNotes 3,
        // recyclerViewAttachments 6, recyclerViewNotes 4.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Resets the tags of the bound views to null once mapping has used them.
        this.btnAddAttachment.setTag(null);
        this.btnAddNote.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Both listeners exist before invalidateAll schedules the first executeBindings, which
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is replaced by the full-rebind bit,
                // which covers it.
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
        // 5 is the view model's variable id, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (5 == variableId) {
            setViewModel((com.app.yardbook.presentation.shared.base.BaseNotesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.yardbook.presentation.shared.base.BaseNotesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the view-model bit; executeBindings acts only on 0x2, so this rebind
            // changes no view, and the existing listeners pick up the new model on the next click.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of property 5 before the rebind is requested.
        notifyPropertyChanged(5);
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
            // Reads and resets the flags in one locked step; bits set later by setViewModel start
            // a new pass.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.btnAddAttachment.setOnClickListener(mCallback2);
            // Runs on the pass after the constructor's invalidateAll and after any later
            // invalidateAll; a pass that sees only 0x1 skips this block.
            this.btnAddNote.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener was made with: 1 adds a note and 2 adds an
        // attachment; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.app.yardbook.presentation.shared.base.BaseNotesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // A null model makes the click do nothing, for example a click before setViewModel
                // has been called.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddNoteClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.app.yardbook.presentation.shared.base.BaseNotesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The same null guard applies to the attachment button.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddAttachmentClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
