/*
 * Binds the add-timesheet screen by writing a timesheet's date, job name and task name into three
 * text fields, with a not-selected string shown for a missing job or an empty task name. Setters
 * and the toolbar callback raise bits in mDirtyFlags under a lock. executeBindings takes those
 * bits and clears them. It derives the display values only when the timesheet bit or the
 * full-invalidate bit is set, and then rebinds the included toolbar.
 */
package com.app.yardbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.yardbook.R;

public class ActivityAddTimesheetBindingImpl extends ActivityAddTimesheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots, and slot 4 inside the root layout (slot 0) is filled by
        // inflating the toolbar layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {com.app.yardbook.R.layout.toolbar});
        // These views have ids but no expressions, and they map to slots 5 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editHours, 5);
        sViewsWithIds.put(R.id.labelJob, 6);
        sViewsWithIds.put(R.id.labelTaskType, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityAddTimesheetBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns its eight views in slot order for the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddTimesheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the toolbar, and the slots map in order to editDate,
        // editHours, editJob, editTaskName, the toolbar and the two labels.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.app.yardbook.databinding.ToolbarBinding) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the binding tags keeps these views from being mapped a second time.
        this.editDate.setTag(null);
        this.editJob.setTag(null);
        this.editTaskName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the fields show data before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit, and it replaces any pending bits rather than
                // ORing with them. It is one of the two bits in the 0xa mask that executeBindings
                // tests.
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own dirty state, so it is invalidated separately.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change waiting in the toolbar counts as pending here too.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 goes to setTimesheet and id 5 goes to setViewModel. Any other id returns
        // false, so the caller knows it was not handled.
        if (2 == variableId) {
            setTimesheet((com.bribedor.domain.timeclock.Timesheet) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.app.yardbook.presentation.timeclock.viewmodel.AddTimesheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimesheet(@Nullable com.bribedor.domain.timeclock.Timesheet Timesheet) {
        this.mTimesheet = Timesheet;
        synchronized(this) {
            // 0x2 marks the timesheet as changed, and together with 0x8 it forms the 0xa mask that
            // recomputes all three fields.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.app.yardbook.presentation.timeclock.viewmodel.AddTimesheetViewModel ViewModel) {
        // Only stores the reference, with no dirty bit and no rebind, and executeBindings reads
        // nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar is given the same owner, so both bindings observe under one lifecycle.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((com.app.yardbook.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.app.yardbook.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
        // Only field id 0 sets bit 0x1. That bit keeps hasPendingBindings true but does not make
        // executeBindings recompute the text fields.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called during the bind
            // queues a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean timesheetJobIdGtZero = false;
        java.lang.String timesheetTaskName = null;
        com.bribedor.domain.timeclock.Timesheet timesheet = mTimesheet;
        long timesheetJobId = 0L;
        java.lang.String timesheetTaskNameTimesheetInfoNotSelected = null;
        org.joda.time.DateTime timesheetDate = null;
        java.lang.String timesheetJobNameTimesheetJobNotSelected = null;
        java.lang.String jobJobName = null;
        boolean timesheetTaskNameIsEmpty = false;
        com.bribedor.domain.job.Job job = null;

        if ((dirtyFlags & 0xaL) != 0) {


                // With a null timesheet, jobId stays 0 and the name and date stay null. Both text
                // fields then fall back to not-selected, and the date adapter receives null.
                if (timesheet != null) {
                    // read timesheet.jobId
                    timesheetJobId = timesheet.getJobId();
                    // read timesheet.taskName
                    timesheetTaskName = timesheet.getTaskName();
                    // read timesheet.date
                    timesheetDate = timesheet.getDate();
                }


                // read timesheet.jobId > 0
                timesheetJobIdGtZero = (timesheetJobId) > (0L);
                // read TextUtils.isEmpty(timesheet.taskName)
                timesheetTaskNameIsEmpty = android.text.TextUtils.isEmpty(timesheetTaskName);
            // Picks the job branch, setting 0x20 when jobId is above 0 and 0x10 otherwise. For
            // example, jobId 7 sets 0x20, so the job name is read below.
            if((dirtyFlags & 0xaL) != 0) {
                if(timesheetJobIdGtZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                // Sets 0x80 for a null or empty task name, and 0x40 otherwise.
                if(timesheetTaskNameIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {



                // Runs only when jobId is above 0. If the job is null, jobJobName stays null and
                // editJob gets null text rather than not-selected.
                if (timesheet != null) {
                    // read timesheet.job
                    job = timesheet.getJob();
                }


                // read timesheet.job != null
                boolean jobJobNull = (job) != (null);


                if (jobJobNull) {


                    // read timesheet.job.name
                    jobJobName = job.getName();
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {

                if (timesheetJobIdGtZero) {
                    // read timesheet.job.name
                    timesheetJobNameTimesheetJobNotSelected = jobJobName;
                }
                else {
                    // read @string/not_selected
                    timesheetJobNameTimesheetJobNotSelected = editJob.getResources().getString(R.string.not_selected);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                if (timesheetTaskNameIsEmpty) {
                    // read @string/not_selected
                    timesheetTaskNameTimesheetInfoNotSelected = editTaskName.getResources().getString(R.string.not_selected);
                }
                else {
                    // read timesheet.taskName
                    timesheetTaskNameTimesheetInfoNotSelected = timesheetTaskName;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // All three fields update together whenever the timesheet bit or the full-invalidate
            // bit was set; a toolbar-only change skips them.
            com.app.yardbook.presentation.BindingAdapters.setTimesheetDate(this.editDate, timesheetDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editJob, timesheetJobNameTimesheetJobNotSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTaskName, timesheetTaskNameTimesheetInfoNotSelected);
        }
        // Applies the toolbar's own pending bindings after this layout's bindings.
        executeBindingsOn(includedToolbar);
    }
}
