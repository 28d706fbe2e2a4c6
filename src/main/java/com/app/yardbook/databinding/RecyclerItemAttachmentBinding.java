/*
 * Base type for one attachment row: it exposes six views (date, file name, extension label,
 * preview image, progress bar and user name) and holds the Note the row shows. setNote is left to
 * a subclass, which stores the note and schedules the views' update. Every static inflate and bind
 * overload resolves to ViewDataBinding with R.layout.recycler_item_attachment, using
 * DataBindingUtil's default component unless one is given.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;
import com.bribedor.domain.note.Note;

/**
 * Binding for R.layout.recycler_item_attachment: one attachment row of a note list.
 */
public abstract class RecyclerItemAttachmentBinding extends ViewDataBinding {
    /**
     * Like the other view fields, public and final: assigned once in the constructor and open to
     * callers for direct writes.
     */
    @NonNull
    public final TextView date;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final TextView labelFileExtension;

    @NonNull
    public final ImageView preview;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView userName;

    /**
     * Null until setNote is called; getNote returns it as stored.
     */
    @Bindable
    protected Note mNote;

    /**
     * View arguments come in alphabetical order of the field names, and the subclass must pass its
     * slots in exactly this order.
     */
    protected RecyclerItemAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView date, TextView fileName, TextView labelFileExtension, ImageView preview,
            ProgressBar progressBar, TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.fileName = fileName;
        this.labelFileExtension = labelFileExtension;
        this.preview = preview;
        this.progressBar = progressBar;
        this.userName = userName;
    }

    /**
     * Implemented by the subclass, which decides which views follow the note.
     */
    public abstract void setNote(@Nullable Note note);

    @Nullable
    public Note getNote() {
        return mNote;
    }

    @NonNull
    public static RecyclerItemAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // root supplies layout params; with attachToRoot true the row is also added to it.
        return ViewDataBinding.<RecyclerItemAttachmentBinding>inflateInternal(inflater, R.layout.recycler_item_attachment, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the row is returned detached.
        return ViewDataBinding.<RecyclerItemAttachmentBinding>inflateInternal(inflater, R.layout.recycler_item_attachment, null, false, component);
    }

    @NonNull
    public static RecyclerItemAttachmentBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of building a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from recycler_item_attachment.
        return (RecyclerItemAttachmentBinding) bind(component, view, R.layout.recycler_item_attachment);
    }
}
