/*
 * Fills a timesheet row from the Timesheet set on it: the name view shows the job's name when the
 * job id is above zero and the task name otherwise, and the hours view shows the hours through a
 * format string. setTimesheet stores the object, ORs flag 0x1 and asks for a rebind.
 * executeBindings then takes and clears the flags under the lock, builds the hours text, and adds
 * bit 0x8 or 0x4 to its local copy to choose which name to read. Only the chosen name's getters
 * run, so a task row never reads its job.
 */
package com.app.yardbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows one timesheet: the job's name, or the task name when the timesheet has no job, and the
 * hours worked.
 */
public class RecyclerItemTimesheetBindingImpl extends RecyclerItemTimesheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No ids: the root, hours and name are all reached through their binding tags, so
        // mapBindings gets null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RecyclerItemTimesheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0, the name in 1, the hours in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerItemTimesheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHours.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; it falls inside the 0x3 mask, so the first pass
                // writes both texts even before a timesheet is set.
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

    // variable id 2 = timesheet
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // A value that is not a Timesheet fails here with ClassCastException; null is
            // accepted.
            setTimesheet((com.bribedor.domain.timeclock.Timesheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimesheet(@Nullable com.bribedor.domain.timeclock.Timesheet Timesheet) {
        this.mTimesheet = Timesheet;
        synchronized(this) {
            // OR keeps a pending 0x2 from the constructor.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change to listeners registered under id 2.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the lock; every getter below works from this one reference.
        com.bribedor.domain.timeclock.Timesheet timesheet = mTimesheet;
        // Defaults cover a null timesheet: job id 0 and hours 0f send it to the task branch, where
        // the name stays null.
        long timesheetJobId = 0;
        boolean timesheetJobIdInt0 = false;
        com.bribedor.domain.job.Job timesheetJob = null;
        java.lang.String timesheetJobName = null;
        java.lang.String timesheetTaskName = null;
        float timesheetHours = 0f;
        java.lang.String timesheetJobIdInt0TimesheetJobNameTimesheetTaskName = null;
        java.lang.String tvHoursAndroidStringTimesheetHoursValueTimesheetHours = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // getJobId and getHours run only on a non-null timesheet; the hours text is built
                // from the timesheet_hours_value string with the hours (0f when null) as its
                // argument.
                if (timesheet != null) {
                    // read timesheet.jobId
                    timesheetJobId = timesheet.getJobId();
                    // read timesheet.hours
                    timesheetHours = timesheet.getHours();
                }
                // read timesheet.jobId > 0
                timesheetJobIdInt0 = (timesheetJobId) > (0);
                // read @string/timesheet_hours_value
                tvHoursAndroidStringTimesheetHoursValueTimesheetHours = tvHours.getResources().getString(com.app.yardbook.R.string.timesheet_hours_value, timesheetHours);
            // Same mask as the block above, so it always runs with it; it records the branch only
            // in the local copy, since mDirtyFlags is already cleared.
            if((dirtyFlags & 0x3L) != 0) {
                // A job id above zero, e.g. 17, sets 0x8 to read the job name; 0 or a negative id
                // sets 0x4 to read the task name.
                if(timesheetJobIdInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x4L) != 0) {

                // Runs only on the task branch, so getTaskName is never called for a row with a
                // job.
                if (timesheet != null) {
                    // read timesheet.taskName
                    timesheetTaskName = timesheet.getTaskName();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (timesheet != null) {
                    // read timesheet.job
                    timesheetJob = timesheet.getJob();
                }
                // If the id is above zero but getJob returns null, the name stays null and the
                // view gets null text.
                if (timesheetJob != null) {
                    // read timesheet.job.name
                    timesheetJobName = timesheetJob.getName();
                }
        }

        // Takes the one name read above; the other stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read timesheet.jobId > 0 ? timesheet.job.name : timesheet.taskName
                timesheetJobIdInt0TimesheetJobNameTimesheetTaskName = ((timesheetJobIdInt0) ? (timesheetJobName) : (timesheetTaskName));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are written together whenever 0x1 or 0x2 was set; this adapter leaves a
            // view alone when its text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHours, tvHoursAndroidStringTimesheetHoursValueTimesheetHours);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, timesheetJobIdInt0TimesheetJobNameTimesheetTaskName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timesheet
        flag 1 (0x2L): null
        flag 2 (0x4L): timesheet.jobId > 0 ? timesheet.job.name : timesheet.taskName
        flag 3 (0x8L): timesheet.jobId > 0 ? timesheet.job.name : timesheet.taskName
    flag mapping end*/
}
