/*
 * Abstract data-binding class for the notes and attachments layout: two add buttons, two labels
 * and two RecyclerViews, plus one bindable BaseNotesViewModel variable. Subclasses supply the
 * views through the constructor and implement setViewModel, which stores mViewModel; getViewModel
 * reads it back. The short inflate and bind forms pass DataBindingUtil's default component to the
 * deprecated forms, which call inflateInternal or bind with this layout's id. Nothing in this
 * class sets an adapter on either RecyclerView.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.R;
import com.app.yardbook.presentation.shared.base.BaseNotesViewModel;

/**
 * Binding for R.layout.view_notes_attachments: the notes and attachments of a job, customer or
 * property, with their add buttons.
 */
public abstract class ViewNotesAttachmentsBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAddAttachment;

    @NonNull
    public final Button btnAddNote;

    @NonNull
    public final TextView labelAttachments;

    @NonNull
    public final TextView labelNotes;

    @NonNull
    public final RecyclerView recyclerViewAttachments;

    @NonNull
    public final RecyclerView recyclerViewNotes;

    /**
     * Read by the click callbacks at the moment of each click, so replacing it changes which model
     * receives later clicks; while it is null the buttons do nothing.
     */
    @Bindable
    protected BaseNotesViewModel mViewModel;

    /**
     * Parameters come in alphabetical order of the view ids, the same order as the fields; the
     * subclass must cast each slot to match.
     */
    protected ViewNotesAttachmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnAddAttachment, Button btnAddNote, TextView labelAttachments, TextView labelNotes,
            RecyclerView recyclerViewAttachments, RecyclerView recyclerViewNotes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddAttachment = btnAddAttachment;
        this.btnAddNote = btnAddNote;
        this.labelAttachments = labelAttachments;
        this.labelNotes = labelNotes;
        this.recyclerViewAttachments = recyclerViewAttachments;
        this.recyclerViewNotes = recyclerViewNotes;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind; setVariable
     * routes variable id 5 here.
     */
    public abstract void setViewModel(@Nullable BaseNotesViewModel viewModel);

    @Nullable
    public BaseNotesViewModel getViewModel() {
        // Null before setViewModel is first called or after it is given null.
        return mViewModel;
    }

    @NonNull
    public static ViewNotesAttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewNotesAttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false the root only supplies layout parameters; the caller adds the
        // returned view.
        return ViewDataBinding.<ViewNotesAttachmentsBinding>inflateInternal(inflater, R.layout.view_notes_attachments, root, attachToRoot, component);
    }

    @NonNull
    public static ViewNotesAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewNotesAttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached.
        return ViewDataBinding.<ViewNotesAttachmentsBinding>inflateInternal(inflater, R.layout.view_notes_attachments, null, false, component);
    }

    @NonNull
    public static ViewNotesAttachmentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewNotesAttachmentsBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout.
        return (ViewNotesAttachmentsBinding) bind(component, view, R.layout.view_notes_attachments);
    }
}
