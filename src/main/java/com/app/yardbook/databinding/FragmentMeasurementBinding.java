/*
 * Declares the abstract binding type for the fragment_measurement layout, holding its views in
 * final fields and its two bindable variables, the view model and the measurement. The subclass
 * FragmentMeasurementBindingImpl implements both setters: each one writes its protected field,
 * sets a dirty bit, notifies the property id and requests a rebind. The static inflate and bind
 * overloads without a component pass the default component to the overloads that take one, and
 * those call into ViewDataBinding.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;
import com.app.yardbook.presentation.measurement.viewmodel.MeasurementViewModel;
import com.bribedor.domain.measurement.Measurement;

/**
 * Base type for fragment_measurement bindings. The Impl class supplies the setters and the binding
 * logic. Either variable may be null.
 */
public abstract class FragmentMeasurementBinding extends ViewDataBinding {

    /**
     * The Impl's click callbacks read this field when a click happens, so replacing it changes
     * which model receives clear-map and remove-marker clicks without any view rebind.
     */
    @Bindable
    protected MeasurementViewModel mViewModel;
    /**
     * Holds the source of the area size and name text; when it is null, the next rebind shows area
     * 0 and a null name.
     */
    @Bindable
    protected Measurement mMeasurement;
    public final TextView areaSize;
    public final LinearLayout bottom;
    public final Button btnClearMap;
    public final Button btnRemoveLastMarker;
    public final EditText editName;
    public final FrameLayout frameMap;
    public final TextView labelAreaSize;
    public final TextView labelLinesLength;
    public final TextView labelName;
    public final TextView linesLength;
    public final LinearLayout top;

    /**
     * Every view is passed in here and stored once in a final field.
     */
    protected FragmentMeasurementBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView areaSize, LinearLayout bottom, Button btnClearMap, Button btnRemoveLastMarker,
            EditText editName, FrameLayout frameMap, TextView labelAreaSize, TextView labelLinesLength,
            TextView labelName, TextView linesLength, LinearLayout top) {
        // _localFieldCount is the number of observables the subclass watches, and the Impl passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.areaSize = areaSize;
        this.bottom = bottom;
        this.btnClearMap = btnClearMap;
        this.btnRemoveLastMarker = btnRemoveLastMarker;
        this.editName = editName;
        this.frameMap = frameMap;
        this.labelAreaSize = labelAreaSize;
        this.labelLinesLength = labelLinesLength;
        this.labelName = labelName;
        this.linesLength = linesLength;
        this.top = top;
    }

    /**
     * The Impl stores the model, sets dirty bit 0x2, notifies property id 5 and requests a rebind.
     */
    public abstract void setViewModel(@Nullable MeasurementViewModel viewModel);

    @Nullable
    public MeasurementViewModel getViewModel() {
        // Returns the last value set, possibly null, and triggers no binding work.
        return mViewModel;
    }

    /**
     * The Impl sets dirty bit 0x1 and notifies property id 11, so the next executeBindings rereads
     * the name and area.
     */
    public abstract void setMeasurement(@Nullable Measurement measurement);

    @Nullable
    public Measurement getMeasurement() {
        return mMeasurement;
    }

    /**
     * Inflates with the default binding component.
     */
    @NonNull
    public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // getDefaultComponent returns the component registered with
        // DataBindingUtil.setDefaultComponent, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With a null root the layout's root params are not applied, and attachToRoot only matters
        // when a root is given.
        return ViewDataBinding.<FragmentMeasurementBinding>inflateInternal(inflater, R.layout.fragment_measurement, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and not attached, so the caller adds the root view itself.
        return ViewDataBinding.<FragmentMeasurementBinding>inflateInternal(inflater, R.layout.fragment_measurement, null, false, component);
    }

    /**
     * The view must be the root of a fragment_measurement layout.
     */
    public static FragmentMeasurementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMeasurementBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_measurement, the layout
        // id passed here.
        return (FragmentMeasurementBinding)bind(component, view, R.layout.fragment_measurement);
    }
}
