/*
 * Fills one measurement row with a name and an area size. The constructor collects the row's three
 * views and schedules a full first bind. setMeasurement sets bit 0x1 and invalidateAll sets bit
 * 0x2. executeBindings takes and clears both bits under the instance lock, reads the name and the
 * area, and substitutes "(no name)" when the name is null or empty. The root LinearLayout is kept
 * in mboundView0 so that its tag can be cleared.
 */
package com.app.yardbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerItemMeasurementBindingImpl extends RecyclerItemMeasurementBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public RecyclerItemMeasurementBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// Three slots: 0 is the root layout, 1 is the name and 2 is the area size.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private RecyclerItemMeasurementBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[1]
				);
		this.areaSize.setTag(null);
		mboundView0 = (android.widget.LinearLayout) bindings[0];
		mboundView0.setTag(null);
		this.name.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Overwrites the flags, so any pending 0x1 bit is folded into one full rebind.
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
		// 11 is the binding id of the "measurement" variable
		if (11 == variableId) {
			setMeasurement((com.bribedor.domain.measurement.Measurement) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setMeasurement(@Nullable com.bribedor.domain.measurement.Measurement Measurement) {
		this.mMeasurement = Measurement;
		synchronized(this) {
			// OR keeps any pending invalidateAll bit, so both causes are handled in the same pass.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(11);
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
			// Clearing here, inside the lock, lets a setMeasurement that arrives during the pass
			// start a new one.
			mDirtyFlags = 0;
		}
		java.lang.String measurementName = null;
		boolean measurementNameEmpty = false;
		float measurementAreaSize = 0f;
		java.lang.String measurementNameEmptyMeasurementNameMeasurementNameNoName = null;
		com.bribedor.domain.measurement.Measurement measurement = mMeasurement;

		if ((dirtyFlags & 0x3L) != 0) {



				// For a null measurement, the name stays null and the area stays 0f, so the row
				// shows "(no name)" and an area of 0.
				if (measurement != null) {
					// read measurement.name
					measurementName = measurement.getName();
					// read measurement.areaSize
					measurementAreaSize = measurement.getAreaSize();
				}


				// read !(measurement.name.empty)
				measurementNameEmpty = !(android.text.TextUtils.isEmpty(measurementName));
			// Despite its name, measurementNameEmpty is true when the name has text, because it
			// holds the negation of TextUtils.isEmpty.
			if((dirtyFlags & 0x3L) != 0) {
				if(measurementNameEmpty) {
						dirtyFlags |= 0x8L;
				}
				else {
						dirtyFlags |= 0x4L;
				}
			}


				// read !(measurement.name.empty)?measurement.name:"(no name)"
				measurementNameEmptyMeasurementNameMeasurementNameNoName = ((measurementNameEmpty) ? (measurementName) : ("(no name)"));
		}
		// batch finished
		if ((dirtyFlags & 0x3L) != 0) {

			// The area is passed as a raw float, and its formatting is left to the adapter.
			com.app.yardbook.presentation.BindingAdapters.setAreaSize(this.areaSize, measurementAreaSize);
			// For example, a name of "" gives measurementNameEmpty false, so "(no name)" is shown,
			// while "Back lawn" gives true and is shown as is.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, measurementNameEmptyMeasurementNameMeasurementNameNoName);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
