/*
 * Binds one attachment row of a list to a note, copying the note's attachment file name, update
 * time and user name into the row's views. setNote or invalidateAll set bits in a dirty mask under
 * the object lock and ask for a rebind. executeBindings later takes and clears that mask under the
 * same lock, then rewrites every bound view when either of the two low bits was set. The views are
 * resolved once, in the constructor, and stay fixed for the binding's lifetime.
 */
package com.app.yardbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.yardbook.R;

public class RecyclerItemAttachmentBindingImpl extends RecyclerItemAttachmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The preview image and progress bar are found by id and put in slots 5 and 6 of the
        // bindings array, and executeBindings never writes to them.
        sViewsWithIds.put(R.id.preview, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RecyclerItemAttachmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root layout, 1 to 4 are the bound text views, and 5 and 6 come
        // from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecyclerItemAttachmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings read to locate each bound view, so the tags are free once
        // the views are held in fields.
        this.date.setTag(null);
        this.fileName.setTag(null);
        this.labelFileExtension.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Forces a first pass that fills every view; with no note set yet, every note read falls
        // back to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone passes the 0x3 test in
                // executeBindings, so the next pass rewrites every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass runs, and again after any setNote or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id changes nothing and returns false.
        if (1 == variableId) {
            setNote((com.bribedor.domain.note.Note) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNote(@Nullable com.bribedor.domain.note.Note Note) {
        this.mNote = Note;
        synchronized(this) {
            // Bit 0x1 records that the note changed; it is ORed under the lock so a pass running
            // on another thread cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Snapshot and clear happen in one locked step, so a setNote arriving after this point
            // sets a fresh bit and triggers another pass instead of being swallowed by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noteUserName = null;
        org.joda.time.DateTime noteUpdatedAt = null;
        boolean textUtilsIsEmptyNoteUserName = false;
        com.bribedor.domain.note.Note note = mNote;
        int textUtilsIsEmptyNoteUserNameViewINVISIBLEViewVISIBLE = 0;
        java.lang.String noteAttachmentFileName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null note every read stays null, so the text views get null and the user
                // name counts as empty.
                if (note != null) {
                    // read note.attachmentFileName
                    noteAttachmentFileName = note.getAttachmentFileName();
                    // read note.updatedAt
                    noteUpdatedAt = note.getUpdatedAt();
                    // read note.userName
                    noteUserName = note.getUserName();
                }

                // read TextUtils.isEmpty(note.userName)
                textUtilsIsEmptyNoteUserName = android.text.TextUtils.isEmpty(noteUserName);
            if ((dirtyFlags & 0x3L) != 0) {
                if (textUtilsIsEmptyNoteUserName) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read TextUtils.isEmpty(note.userName) ? View.INVISIBLE : View.VISIBLE
                textUtilsIsEmptyNoteUserNameViewINVISIBLEViewVISIBLE = textUtilsIsEmptyNoteUserName ? View.INVISIBLE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Date formatting and the extension label are handed to BindingAdapters; both receive
            // null when no note is set.
            com.app.yardbook.presentation.BindingAdapters.setNoteDate(this.date, noteUpdatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileName, noteAttachmentFileName);
            com.app.yardbook.presentation.BindingAdapters.setAttachmentExtension(this.labelFileExtension, noteAttachmentFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, noteUserName);
            // An empty or null user name makes the view INVISIBLE, which keeps its space in the
            // row, rather than GONE; for example "" gives INVISIBLE and "Sam" gives VISIBLE.
            this.userName.setVisibility(textUtilsIsEmptyNoteUserNameViewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): note
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(note.userName) ? View.INVISIBLE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(note.userName) ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
