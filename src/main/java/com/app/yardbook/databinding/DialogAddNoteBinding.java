/*
 * Gives typed access to the note dialog's three views, a cancel button, a save button and a text
 * field. Its static methods either inflate the dialog_add_note layout or wrap a view already
 * inflated from it. The overloads that take no component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads. Those pass the layout id to ViewDataBinding,
 * which builds the matching concrete binding.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

/**
 * Binding for R.layout.dialog_add_note. The add/edit note dialog.
 */
public abstract class DialogAddNoteBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText text;

    /**
     * The views arrive already looked up by the subclass, so each field is set once here and never
     * changes afterwards.
     */
    protected DialogAddNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnCancel,
            Button btnSave,
            EditText text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.text = text;
    }

    @NonNull
    public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When root is given and attachToRoot is false, root only supplies layout parameters for
        // the dialog's top view; that view is returned unattached inside the binding.
        return ViewDataBinding.<DialogAddNoteBinding>inflateInternal(inflater, R.layout.dialog_add_note, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the layout's root has no container to build its layout parameters
        // from, so the view that later holds it decides its size.
        return ViewDataBinding.<DialogAddNoteBinding>inflateInternal(inflater, R.layout.dialog_add_note, null, false, component);
    }

    @NonNull
    public static DialogAddNoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAddNoteBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated dialog_add_note layout; the cast assumes the
        // binding found for that layout id is of this type.
        return (DialogAddNoteBinding) bind(component, view, R.layout.dialog_add_note);
    }
}
