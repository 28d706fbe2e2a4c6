/*
 * Binds the jobs screen layout to a JobsViewModel. It locates the views once; on each rebind it
 * copies the view model's browsed date into the date text and shows or hides the filters row from
 * the view model's filter flag. Setters, observer callbacks and invalidateAll all set bits in a
 * shared dirty mask under a lock, and executeBindings takes and clears that mask, then updates
 * only the views whose bits are set. Clicks on the date row and the previous and next arrows go
 * through numbered listeners back to the view model. The included toolbar binding is invalidated,
 * rebound and given the lifecycle owner along with this one.
 */
package com.app.yardbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;
import com.app.yardbook.generated.callback.OnClickListener;

public class FragmentJobsBindingImpl extends FragmentJobsBinding implements com.app.yardbook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views are mapped into a 14-slot array; slot 1 (the app bar) holds an included toolbar
        // layout, and that layout's binding is placed in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
                new String[]{"toolbar"},
                new int[]{7},
                new int[]{R.layout.toolbar});
        // Views without data bindings are still found by id; each id maps to its slot in the
        // bindings array, e.g. tabLayout lands in slot 8 and is passed to the superclass from
        // there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.hintClickCalendar, 9);
        sViewsWithIds.put(R.id.labelFilters, 10);
        sViewsWithIds.put(R.id.horizontalScrollView, 11);
        sViewsWithIds.put(R.id.chipsContainer, 12);
        sViewsWithIds.put(R.id.frameJobView, 13);
    }

    /**
     * Mask of pending work: 0x1 filter flag changed, 0x2 browsed date changed, 0x4 toolbar
     * changed, 0x8 view model replaced, 0x10 full refresh. It starts as all ones, but the
     * constructor's invalidateAll sets it to 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;

    public FragmentJobsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills the 14-slot array, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentJobsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching localFieldId 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.TextView) bindings[9]
                , (android.widget.HorizontalScrollView) bindings[11]
                , (com.app.yardbook.databinding.ToolbarBinding) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.ImageButton) bindings[3]
                , (com.google.android.material.tabs.TabLayout) bindings[8]
        );
        // Clears the tags that mapBindings used to find these views.
        this.appbar.setTag(null);
        this.date.setTag(null);
        this.layoutDate.setTag(null);
        this.layoutFilters.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextDate.setTag(null);
        this.prevDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 3);
        // Each listener carries the id that _internalCallbackOnClick switches on: 1 calendar row,
        // 2 previous date, 3 next date.
        mCallback11 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings sets the click listeners and reads
        // the view model even if no setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because the 0x10 bit alone passes every mask checked
            // in executeBindings and so covers any pending per-field bits.
            mDirtyFlags = 16L;
        }
        // The toolbar is an included binding, so a full refresh must also invalidate it.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false and the value is ignored.
        if (5 == variableId) {
            setViewModel((com.app.yardbook.presentation.job.viewmodel.JobsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.yardbook.presentation.job.viewmodel.JobsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 forces both the filter branch and the date branch to re-read from the new view
            // model and to re-register observers on its fields.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's observers follow the same lifecycle.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 filter flag, 1 browsed date, 2
        // toolbar. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsFiltersEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelBrowsedDate((androidx.databinding.ObservableField<org.joda.time.DateTime>) object, fieldId);
            case 2:
                return onChangeIncludedToolbar((com.app.yardbook.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsFiltersEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFiltersEnabled, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports on set; any other
        // property id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBrowsedDate(androidx.databinding.ObservableField<org.joda.time.DateTime> ViewModelBrowsedDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedToolbar(com.app.yardbook.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive while views update land in
            // a fresh mask and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.yardbook.presentation.job.viewmodel.JobsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<org.joda.time.DateTime> viewModelBrowsedDate = null;
        org.joda.time.DateTime viewModelBrowsedDateGet = null;
        int viewModelIsFiltersEnabledViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsFiltersEnabled = null;
        boolean viewModelIsFiltersEnabledGet = false;

        // 0x1b is the union of 0x19 and 0x1a, so all view model reads are skipped when neither the
        // filter side nor the date side is dirty.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 covers full refresh, new view model, or filter flag change.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isFiltersEnabled
                    viewModelIsFiltersEnabled = viewModel.isFiltersEnabled();
                }
                // Registering under slot 0 moves the observer to the current field; with a null
                // view model the field is null and the slot is cleared, so a previous view model
                // no longer triggers rebinds.
                updateRegistration(0, viewModelIsFiltersEnabled);


                // safeUnbox turns a null Boolean into false, so a missing view model or unset flag
                // hides the filters: true gives VISIBLE, false or null gives GONE.
                if (viewModelIsFiltersEnabled != null) {
                    // read viewModel.isFiltersEnabled.get()
                    viewModelIsFiltersEnabledGet = ViewDataBinding.safeUnbox(viewModelIsFiltersEnabled.get());
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelIsFiltersEnabledGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read ViewModel.isFiltersEnabled.get() ? View.VISIBLE : View.GONE
                viewModelIsFiltersEnabledViewVISIBLEViewGONE = (viewModelIsFiltersEnabledGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x1a covers full refresh, new view model, or browsed date change.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.browsedDate
                    viewModelBrowsedDate = viewModel.getBrowsedDate();
                }
                // Same re-registration as slot 0, but for the date field.
                updateRegistration(1, viewModelBrowsedDate);


                if (viewModelBrowsedDate != null) {
                    // read viewModel.browsedDate.get()
                    viewModelBrowsedDateGet = viewModelBrowsedDate.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives null when the view model or its date is absent; the adapter gets that null
            // as it is.
            com.app.yardbook.presentation.BindingAdapters.setJobBrowsedDate(this.date, viewModelBrowsedDateGet);
        }
        // Listeners are set only on a full refresh; they read mViewModel when a click fires, so a
        // later setViewModel needs no re-wiring.
        if ((dirtyFlags & 0x10L) != 0) {

            this.layoutDate.setOnClickListener(mCallback11);
            this.nextDate.setOnClickListener(mCallback13);
            this.prevDate.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.layoutFilters.setVisibility(viewModelIsFiltersEnabledViewVISIBLEViewGONE);
        }
        // The toolbar is rebound last on every pass, whatever bits were set here.
        executeBindingsOn(includedToolbar);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local and calls it only if non-null, so a click
        // before a view model is set does nothing.
        switch (sourceId) {

            case 1: {
                com.app.yardbook.presentation.job.viewmodel.JobsViewModel viewModel = mViewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onCalendarClicked();
                }
                break;
            }

            case 2: {
                com.app.yardbook.presentation.job.viewmodel.JobsViewModel viewModel = mViewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onPrevDateClicked();
                }
                break;
            }

            case 3: {
                com.app.yardbook.presentation.job.viewmodel.JobsViewModel viewModel = mViewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onNextDateClicked();
                }
                break;
            }
        }
    }
}
