/*
 * Binds the job detail screen's views to a User and a JobDetailViewModel, redrawing only the views
 * whose inputs changed. Setters and observer callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits, reads the job LiveData, the customer
 * and property fields and the user's expense permission, and writes text and visibility. Clicks on
 * eight views go through one shared dispatcher, which calls the matching view model method at
 * click time. An included notes-and-attachments binding gets the same view model and lifecycle
 * owner and is flushed at the end of each pass.
 */
package com.app.yardbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.yardbook.R;

/**
 * Holds the job detail layout's views and implements the click listener interface, so every click
 * listener built in the constructor calls back into _internalCallbackOnClick with its own source
 * id.
 */
public class ActivityJobDetailBindingImpl extends ActivityJobDetailBinding implements com.app.yardbook.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which layouts are included and which slot each included binding goes into.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression, mapped to slots 25-35 so they still get typed
     * fields in the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 36 is the total slot count, the same number passed to mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        // The container in slot 3 hosts one include, and its binding is stored in slot 24 using
        // the view_notes_attachments layout.
        sIncludes.setIncludes(3, 
            new String[] {"view_notes_attachments"},
            new int[] {24},
            new int[] {R.layout.view_notes_attachments});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 25);
        sViewsWithIds.put(R.id.toolbar, 26);
        sViewsWithIds.put(R.id.frameLayoutTimeClock, 27);
        sViewsWithIds.put(R.id.separator1, 28);
        sViewsWithIds.put(R.id.separator2, 29);
        sViewsWithIds.put(R.id.btnSeeAllExpenses, 30);
        sViewsWithIds.put(R.id.separator3, 31);
        sViewsWithIds.put(R.id.labelBeforeAfter, 32);
        sViewsWithIds.put(R.id.btnSeeAllBeforeAfter, 33);
        sViewsWithIds.put(R.id.recyclerViewBeforeAfter, 34);
        sViewsWithIds.put(R.id.statusButtons, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView0 is the layout root and mboundView3 is the include container; the class only
     * clears their tags.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public ActivityJobDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into 36 slots: 0-23 hold views with expressions or
        // tags, 24 holds the included notes binding, and 25-35 hold the id-only views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityJobDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots (ids 0-4) that onFieldChange handles; each cast
        // must match the view type in the layout.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[25]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[19]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[30]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[27]
            , (com.app.yardbook.databinding.ViewNotesAttachmentsBinding) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[31]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.appcompat.widget.Toolbar) bindings[26]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it, which
        // leaves setTag free for other code.
        this.addressLine.setTag(null);
        this.btnAddBeforeAfter.setTag(null);
        this.btnAddExpense.setTag(null);
        this.btnCall.setTag(null);
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.btnShowOnMap.setTag(null);
        this.cityStateZipCode.setTag(null);
        this.customerName.setTag(null);
        this.customerPhone.setTag(null);
        this.dateTime.setTag(null);
        this.details.setTag(null);
        this.instructions.setTag(null);
        this.labelAddress.setTag(null);
        this.labelCustomer.setTag(null);
        this.labelDetails.setTag(null);
        this.labelExpenses.setTag(null);
        this.labelInstructions.setTag(null);
        this.layoutAddress.setTag(null);
        this.layoutCustomer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        this.recyclerViewExpenses.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view returns this
        // object.
        setRootTag(root);
        // listeners
        mCallback35 = new com.app.yardbook.generated.callback.OnClickListener(this, 7);
        // Each listener carries a source id that _internalCallbackOnClick switches on: 1 address
        // layout, 2 map button, 3 customer layout, 4 call, 5 add expense, 6 add before/after, 7
        // left status button, 8 right status button.
        mCallback30 = new com.app.yardbook.generated.callback.OnClickListener(this, 2);
        mCallback36 = new com.app.yardbook.generated.callback.OnClickListener(this, 8);
        mCallback32 = new com.app.yardbook.generated.callback.OnClickListener(this, 4);
        mCallback31 = new com.app.yardbook.generated.callback.OnClickListener(this, 3);
        mCallback33 = new com.app.yardbook.generated.callback.OnClickListener(this, 5);
        mCallback29 = new com.app.yardbook.generated.callback.OnClickListener(this, 1);
        mCallback34 = new com.app.yardbook.generated.callback.OnClickListener(this, 6);
        // Forces a first pass that binds everything before any variable is set, so views start in
        // their null-state visibility (for example, the expense views are GONE).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map used throughout: 0x1 job LiveData slot 0, 0x2 job LiveData slot 1, 0x4
                // property, 0x8 included notes, 0x10 customer, 0x20 user, 0x40 view model, 0x80
                // full refresh. Every block mask in executeBindings contains 0x80, so this value
                // rebuilds all views and attaches the click listeners.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, so its views are rebuilt in the same pass by
        // executeBindingsOn.
        includedNotes.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any own bit is set or if the included notes binding has work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedNotes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 goes to setUser and id 5 to setViewModel; any other id returns false so the caller
        // knows the variable was not taken.
        if (10 == variableId) {
            setUser((com.app.yardbook.models.User) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.app.yardbook.presentation.job.viewmodel.JobDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.app.yardbook.models.User User) {
        this.mUser = User;
        synchronized(this) {
            // Only 0x20 is marked, so a new user re-runs just the expense-permission block (mask
            // 0xa0) and leaves job, customer and property views alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.app.yardbook.presentation.job.viewmodel.JobDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 appears in masks 0xd0, 0xc1, 0xc2, 0xc4 and 0xc0, so a new view model re-reads
            // every field it exposes and moves each observer onto the new objects.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData registered through updateLiveDataRegistration is observed only while an owner
        // is set; passing the owner on lets the included layout's LiveData update too.
        super.setLifecycleOwner(lifecycleOwner);
        includedNotes.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelJobLiveData((androidx.lifecycle.LiveData<com.bribedor.domain.job.Job>) object, fieldId);
            case 1 :
                // Slots 0 and 1 both watch whatever getJobLiveData returns, so one new job value
                // sets 0x1 and 0x2 and refreshes both the job text block and the start-date block.
                return onChangeViewModelGetJobLiveData((androidx.lifecycle.LiveData<com.bribedor.domain.job.Job>) object, fieldId);
            case 2 :
                return onChangeViewModelProperty((androidx.databinding.ObservableField<com.bribedor.domain.property.Property>) object, fieldId);
            case 3 :
                return onChangeIncludedNotes((com.app.yardbook.databinding.ViewNotesAttachmentsBinding) object, fieldId);
            case 4 :
                return onChangeViewModelCustomer((androidx.databinding.ObservableField<com.bribedor.domain.customer.Customer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelJobLiveData(androidx.lifecycle.LiveData<com.bribedor.domain.job.Job> ViewModelJobLiveData, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the slot; any other id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetJobLiveData(androidx.lifecycle.LiveData<com.bribedor.domain.job.Job> ViewModelGetJobLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProperty(androidx.databinding.ObservableField<com.bribedor.domain.property.Property> ViewModelProperty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedNotes(com.app.yardbook.databinding.ViewNotesAttachmentsBinding IncludedNotes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is in none of the block masks below; changes in the included binding
                    // reach its views through executeBindingsOn at the end of the pass.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomer(androidx.databinding.ObservableField<com.bribedor.domain.customer.Customer> ViewModelCustomer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works on one user and one
        // view model.
        com.app.yardbook.models.User user = mUser;
        com.app.yardbook.presentation.job.viewmodel.JobDetailViewModel viewModel = mViewModel;
        boolean userIsReadWriteExpensePermissionGranted = false;
        int userIsReadWriteExpensePermissionGrantedViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<com.bribedor.domain.job.Job> viewModelGetJobLiveData = null;
        com.bribedor.domain.job.Job viewModelGetJobLiveDataValue = null;
        java.lang.String jobName = null;
        long viewModelGetJobLiveDataValueCustomerId = 0;
        java.lang.String viewModelGetJobLiveDataValueDetail = null;
        boolean viewModelGetJobLiveDataValueCustomerIdGt0 = false;
        boolean viewModelGetJobLiveDataValueDetailEmpty = false;
        int viewModelGetJobLiveDataValueCustomerIdGt0ViewVISIBLEViewGONE = 0;
        int viewModelGetJobLiveDataValueDetailEmptyViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<com.bribedor.domain.job.Job> viewModelGetJobLiveData1 = null;
        com.bribedor.domain.job.Job viewModelGetJobLiveDataValue1 = null;
        org.joda.time.DateTime viewModelGetJobLiveDataValueGetStartDate = null;
        androidx.databinding.ObservableField<com.bribedor.domain.property.Property> viewModelProperty = null;
        com.bribedor.domain.property.Property viewModelPropertyGet = null;
        java.lang.String viewModelPropertyGetAddressLine1 = null;
        boolean viewModelPropertyGetJavaLangObjectNull = false;
        int viewModelPropertyGetJavaLangObjectNullViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<com.bribedor.domain.customer.Customer> viewModelCustomer = null;
        com.bribedor.domain.customer.Customer viewModelCustomerGet = null;
        java.lang.String viewModelCustomerMobile = null;
        boolean viewModelCustomerMobileEmpty = false;
        int viewModelCustomerMobileVisibility = 0;

        // 0xa0 = 0x80 | 0x20, so this block runs on a full refresh or a new user. A null user
        // leaves the permission false, so the three expense views become GONE.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (user != null) {
                    // read user.readWriteExpensePermissionGranted
                    userIsReadWriteExpensePermissionGranted = user.isReadWriteExpensePermissionGranted();
                }
            if((dirtyFlags & 0xa0L) != 0) {
                if(userIsReadWriteExpensePermissionGranted) {
                        // The 0x1000 and 0x2000 bits go only into the local copy to record the
                        // branch taken; they are never written back to mDirtyFlags.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read user.isReadWriteExpensePermissionGranted() ? View.VISIBLE : View.GONE
            userIsReadWriteExpensePermissionGrantedViewVISIBLEViewGONE = ((userIsReadWriteExpensePermissionGranted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xd0 = full refresh, new view model, or a change in the customer field.
        if ((dirtyFlags & 0xd0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.customer
                    viewModelCustomer = viewModel.getCustomer();
                }
                // Points slot 4 at the current customer field, or drops it when the field is null,
                // so a later set() on that field reaches onChangeViewModelCustomer.
                updateRegistration(4, viewModelCustomer);


                if (viewModelCustomer != null) {
                    // read viewModel.customer.get()
                    viewModelCustomerGet = viewModelCustomer.get();
                }


                if (viewModelCustomerGet != null) {
                    // read viewModel.customer.get().mobile
                    viewModelCustomerMobile = viewModelCustomerGet.getMobile();
                }


                // read TextUtils.isEmpty(viewModel.customer.get().mobile)
                viewModelCustomerMobileEmpty = android.text.TextUtils.isEmpty(viewModelCustomerMobile);
            // A null customer, a null mobile and an empty string all make isEmpty true; for
            // example, a mobile of "" hides both the call button and the phone text.
            if((dirtyFlags & 0xd0L) != 0) {
                if(viewModelCustomerMobileEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read (TextUtils.isEmpty(viewModel.customer.get().mobile)) ? View.GONE : View.VISIBLE
                viewModelCustomerMobileVisibility = ((viewModelCustomerMobileEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xc1 = full refresh, new view model, or a new job value on slot 0.
        if ((dirtyFlags & 0xc1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getJobLiveData()
                    viewModelGetJobLiveData = viewModel.getJobLiveData();
                }
                // Observed through slot 0 only while a lifecycle owner is set.
                updateLiveDataRegistration(0, viewModelGetJobLiveData);


                if (viewModelGetJobLiveData != null) {
                    // read viewModel.getJobLiveData().getValue()
                    viewModelGetJobLiveDataValue = viewModelGetJobLiveData.getValue();
                }


                // With no job value yet, name and detail stay null and customerId stays 0.
                if (viewModelGetJobLiveDataValue != null) {
                    // read viewModel.getJobLiveData().getValue().name
                    jobName = viewModelGetJobLiveDataValue.getName();
                    // read viewModel.getJobLiveData().getValue().customerId
                    viewModelGetJobLiveDataValueCustomerId = viewModelGetJobLiveDataValue.getCustomerId();
                    // read viewModel.getJobLiveData().getValue().detail
                    viewModelGetJobLiveDataValueDetail = viewModelGetJobLiveDataValue.getDetail();
                }


                // read viewModel.getJobLiveData().getValue().customerId > 0
                viewModelGetJobLiveDataValueCustomerIdGt0 = viewModelGetJobLiveDataValueCustomerId > 0;
                // read TextUtils.isEmpty(viewModel.getJobLiveData().getValue().detail)
                viewModelGetJobLiveDataValueDetailEmpty = android.text.TextUtils.isEmpty(viewModelGetJobLiveDataValueDetail);
            if((dirtyFlags & 0xc1L) != 0) {
                // customerId decides whether the customer section shows: an id of 0 (including no
                // job) hides layoutCustomer and labelCustomer, while an id of 12 shows them.
                if(viewModelGetJobLiveDataValueCustomerIdGt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xc1L) != 0) {
                // A null or empty detail hides both the details text and its label.
                if(viewModelGetJobLiveDataValueDetailEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read (viewModel.getJobLiveData().getValue().customerId > 0) ? View.VISIBLE : View.GONE
                viewModelGetJobLiveDataValueCustomerIdGt0ViewVISIBLEViewGONE = ((viewModelGetJobLiveDataValueCustomerIdGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (TextUtils.isEmpty(viewModel.getJobLiveData().getValue().detail)) ? View.GONE : View.VISIBLE
                viewModelGetJobLiveDataValueDetailEmptyViewGONEViewVISIBLE = ((viewModelGetJobLiveDataValueDetailEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xc2 drives only the start date, which is read through a second registration (slot 1) of
        // the same LiveData.
        if ((dirtyFlags & 0xc2L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getJobLiveData()
                    viewModelGetJobLiveData1 = viewModel.getJobLiveData();
                }
                updateLiveDataRegistration(1, viewModelGetJobLiveData1);


                if (viewModelGetJobLiveData1 != null) {
                    // read viewModel.getJobLiveData().getValue()
                    viewModelGetJobLiveDataValue1 = viewModelGetJobLiveData1.getValue();
                }


                // With no job, the start date stays null and is passed unchanged to
                // setJobDetailStartDate.
                if (viewModelGetJobLiveDataValue1 != null) {
                    // read viewModel.getJobLiveData().getValue().startDate
                    viewModelGetJobLiveDataValueGetStartDate = viewModelGetJobLiveDataValue1.getStartDate();
                }
        }
        // 0xc4 = full refresh, new view model, or a change in the property field.
        if ((dirtyFlags & 0xc4L) != 0) {



                if (viewModel != null) {
                    // read viewModel.property
                    viewModelProperty = viewModel.getProperty();
                }
                updateRegistration(2, viewModelProperty);


                if (viewModelProperty != null) {
                    // read viewModel.property.get()
                    viewModelPropertyGet = viewModelProperty.get();
                }


                if (viewModelPropertyGet != null) {
                    // read viewModel.property.get().addressLine1
                    viewModelPropertyGetAddressLine1 = viewModelPropertyGet.getAddressLine1();
                }


                // read viewModel.property.get() != null
                viewModelPropertyGetJavaLangObjectNull = (viewModelPropertyGet) != (null);
            if((dirtyFlags & 0xc4L) != 0) {
                // Only the property itself is null-checked: a property whose addressLine1 is null
                // still shows the address label, the layout and the map button.
                if(viewModelPropertyGetJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read viewModel.property.get() != null ? View.VISIBLE : View.GONE
                viewModelPropertyGetJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelPropertyGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Each write block reuses the mask of the compute block above it, so an unrelated change
        // leaves these views untouched.
        if ((dirtyFlags & 0xd0L) != 0) {

                // The call button and the phone text share one visibility, so the button shows
                // only when there is a number.
                this.btnCall.setVisibility(viewModelCustomerMobileVisibility);
                com.app.yardbook.presentation.BindingAdapters.setJobDetailCustomerName(this.customerName, viewModelCustomerGet);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerPhone, viewModelCustomerMobile);
                this.customerPhone.setVisibility(viewModelCustomerMobileVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.details, viewModelGetJobLiveDataValueDetail);
                this.details.setVisibility(viewModelGetJobLiveDataValueDetailEmptyViewGONEViewVISIBLE);
                // The instructions text and visibility, and the label's visibility, come from the
                // whole Job through BindingAdapters methods rather than from a field read here.
                com.app.yardbook.presentation.BindingAdapters.setJobDetailInstructions(this.instructions, viewModelGetJobLiveDataValue);
                com.app.yardbook.presentation.BindingAdapters.setJobDetailInstructionsVisibility(this.instructions, viewModelGetJobLiveDataValue);
                this.labelCustomer.setVisibility(viewModelGetJobLiveDataValueCustomerIdGt0ViewVISIBLEViewGONE);
                this.labelDetails.setVisibility(viewModelGetJobLiveDataValueDetailEmptyViewGONEViewVISIBLE);
                com.app.yardbook.presentation.BindingAdapters.setJobDetailInstructionsVisibility(this.labelInstructions, viewModelGetJobLiveDataValue);
                this.layoutCustomer.setVisibility(viewModelGetJobLiveDataValueCustomerIdGt0ViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, jobName);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                com.app.yardbook.presentation.BindingAdapters.setJobDetailStartDate(this.dateTime, viewModelGetJobLiveDataValueGetStartDate);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressLine, viewModelPropertyGetAddressLine1);
                this.btnShowOnMap.setVisibility(viewModelPropertyGetJavaLangObjectNullViewVISIBLEViewGONE);
                com.app.yardbook.presentation.BindingAdapters.setJobDetailAddressLine2(this.cityStateZipCode, viewModelPropertyGet);
                this.labelAddress.setVisibility(viewModelPropertyGetJavaLangObjectNullViewVISIBLEViewGONE);
                this.layoutAddress.setVisibility(viewModelPropertyGetJavaLangObjectNullViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh; they read mViewModel when clicked, so
        // swapping the view model needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {

                this.btnAddBeforeAfter.setOnClickListener(mCallback34);
                this.btnAddExpense.setOnClickListener(mCallback33);
                this.btnCall.setOnClickListener(mCallback32);
                this.btnLeft.setOnClickListener(mCallback35);
                this.btnRight.setOnClickListener(mCallback36);
                this.btnShowOnMap.setOnClickListener(mCallback30);
                this.layoutAddress.setOnClickListener(mCallback29);
                this.layoutCustomer.setOnClickListener(mCallback31);
        }
        // The included notes binding gets the same view model on a full refresh or a view model
        // change.
        if ((dirtyFlags & 0xc0L) != 0) {

                this.includedNotes.setViewModel(viewModel);
        }
        // When the permission is false, the add-expense button, its label and the expense list are
        // hidden together.
        if ((dirtyFlags & 0xa0L) != 0) {

                this.btnAddExpense.setVisibility(userIsReadWriteExpensePermissionGrantedViewVISIBLEViewGONE);
                this.labelExpenses.setVisibility(userIsReadWriteExpensePermissionGrantedViewVISIBLEViewGONE);
                this.recyclerViewExpenses.setVisibility(userIsReadWriteExpensePermissionGrantedViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work in this same pass, which is how its own changes
        // appear on screen.
        executeBindingsOn(includedNotes);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.app.yardbook.presentation.job.viewmodel.JobDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given to each listener in the constructor. mViewModel is read once
        // into a local, so the null check and the call see the same object; with a null view model
        // a click does nothing.
        switch(sourceId) {
            // Left status button.
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onLeftChangeStatusButtonClicked()
                    viewModel.onLeftChangeStatusButtonClicked();
                }
                break;
            }
            // Show-on-map button.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onShowOnMapClicked()
                    viewModel.onShowOnMapClicked();
                }
                break;
            }
            // Right status button.
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onRightChangeStatusButtonClicked()
                    viewModel.onRightChangeStatusButtonClicked();
                }
                break;
            }
            // Call button.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onCallClicked()
                    viewModel.onCallClicked();
                }
                break;
            }
            // Customer layout.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onCustomerClicked()
                    viewModel.onCustomerClicked();
                }
                break;
            }
            // Add-expense button.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onAddExpenseClicked()
                    viewModel.onAddExpenseClicked();
                }
                break;
            }
            // Add before/after button.
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onAddBeforeAfterClicked()
                    viewModel.onAddBeforeAfterClicked();
                }
                break;
            }
            // Address layout.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onPropertyClicked()
                    viewModel.onPropertyClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
