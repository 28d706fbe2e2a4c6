/*
 * Shows or hides the job list's RecyclerView based on the jobs held in the view model's
 * MutableLiveData: GONE when the list is empty, VISIBLE otherwise. Three bits in mDirtyFlags
 * trigger a pass: 0x2 from setViewModel, 0x1 when the observed LiveData reports a change through
 * onFieldChange, and 0x4 from invalidateAll. executeBindings takes and clears the bits under a
 * lock on this, registers the current LiveData as local field 0, reads its value and sets the
 * visibility. tvNoJobs is exposed but not set here.
 */
package com.app.yardbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

public class FragmentJobListBindingImpl extends FragmentJobListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tvNoJobs is found by id; slot 1 is filled from the recyclerView's binding tag,
        // which the constructor then clears.
        sViewsWithIds.put(R.id.tvNoJobs, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentJobListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, recyclerView and tvNoJobs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentJobListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, carries the jobs LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so the first pass sets visibility even before a
                // model exists.
                mDirtyFlags = 0x4L;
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
        // Id 5 is the only variable accepted; any other id returns false.
        if (5 == variableId) {
            setViewModel((com.app.yardbook.presentation.job.viewmodel.JobListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.yardbook.presentation.job.viewmodel.JobListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model as changed; notifyPropertyChanged(5) then tells this
            // binding's own listeners, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the jobs LiveData; other ids cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelJobsLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.bribedor.domain.job.Job>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelJobsLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.bribedor.domain.job.Job>> ViewModelJobsLiveData, int fieldId) {
        // Field id 0 sets bit 0x1, and returning true asks for a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read after the flags are cleared, so a setViewModel racing this pass leaves
        // a fresh bit and causes another pass.
        com.app.yardbook.presentation.job.viewmodel.JobListViewModel viewModel = mViewModel;
        // These defaults make a missing model, LiveData or list read as not empty: with a null
        // model the chain below is skipped and visibility resolves to VISIBLE.
        boolean viewModelJobsIsEmpty = false;
        java.util.List<com.bribedor.domain.job.Job> viewModelJobsLiveDataGetValue = null;
        int recyclerViewVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.bribedor.domain.job.Job>> viewModelJobsLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.jobs
                    viewModelJobsLiveData = viewModel.getJobsLiveData();
                }
                // Registers whatever LiveData the current model returns, or null, as local field
                // 0, so its later changes come back through onFieldChange.
                updateLiveDataRegistration(0, viewModelJobsLiveData);


                if (viewModelJobsLiveData != null) {
                    // read viewModel.jobs.getValue()
                    viewModelJobsLiveDataGetValue = viewModelJobsLiveData.getValue();
                }


                // A null list value leaves isEmpty false.
                if (viewModelJobsLiveDataGetValue != null) {
                    // read viewModel.jobs.getValue().isEmpty()
                    viewModelJobsIsEmpty = viewModelJobsLiveDataGetValue.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelJobsIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // For example, an empty list gives GONE, which also gives up its layout space, while a
            // list of three jobs gives VISIBLE.
            recyclerViewVisibility = ((viewModelJobsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility is written only when one of the three input bits was dirty.
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.jobs
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.jobs is not empty
        flag 4 (0x10L): viewModel.jobs is empty
    flag mapping end*/
}
