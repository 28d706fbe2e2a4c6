/*
 * Implements the route stop row. It takes one Job and, on each rebind, reads the job's property
 * and status and hands them to app adapters for the address, name, start time, position marker and
 * two status views. The address is hidden when the Job has no property. Like the other rows, it
 * tracks changes in a dirty bit mask. setJob and invalidateAll set bits and request a rebind, and
 * executeBindings takes and clears the bits under the lock before touching any view.
 */
package com.app.yardbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerItemRouteItemBindingImpl extends RecyclerItemRouteItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no id-only views, so both tables are null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    public RecyclerItemRouteItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 mapped views are, by index: 0 the root ConstraintLayout, 1 position, 2 and 3 two
        // plain views, 4 startTime, 5 name and 6 address.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecyclerItemRouteItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.address.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two plain views have no public field. They are held here so the status adapter can
        // reach them.
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        this.position.setTag(null);
        this.startTime.setTag(null);
        setRootTag(root);
        // Forces an initial bind, so every view is set once even while the Job is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It overwrites pending bits because either bit
                // triggers the same work.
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
        // Id 7 is the job variable. Any other id returns false and changes nothing.
        boolean variableSet = true;
        // id of the "job" variable
        if (7 == variableId) {
            setJob((com.bribedor.domain.job.Job) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJob(@Nullable com.bribedor.domain.job.Job Job) {
        this.mJob = Job;
        synchronized(this) {
            // Set under the lock that executeBindings uses, so a change made during a rebind is
            // kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of bindable property 7, then schedules the rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step. A setJob that arrives afterwards
            // starts another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bribedor.domain.property.Property propertyInJob = null;
        com.bribedor.domain.job.Job job = mJob;
        com.bribedor.domain.job.JobStatus jobStatus = null;
        boolean propertyInJobJavaLangObjectNullBoolean0 = false;
        com.bribedor.domain.job.JobStatus jobStatus1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Job the property and both status values stay null, so the address is
                // hidden and each adapter receives null.
                if (job != null) {
                    // read job.property
                    propertyInJob = job.getProperty();
                    // read job.status
                    jobStatus = job.getStatus();
                    // read job.status
                    jobStatus1 = job.getStatus();
                }


                // read job.property != null
                propertyInJobJavaLangObjectNullBoolean0 = (propertyInJob) != (null);
            // Bits 0x4 and 0x8 mark the false and true branch of the visibility choice. They are
            // set only in the local copy of the flags, never in mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(propertyInJobJavaLangObjectNullBoolean0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        int jobPropertyJobPropertyNullVISIBLEGONE = 0;

        // For example, a Job whose property is null gives GONE, so the address takes no space; a
        // non-null property gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read job.property != null ? VISIBLE : GONE
                jobPropertyJobPropertyNullVISIBLEGONE = ((propertyInJobJavaLangObjectNullBoolean0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is set before the address adapter runs, and that adapter receives the
            // whole Job, null included.
            this.address.setVisibility(jobPropertyJobPropertyNullVISIBLEGONE);
            com.app.yardbook.presentation.BindingAdapters.setJobRecyclerItemAddress(this.address, job);
            // job.status is read twice into separate locals. The first goes to one plain view; the
            // second goes to the other plain view and to the position background.
            com.app.yardbook.presentation.BindingAdapters.setJobRecyclerItemStatus(this.mboundView2, jobStatus);
            com.app.yardbook.presentation.BindingAdapters.setJobRecyclerItemStatus(this.mboundView3, jobStatus1);
            com.app.yardbook.presentation.BindingAdapters.setJobRecyclerItemName(this.name, job);
            com.app.yardbook.presentation.BindingAdapters.setWaypointBackground(this.position, jobStatus1);
            com.app.yardbook.presentation.BindingAdapters.setJobRecyclerItemStartDate(this.startTime, job);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): job
        flag 1 (0x2L): null
        flag 2 (0x4L): job.property != null ? VISIBLE : GONE (false branch)
        flag 3 (0x8L): job.property != null ? VISIBLE : GONE (true branch)
    flag mapping end*/
}
