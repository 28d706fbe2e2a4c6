/*
 * Abstract data-binding class for the job map info layout, holding four TextViews for address, job
 * name, status and start time. The static inflate methods inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view that is already inflated. The
 * short forms pass DataBindingUtil's default component to the deprecated forms that take the
 * component explicitly. The layout has no bindable variable, so callers set the text of the four
 * views themselves.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

/**
 * Binding for R.layout.view_job_map_info. The map info window of a job.
 */
public abstract class ViewJobMapInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView address;

    @NonNull
    public final TextView jobName;

    @NonNull
    public final TextView jobStatus;

    @NonNull
    public final TextView startTime;

    /**
     * Receives the views already found in the inflated layout by the subclass and stores them; the
     * local field count goes to ViewDataBinding and is 0 for this layout.
     */
    protected ViewJobMapInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView address,
            TextView jobName,
            TextView jobStatus,
            TextView startTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.jobName = jobName;
        this.jobStatus = jobStatus;
        this.startTime = startTime;
    }

    @NonNull
    public static ViewJobMapInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewJobMapInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ViewJobMapInfoBinding>inflateInternal(inflater, R.layout.view_job_map_info, root, attachToRoot, component);
    }

    @NonNull
    public static ViewJobMapInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewJobMapInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so the returned root has no layout parameters
        // from a container.
        return ViewDataBinding.<ViewJobMapInfoBinding>inflateInternal(inflater, R.layout.view_job_map_info, null, false, component);
    }

    @NonNull
    public static ViewJobMapInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewJobMapInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from this layout's id.
        return (ViewJobMapInfoBinding) bind(component, view, R.layout.view_job_map_info);
    }
}
