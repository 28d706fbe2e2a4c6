/*
 * Binds the measurement screen layout to a Measurement and a MeasurementViewModel. Rebinds write
 * the measurement's area size through a project adapter and its name into the name field, and two
 * buttons send clear-map and remove-last-marker clicks to the view model. The two setters and
 * invalidateAll set bits in a locked dirty mask, which executeBindings takes and clears. No
 * observable fields are watched, so the views refresh only when a setter or invalidateAll runs.
 */
package com.app.yardbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;
import com.app.yardbook.generated.callback.OnClickListener;

public class FragmentMeasurementBindingImpl extends FragmentMeasurementBinding implements com.app.yardbook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; plain views are found by id and put into the slots listed
        // here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 5);
        sViewsWithIds.put(R.id.frameMap, 6);
        sViewsWithIds.put(R.id.bottom, 7);
        sViewsWithIds.put(R.id.labelAreaSize, 8);
        sViewsWithIds.put(R.id.labelLinesLength, 9);
        sViewsWithIds.put(R.id.linesLength, 10);
        sViewsWithIds.put(R.id.labelName, 11);
    }

    /**
     * Bits: 0x1 measurement replaced, 0x2 view model replaced, 0x4 full refresh; the constructor's
     * invalidateAll resets the mask to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback17;

    public FragmentMeasurementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 0 to 4 hold the root and bound views, and 5 to 11 hold the id-only views
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentMeasurementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are declared, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[2]
                , (android.widget.EditText) bindings[4]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[5]
        );
        this.areaSize.setTag(null);
        this.btnClearMap.setTag(null);
        this.btnRemoveLastMarker.setTag(null);
        this.editName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        // Ids 1 and 2 select clear map and remove last marker in _internalCallbackOnClick.
        mCallback17 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes the 0x5 and 0x7 checks, so a full refresh redraws both texts and
            // wires the buttons.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 11 sets the measurement and id 5 the view model; other ids return false and are
        // ignored.
        if (11 == variableId) {
            setMeasurement((com.bribedor.domain.measurement.Measurement) variable);
        } else if (5 == variableId) {
            setViewModel((com.app.yardbook.presentation.measurement.viewmodel.MeasurementViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMeasurement(@Nullable com.bribedor.domain.measurement.Measurement Measurement) {
        this.mMeasurement = Measurement;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.app.yardbook.presentation.measurement.viewmodel.MeasurementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // executeBindings does not read the view model, so this bit alone (0x2) passes the 0x7
            // check but updates no view; clicks still use the new value because they read
            // mViewModel when they fire.
            mDirtyFlags |= 0x2L;
        }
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String measurementName = null;
        com.bribedor.domain.measurement.Measurement measurement = mMeasurement;
        com.app.yardbook.presentation.measurement.viewmodel.MeasurementViewModel viewModel = mViewModel;
        float measurementAreaSize = 0;

        // 0x7 means any pending bit is set.
        if ((dirtyFlags & 0x7L) != 0) {



            // 0x5 covers measurement replaced or full refresh.
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null measurement the defaults stay, name null and area size 0, and those
                // values are still written to the views below.
                if (measurement != null) {
                    // read measurement.name
                    measurementName = measurement.getName();
                    // read measurement.areaSize
                    measurementAreaSize = measurement.getAreaSize();
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.app.yardbook.presentation.BindingAdapters.setAreaSize(this.areaSize, measurementAreaSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editName, measurementName);
        }
        // The buttons are wired only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnClearMap.setOnClickListener(mCallback16);
            this.btnRemoveLastMarker.setOnClickListener(mCallback17);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A click with no view model set is dropped; otherwise source 1 clears the map and source
        // 2 removes the last marker.
        switch (sourceId) {

            case 1: {
                com.app.yardbook.presentation.measurement.viewmodel.MeasurementViewModel viewModel = mViewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onClearMapClicked();
                }
                break;
            }

            case 2: {
                com.app.yardbook.presentation.measurement.viewmodel.MeasurementViewModel viewModel = mViewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onRemoveLastMarkerClicked();
                }
                break;
            }
        }
    }
}
