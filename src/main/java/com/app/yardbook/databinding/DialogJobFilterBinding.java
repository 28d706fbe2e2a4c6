/*
 * Exposes the job filter layout's views as final typed fields: an apply button, six check boxes
 * and two text fields. Its static methods either inflate dialog_job_filter or wrap an existing
 * view of that layout. The overloads that take no component supply DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those hand the layout id to ViewDataBinding
 * to build the concrete binding.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

/**
 * Binding for R.layout.dialog_job_filter. The job filter bottom sheet.
 */
public abstract class DialogJobFilterBinding extends ViewDataBinding {
    @NonNull
    public final Button btnApply;

    @NonNull
    public final CheckBox chbActive;

    @NonNull
    public final CheckBox chbCancelled;

    @NonNull
    public final CheckBox chbCompleted;

    @NonNull
    public final CheckBox chbJob;

    @NonNull
    public final CheckBox chbTask;

    @NonNull
    public final CheckBox chbVisit;

    @NonNull
    public final EditText editCrew;

    @NonNull
    public final EditText editEmployee;

    /**
     * The parameters follow alphabetical field order, not layout order. The subclass must pass
     * each view in exactly this order, because swapping two CheckBox or two EditText arguments
     * would still compile but wire the wrong view.
     */
    protected DialogJobFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnApply,
            CheckBox chbActive,
            CheckBox chbCancelled,
            CheckBox chbCompleted,
            CheckBox chbJob,
            CheckBox chbTask,
            CheckBox chbVisit,
            EditText editCrew,
            EditText editEmployee) {
        // The base constructor runs before any field assignment, as Java requires, so the base
        // binding state exists before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApply = btnApply;
        this.chbActive = chbActive;
        this.chbCancelled = chbCancelled;
        this.chbCompleted = chbCompleted;
        this.chbJob = chbJob;
        this.chbTask = chbTask;
        this.chbVisit = chbVisit;
        this.editCrew = editCrew;
        this.editEmployee = editEmployee;
    }

    @NonNull
    public static DialogJobFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogJobFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When root is given and attachToRoot is false, root only supplies layout parameters; the
        // sheet's view comes back unattached.
        return ViewDataBinding.<DialogJobFilterBinding>inflateInternal(inflater, R.layout.dialog_job_filter, root, attachToRoot, component);
    }

    @NonNull
    public static DialogJobFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogJobFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the layout's root has no container from which to build its layout
        // parameters.
        return ViewDataBinding.<DialogJobFilterBinding>inflateInternal(inflater, R.layout.dialog_job_filter, null, false, component);
    }

    @NonNull
    public static DialogJobFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogJobFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a dialog_job_filter layout, since the cast assumes the
        // binding built for that layout id is this type.
        return (DialogJobFilterBinding) bind(component, view, R.layout.dialog_job_filter);
    }
}
