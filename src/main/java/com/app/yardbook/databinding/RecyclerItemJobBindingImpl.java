/*
 * Fills one job row from a Job. The constructor collects the row's views and marks everything
 * dirty, so the first bind pass fills them. setJob records the job and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings copies and clears both bits under the instance lock,
 * reads the job's property and status, and hands the values to the presentation binding adapters.
 * A null job still runs every adapter, with null arguments, and hides the address.
 */
package com.app.yardbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

public class RecyclerItemJobBindingImpl extends RecyclerItemJobBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// layoutRoot has no binding expression, so it is found by its id and stored in slot 6 of
		// the bindings array; the other slots come from tagged views.
		sViewsWithIds.put(R.id.layoutRoot, 6);
	}

	public RecyclerItemJobBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// Seven slots, indices 0 to 6, matching the casts in the private constructor.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private RecyclerItemJobBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.TextView) bindings[5]
				, (androidx.cardview.widget.CardView) bindings[0]
				, (android.widget.TextView) bindings[4]
				, (android.view.View) bindings[1]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[3]
				);
		// The tags only served to locate views during mapBindings and are cleared once the views
		// are held in fields.
		this.address.setTag(null);
		this.cardView.setTag(null);
		this.customerName.setTag(null);
		this.indicator.setTag(null);
		this.name.setTag(null);
		this.startTime.setTag(null);
		setRootTag(root);
		// Runs after the field initializer, so the all-ones initial flags are replaced by 0x2 and
		// a first full bind is scheduled.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any nonzero bit counts as pending, including a setJob whose bind pass has not run
			// yet.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 7 is the binding id of the "job" variable
		if (7 == variableId) {
			setJob((com.bribedor.domain.job.Job) variable);
		}
		else {
			// For any other id the binding is left untouched, and false tells the caller this
			// layout has no such variable.
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setJob(@Nullable com.bribedor.domain.job.Job Job) {
		this.mJob = Job;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Uses the same id 7 that setVariable checks, so observers of the job property are told of
		// the change.
		notifyPropertyChanged(7);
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
			// Copying and clearing under the lock means a setJob arriving during this pass sets a
			// fresh bit and causes another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.bribedor.domain.job.JobStatus jobStatus = null;
		int jobPropertyJobAddressVisibleJobAddressGone = 0;
		java.lang.Object jobProperty = null;
		com.bribedor.domain.job.Job job = mJob;
		boolean jobPropertyNotNull = false;

		// 0x3 covers both setJob (0x1) and invalidateAll (0x2); either one recomputes every value
		// below.
		if ((dirtyFlags & 0x3L) != 0) {



				// For a null job, property and status stay null, so jobPropertyNotNull is false
				// and the address gets GONE.
				if (job != null) {
					// read job.property
					jobProperty = job.getProperty();
					// read job.status
					jobStatus = job.getStatus();
				}


				// read job.property != null
				jobPropertyNotNull = jobProperty != null;
			if((dirtyFlags & 0x3L) != 0) {
				if(jobPropertyNotNull) {
						dirtyFlags |= 0x8L;
				}
				else {
						dirtyFlags |= 0x4L;
				}
			}


				// the address is shown only when the job has a property
				jobPropertyJobAddressVisibleJobAddressGone = ((jobPropertyNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
		}
		// batch finished
		if ((dirtyFlags & 0x3L) != 0) {

			this.address.setVisibility(jobPropertyJobAddressVisibleJobAddressGone);
			com.app.yardbook.presentation.BindingAdapters.setJobRecyclerItemAddress(this.address, job);
			com.app.yardbook.presentation.BindingAdapters.setJobCustomerName(this.customerName, job);
			// The indicator adapter receives only the status; the other adapters receive the whole
			// job, which may be null.
			com.app.yardbook.presentation.BindingAdapters.setJobRecyclerItemStatus(this.indicator, jobStatus);
			com.app.yardbook.presentation.BindingAdapters.setJobRecyclerItemName(this.name, job);
			com.app.yardbook.presentation.BindingAdapters.setJobRecyclerItemStartDate(this.startTime, job);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
