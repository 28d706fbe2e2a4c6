/*
 * Base type for the job list header: it holds the title TextView and the last String given to
 * setTitle, which a subclass implements to store the value and schedule a rebind. The static
 * inflate and bind overloads take DataBindingUtil's default component unless one is passed, and
 * all reach ViewDataBinding with R.layout.recycler_header_job.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

/**
 * Binding for R.layout.recycler_header_job: a section header of the job list with one title.
 */
public abstract class RecyclerHeaderJobBinding extends ViewDataBinding {
    /**
     * Public and final: set once in the constructor, and the view the subclass writes mTitle into.
     */
    @NonNull
    public final TextView title;

    @Bindable
    protected String mTitle;

    protected RecyclerHeaderJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    /**
     * The subclass stores the title, marks it dirty and requests a rebind, so the view changes on
     * the next pending pass rather than at once.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static RecyclerHeaderJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerHeaderJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Every inflate form ends here or in the detached twin below; the layout id decides which
        // binding class is built.
        return ViewDataBinding.<RecyclerHeaderJobBinding>inflateInternal(inflater, R.layout.recycler_header_job, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerHeaderJobBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerHeaderJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the header is returned detached.
        return ViewDataBinding.<RecyclerHeaderJobBinding>inflateInternal(inflater, R.layout.recycler_header_job, null, false, component);
    }

    @NonNull
    public static RecyclerHeaderJobBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerHeaderJobBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from recycler_header_job.
        return (RecyclerHeaderJobBinding) bind(component, view, R.layout.recycler_header_job);
    }
}
