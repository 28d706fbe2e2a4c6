/*
 * Binds a property detail screen to a User, a Property and a PropertyDetailViewModel, and to a
 * layout that includes a toolbar and a notes-and-attachments section. Each setter and each
 * observed change sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits and updates only the views whose inputs changed. Address text, customer and
 * manager details and most visibility rules come from the bound Property. The primary photo comes
 * from the view model's property LiveData, and the price row's visibility comes from the view
 * model's pricing field. Four click listeners forward taps to whichever view model is bound when
 * the tap happens.
 */
package com.app.yardbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.app.yardbook.R;
import com.app.yardbook.models.User;
import com.app.yardbook.presentation.property.viewmodel.PropertyDetailViewModel;
import com.bribedor.domain.property.Property;

/**
 * Implements the click Listener interface so that each OnClickListener built in the constructor
 * can call back into _internalCallbackOnClick with its own source id.
 */
public class ActivityPropertyDetailBindingImpl extends ActivityPropertyDetailBinding implements com.app.yardbook.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included layouts, keyed by the index of the parent view that holds them. Index
     * 0, the root, holds the toolbar in slot 30. Index 1 holds the notes section in slot 31.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions. They fill slots 32 to 41 of the bindings
     * array, so the superclass fields that read those slots are plain view references.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 42 matches the count passed to mapBindings and covers slots 0 to 41 of the
        // bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {30},
            new int[] {com.app.yardbook.R.layout.toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"view_notes_attachments"},
            new int[] {31},
            new int[] {com.app.yardbook.R.layout.view_notes_attachments});
        // Each entry maps a layout id to the bindings-array slot that receives the view. The slots
        // must agree with the indexes read in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrim, 32);
        sViewsWithIds.put(R.id.frameMap, 33);
        sViewsWithIds.put(R.id.separator1, 34);
        sViewsWithIds.put(R.id.labelCustomer, 35);
        sViewsWithIds.put(R.id.separator2, 36);
        sViewsWithIds.put(R.id.labelPhotos, 37);
        sViewsWithIds.put(R.id.btnSeeAllPhotos, 38);
        sViewsWithIds.put(R.id.recyclerViewPhotos, 39);
        sViewsWithIds.put(R.id.separator6, 40);
        sViewsWithIds.put(R.id.frameLayout, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container at slot 1. It is the parent that the notes section is included into, per the
     * second setIncludes call.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Each listener below carries a distinct source id from 1 to 4: 7 has 1, 8 has 2, 9 has 3 and
     * 10 has 4. _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback10;

    // outstanding updates variable
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the root view tree and fills a 42-slot array, using
     * sIncludes for the two included layouts and sViewsWithIds for the id-only views.
     */
    public ActivityPropertyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to super is the number of observed local fields. It matches ids 0 to 3 handled
     * in onFieldChange. Each cast reads a fixed slot of the bindings array, so the order of the
     * arguments must match the superclass constructor's parameter order.
     */
    private ActivityPropertyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[29]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.Button) bindings[38]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[33]
            , (com.app.yardbook.databinding.ViewNotesAttachmentsBinding) bindings[31]
            , (com.app.yardbook.databinding.ToolbarBinding) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.FrameLayout) bindings[32]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[40]
            );
        // Views that carry bound expressions have their tags reset to null after lookup. This
        // leaves their tags free for other use.
        this.addressLine.setTag(null);
        this.btnAddMeasurement.setTag(null);
        this.btnAddPhoto.setTag(null);
        this.btnCall.setTag(null);
        this.cityStateZip.setTag(null);
        this.customerName.setTag(null);
        this.customerPhone.setTag(null);
        this.labelLawnSize.setTag(null);
        this.labelMeasurements.setTag(null);
        this.labelMulch.setTag(null);
        this.labelPMContact.setTag(null);
        this.labelPriceCut.setTag(null);
        this.labelPropertyManager.setTag(null);
        this.labelPropertySize.setTag(null);
        this.labelPropertyType.setTag(null);
        this.lawnSize.setTag(null);
        this.layoutCustomer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mulchQuantity.setTag(null);
        this.pmContact.setTag(null);
        this.priceCut.setTag(null);
        this.primaryPhoto.setTag(null);
        this.propertyManager.setTag(null);
        this.propertySize.setTag(null);
        this.propertyType.setTag(null);
        this.recyclerViewMeasurements.setTag(null);
        this.separator3.setTag(null);
        this.separator4.setTag(null);
        this.separator5.setTag(null);
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // listeners
        mCallback9 = new com.app.yardbook.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.app.yardbook.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.app.yardbook.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.app.yardbook.generated.callback.OnClickListener(this, 4);
        // Forces the first executeBindings pass to bind every view, including the click listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x80 rather than OR-ing it in, because 0x80 alone selects every block in
     * executeBindings. It then invalidates both included bindings, so they also rebind fully.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        includedToolbar.invalidateAll();
        includedNotes.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or in either included binding. The
     * included bindings are checked outside the lock, because they keep their own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        if (includedNotes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by the data binding framework. Ids 10, 4 and 5 are the same ids each
     * typed setter passes to notifyPropertyChanged. Any other id is left unset, and the method
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setUser((User) variable);
        }
        else if (4 == variableId) {
            setProperty((Property) variable);
        }
        else if (5 == variableId) {
            setViewModel((PropertyDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the user, marks bit 0x10, notifies listeners of id 10 and schedules a rebind. In
     * executeBindings, 0x10 drives only the measurement-permission visibility.
     */
    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Marks bit 0x20. That bit drives the customer, manager, size, type, mulch, price and city
     * text. It also drives the address through mask 0xe1.
     */
    @Override
    public void setProperty(@Nullable Property Property) {
        this.mProperty = Property;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Marks bit 0x40. The view model affects the photo and address blocks (0xc1 and 0xe1), the
     * pricing visibility (0xc8) and the included notes section (0xc0). Click handling reads
     * mViewModel directly.
     */
    @Override
    public void setViewModel(@Nullable PropertyDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Passes the owner down to both included bindings. This lets their LiveData-backed expressions
     * observe with the same lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
        includedNotes.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives change notifications for observed fields. The local field id picks the handler. A
     * true result means a dirty bit was set and a rebind is needed, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPropertyLiveData((androidx.lifecycle.MutableLiveData<com.bribedor.domain.property.Property>) object, fieldId);
            case 1 :
                return onChangeIncludedToolbar((com.app.yardbook.databinding.ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeIncludedNotes((com.app.yardbook.databinding.ViewNotesAttachmentsBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsPricingInfoVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, signalled by BR._all, marks bit 0x1. Any other field id is
     * ignored and returns false. The three handlers that follow use the same rule with bits 0x2,
     * 0x4 and 0x8.
     */
    private boolean onChangeViewModelPropertyLiveData(androidx.lifecycle.MutableLiveData<com.bribedor.domain.property.Property> ViewModelPropertyLiveData, int fieldId) {
        if (fieldId == com.app.yardbook.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.app.yardbook.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
        if (fieldId == com.app.yardbook.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedNotes(com.app.yardbook.databinding.ViewNotesAttachmentsBinding IncludedNotes, int fieldId) {
        if (fieldId == com.app.yardbook.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPricingInfoVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPricingInfoVisible, int fieldId) {
        if (fieldId == com.app.yardbook.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass. The flags are read and cleared under the lock, so a
     * change that arrives during the pass sets fresh bits and schedules a new pass instead of
     * being lost. Each mUser, mProperty and mViewModel field is read once into a local. Bits above
     * 0x80 exist only in this local copy and record which side of a condition was taken. Later
     * blocks test some of them, such as 0x400 and 0x80000.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.yardbook.models.User user = mUser;
        com.bribedor.domain.property.Property property = mProperty;
        com.app.yardbook.presentation.property.viewmodel.PropertyDetailViewModel viewModel = mViewModel;
        boolean userIsMeasurementReadWritePermissionGranted = false;
        int userIsMeasurementReadWritePermissionGrantedViewVISIBLEViewGONE = 0;
        boolean propertyAddressLine2IsEmpty = false;
        com.bribedor.domain.customer.Customer propertyCustomer = null;
        java.lang.String propertyManagerName = null;
        java.lang.String propertyManagerContact = null;
        java.lang.String propertyMulchQuantity = null;
        java.lang.String propertyState = null;
        java.lang.String propertySize = null;
        java.lang.String propertyType = null;
        java.lang.String propertyLawnSize = null;
        java.lang.String propertyCity = null;
        java.lang.String propertyZipCode = null;
        java.lang.String propertyPricePerCut = null;
        java.lang.String propertyCustomerContactFirstName = null;
        java.lang.String propertyCustomerContactLastName = null;
        java.lang.String propertyCustomerMobile = null;
        boolean propertyManagerNameIsEmpty = false;
        boolean propertyManagerContactIsEmpty = false;
        boolean propertyMulchQuantityIsEmpty = false;
        boolean propertySizeIsEmpty = false;
        boolean propertyTypeIsEmpty = false;
        boolean propertyLawnSizeIsEmpty = false;
        boolean propertyCustomerMobileIsEmpty = false;
        boolean propertyPricePerCutIsEmpty = false;
        java.lang.String stringValueOfPropertyPricePerCut = null;
        java.lang.String customerFullName = null;
        java.lang.String cityStateZipText = null;
        int propertyManagerNameEmptyViewGONEViewVISIBLE = 0;
        int propertyManagerContactEmptyViewGONEViewVISIBLE = 0;
        int propertyMulchQuantityEmptyViewGONEViewVISIBLE = 0;
        int propertySizeEmptyViewGONEViewVISIBLE = 0;
        int propertyTypeEmptyViewGONEViewVISIBLE = 0;
        int propertyLawnSizeEmptyViewGONEViewVISIBLE = 0;
        int propertyCustomerMobileEmptyViewGONEViewVISIBLE = 0;
        boolean managerInfoIsEmpty = false;
        boolean typeAndLawnSizeIsEmpty = false;
        boolean mulchTypeAndLawnSizeIsEmpty = false;
        boolean pricingDetailsIsEmpty = false;
        int managerInfoIsEmptyViewGONEViewVISIBLE = 0;
        int pricingDetailsIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String propertyAddressLine1 = null;
        java.lang.String propertyAddressLine1AndN = null;
        java.lang.String addressLine1AndAddressLine2 = null;
        java.lang.String addressText = null;
        androidx.lifecycle.MutableLiveData<com.bribedor.domain.property.Property> viewModelPropertyLiveData = null;
        com.bribedor.domain.property.Property viewModelPropertyLiveDataGetValue = null;
        com.bribedor.domain.photo.Photo propertyPhoto = null;
        java.lang.String propertyPhotoAttachmentLinkOriginal = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPricingInfoVisible = null;
        boolean viewModelIsPricingInfoVisibleGet = false;
        int viewModelIsPricingInfoVisibleViewVISIBLEViewGONE = 0;

        // Mask 0x90 is user or full rebind. A null user leaves the flag false, so the measurement
        // views become GONE.
        if ((dirtyFlags & 0x90L) != 0) {

                if (user != null) {
                    // read user.measurementReadWritePermissionGranted
                    userIsMeasurementReadWritePermissionGranted = user.isMeasurementReadWritePermissionGranted();
                }
            if((dirtyFlags & 0x90L) != 0) {
                if(userIsMeasurementReadWritePermissionGranted) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }

                // read user.measurementReadWritePermissionGranted ? View.VISIBLE : View.GONE
                userIsMeasurementReadWritePermissionGrantedViewVISIBLEViewGONE = ((userIsMeasurementReadWritePermissionGranted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xe1 is the property LiveData, the property, the view model or a full rebind.
        // TextUtils.isEmpty treats a null property and a null or empty second line the same way.
        if ((dirtyFlags & 0xe1L) != 0) {

                // read TextUtils.isEmpty(property.addressLine2)
                propertyAddressLine2IsEmpty = android.text.TextUtils.isEmpty(property != null ? property.getAddressLine2() : null);
            if((dirtyFlags & 0xe1L) != 0) {
                // Bit 0x800 means the second address line is empty and 0x400 means it is present.
                // Only 0x400 is tested on its own, to build the two-line text.
                if(propertyAddressLine2IsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Mask 0xa0 is the property or a full rebind. With a null property every string stays
            // null, so each isEmpty check is true and the matching views become GONE.
            if ((dirtyFlags & 0xa0L) != 0) {

                    if (property != null) {
                        // read property fields
                        propertyCustomer = property.getCustomer();
                        propertyManagerName = property.getManagerName();
                        propertyManagerContact = property.getManagerContact();
                        propertyMulchQuantity = property.getMulchQuantity();
                        propertyState = property.getState();
                        propertySize = property.getSize();
                        propertyType = property.getPropertyType();
                        propertyLawnSize = property.getLawnSize();
                        propertyCity = property.getCity();
                        propertyZipCode = property.getZipCode();
                        propertyPricePerCut = property.getPricePerCut();
                    }

                    // A null customer leaves the name parts and mobile null. The full name then
                    // becomes "null null", because Java string concatenation renders null as
                    // "null".
                    if (propertyCustomer != null) {
                        // read property.customer fields
                        propertyCustomerContactLastName = propertyCustomer.getContactLastName();
                        propertyCustomerMobile = propertyCustomer.getMobile();
                        propertyCustomerContactFirstName = propertyCustomer.getContactFirstName();
                    }

                    propertyManagerNameIsEmpty = android.text.TextUtils.isEmpty(propertyManagerName);
                    propertyManagerContactIsEmpty = android.text.TextUtils.isEmpty(propertyManagerContact);
                    propertyMulchQuantityIsEmpty = android.text.TextUtils.isEmpty(propertyMulchQuantity);
                    propertySizeIsEmpty = android.text.TextUtils.isEmpty(propertySize);
                    propertyTypeIsEmpty = android.text.TextUtils.isEmpty(propertyType);
                    propertyLawnSizeIsEmpty = android.text.TextUtils.isEmpty(propertyLawnSize);
                    // read String.valueOf(property.pricePerCut)
                    stringValueOfPropertyPricePerCut = java.lang.String.valueOf(propertyPricePerCut);
                if((dirtyFlags & 0xa0L) != 0) {
                    if(propertyManagerNameIsEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xa0L) != 0) {
                    if(propertyManagerContactIsEmpty) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                if((dirtyFlags & 0xa0L) != 0) {
                    if(propertyMulchQuantityIsEmpty) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0xa0L) != 0) {
                    if(propertySizeIsEmpty) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0xa0L) != 0) {
                    if(propertyTypeIsEmpty) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0xa0L) != 0) {
                    if(propertyLawnSizeIsEmpty) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                    // An empty mobile hides both the phone text and the call button, which share
                    // this visibility value.
                    propertyCustomerMobileIsEmpty = android.text.TextUtils.isEmpty(propertyCustomerMobile);
                    propertyManagerNameEmptyViewGONEViewVISIBLE = ((propertyManagerNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    propertyManagerContactEmptyViewGONEViewVISIBLE = ((propertyManagerContactIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    propertyMulchQuantityEmptyViewGONEViewVISIBLE = ((propertyMulchQuantityIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    propertySizeEmptyViewGONEViewVISIBLE = ((propertySizeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    propertyTypeEmptyViewGONEViewVISIBLE = ((propertyTypeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    propertyLawnSizeEmptyViewGONEViewVISIBLE = ((propertyLawnSizeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if((dirtyFlags & 0xa0L) != 0) {
                    if(propertyCustomerMobileIsEmpty) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                    propertyCustomerMobileEmptyViewGONEViewVISIBLE = ((propertyCustomerMobileIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read property.customer.contactFirstName + " " + property.customer.contactLastName
                    customerFullName = ((java.lang.String) (propertyCustomerContactFirstName)) + " " + ((java.lang.String) (propertyCustomerContactLastName));
                    // read property.city + ", " + property.state + ", " + property.zipCode
                    cityStateZipText = ((java.lang.String) (propertyCity)) + ", " + ((java.lang.String) (propertyState)) + ", " + ((java.lang.String) (propertyZipCode));
            }
        }
        // Mask 0xc9 is the property LiveData, the pricing field, the view model or a full rebind.
        // The two inner masks split that work between the photo and the pricing visibility.
        if ((dirtyFlags & 0xc9L) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                    // A null view model leaves the LiveData null. The registration call below then
                    // stops observing any earlier LiveData.
                    if (viewModel != null) {
                        // read viewModel.propertyLiveData
                        viewModelPropertyLiveData = viewModel.getPropertyLiveData();
                    }
                    // Observes the current LiveData in slot 0. When its value changes,
                    // onFieldChange(0) sets bit 0x1 and this block and the address block run
                    // again.
                    updateLiveDataRegistration(0, viewModelPropertyLiveData);

                    if (viewModelPropertyLiveData != null) {
                        // read viewModel.propertyLiveData.value
                        viewModelPropertyLiveDataGetValue = viewModelPropertyLiveData.getValue();
                    }
                    // Each step of the chain, from LiveData value to photo to link, is
                    // null-checked. A missing link at any step sends a null URL to the photo
                    // adapter.
                    if (viewModelPropertyLiveDataGetValue != null) {
                        // read viewModel.propertyLiveData.value.photo
                        propertyPhoto = viewModelPropertyLiveDataGetValue.getPhoto();
                    }
                    if (propertyPhoto != null) {
                        // read viewModel.propertyLiveData.value.photo.attachmentLinkOriginal
                        propertyPhotoAttachmentLinkOriginal = propertyPhoto.getAttachmentLinkOriginal();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // The photo comes from the LiveData's value, while the text fields come from
                    // mProperty. The two can hold different Property objects.
                    if (viewModel != null) {
                        // read viewModel.isPricingInfoVisible
                        viewModelIsPricingInfoVisible = viewModel.isPricingInfoVisible();
                    }
                    // Observes the pricing field in slot 3, so that setting it marks bit 0x8 and
                    // re-runs this block.
                    updateRegistration(3, viewModelIsPricingInfoVisible);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPricingInfoVisible.get())
                    viewModelIsPricingInfoVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPricingInfoVisible != null ? viewModelIsPricingInfoVisible.get() : null);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelIsPricingInfoVisibleGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                    // read viewModel.isPricingInfoVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsPricingInfoVisibleViewVISIBLEViewGONE = ((viewModelIsPricingInfoVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Both results are AND-ed over flags computed in the 0xa0 block. For example, an empty
        // manager name with a non-empty contact gives false, so separator4 stays visible.
        if ((dirtyFlags & 0xa0L) != 0) {

                // read TextUtils.isEmpty(property.managerName) && TextUtils.isEmpty(property.managerContact)
                managerInfoIsEmpty = propertyManagerNameIsEmpty && propertyManagerContactIsEmpty;
                // read TextUtils.isEmpty(property.propertyType) && TextUtils.isEmpty(property.lawnSize)
                typeAndLawnSizeIsEmpty = propertyTypeIsEmpty && propertyLawnSizeIsEmpty;
            if((dirtyFlags & 0xa0L) != 0) {
                if(managerInfoIsEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xa0L) != 0) {
                if(typeAndLawnSizeIsEmpty) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }

                managerInfoIsEmptyViewGONEViewVISIBLE = ((managerInfoIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0xc00 holds when either side of the second-line test was taken. That is whenever
        // the 0xe1 block ran, so addressLine1 is read in the same passes as the emptiness test.
        if ((dirtyFlags & 0xc00L) != 0) {

                if (property != null) {
                    // read property.addressLine1
                    propertyAddressLine1 = property.getAddressLine1();
                }
            // The first line and a newline are joined only when a second line exists (bit 0x400).
            if ((dirtyFlags & 0x400L) != 0) {

                    // read property.addressLine1 + "\n"
                    propertyAddressLine1AndN = ((java.lang.String) (propertyAddressLine1))  + ((java.lang.String) ("\n"));
            }
        }
        // When the second line is present, the text is the first line, a newline, then the second
        // line. For example, "12 Oak St" and "Unit 4" give "12 Oak St\nUnit 4". The second line
        // here is read from property, the same object the emptiness test reads.
        if ((dirtyFlags & 0x400L) != 0) {

                // read ((property.addressLine1) + ("\n")) + (property.addressLine2)
                addressLine1AndAddressLine2 = ((java.lang.String) (propertyAddressLine1AndN))  + ((java.lang.String) (property != null ? property.getAddressLine2() : null));
        }
        // For example, an empty second line with "12 Oak St" as the first line gives just "12 Oak
        // St". A null property gives null text.
        if ((dirtyFlags & 0xe1L) != 0) {

                // read TextUtils.isEmpty(property.addressLine2) ? property.addressLine1 : address with second line
                addressText = ((propertyAddressLine2IsEmpty) ? (propertyAddressLine1) : (addressLine1AndAddressLine2));
        }
        // Bit 0x80000 records that mulch, type and lawn size are all empty. Only then is the price
        // checked below.
        if ((dirtyFlags & 0xa0L) != 0) {

                // read TextUtils.isEmpty(property.mulchQuantity) && type and lawn size empty
                mulchTypeAndLawnSizeIsEmpty = propertyMulchQuantityIsEmpty && typeAndLawnSizeIsEmpty;
            if((dirtyFlags & 0xa0L) != 0) {
                if(mulchTypeAndLawnSizeIsEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // When any of mulch, type or lawn size has a value, this check is skipped and the price
        // flag stays false. That gives the same result as a short-circuit AND.
        if ((dirtyFlags & 0x80000L) != 0) {

                // read TextUtils.isEmpty(property.pricePerCut)
                propertyPricePerCutIsEmpty = android.text.TextUtils.isEmpty(propertyPricePerCut);
        }
        // separator3 is hidden only when mulch, type, lawn size and price per cut are all empty. A
        // single non-empty field keeps it visible.
        if ((dirtyFlags & 0xa0L) != 0) {

                // read mulch, type and lawn size empty && TextUtils.isEmpty(property.pricePerCut)
                pricingDetailsIsEmpty = mulchTypeAndLawnSizeIsEmpty && propertyPricePerCutIsEmpty;
            if((dirtyFlags & 0xa0L) != 0) {
                if(pricingDetailsIsEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                pricingDetailsIsEmptyViewGONEViewVISIBLE = ((pricingDetailsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Runs whenever the address text may have changed, including a change in the view model's
        // LiveData.
        if ((dirtyFlags & 0xe1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressLine, addressText);
        }
        // Listeners are attached only on a full rebind (0x80). They need no re-attachment when the
        // view model changes, because each click reads mViewModel at the time of the tap.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnAddMeasurement.setOnClickListener(mCallback9);
            this.btnAddPhoto.setOnClickListener(mCallback10);
            this.btnCall.setOnClickListener(mCallback8);
            this.layoutCustomer.setOnClickListener(mCallback7);
        }
        // A single permission flag sets the visibility of four views: the add button, the label,
        // the list and separator5.
        if ((dirtyFlags & 0x90L) != 0) {

            this.btnAddMeasurement.setVisibility(userIsMeasurementReadWritePermissionGrantedViewVISIBLEViewGONE);
            this.labelMeasurements.setVisibility(userIsMeasurementReadWritePermissionGrantedViewVISIBLEViewGONE);
            this.recyclerViewMeasurements.setVisibility(userIsMeasurementReadWritePermissionGrantedViewVISIBLEViewGONE);
            this.separator5.setVisibility(userIsMeasurementReadWritePermissionGrantedViewVISIBLEViewGONE);
        }
        // Each label shares its value's visibility, so a label is hidden together with its empty
        // value.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.btnCall.setVisibility(propertyCustomerMobileEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityStateZip, cityStateZipText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerName, customerFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerPhone, propertyCustomerMobile);
            this.customerPhone.setVisibility(propertyCustomerMobileEmptyViewGONEViewVISIBLE);
            this.labelLawnSize.setVisibility(propertyLawnSizeEmptyViewGONEViewVISIBLE);
            this.labelMulch.setVisibility(propertyMulchQuantityEmptyViewGONEViewVISIBLE);
            this.labelPMContact.setVisibility(propertyManagerContactEmptyViewGONEViewVISIBLE);
            this.labelPropertyManager.setVisibility(propertyManagerNameEmptyViewGONEViewVISIBLE);
            this.labelPropertySize.setVisibility(propertySizeEmptyViewGONEViewVISIBLE);
            this.labelPropertyType.setVisibility(propertyTypeEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lawnSize, propertyLawnSize);
            this.lawnSize.setVisibility(propertyLawnSizeEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mulchQuantity, propertyMulchQuantity);
            this.mulchQuantity.setVisibility(propertyMulchQuantityEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pmContact, propertyManagerContact);
            this.pmContact.setVisibility(propertyManagerContactEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceCut, stringValueOfPropertyPricePerCut);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.propertyManager, propertyManagerName);
            this.propertyManager.setVisibility(propertyManagerNameEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.propertySize, propertySize);
            this.propertySize.setVisibility(propertySizeEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.propertyType, propertyType);
            this.propertyType.setVisibility(propertyTypeEmptyViewGONEViewVISIBLE);
            this.separator3.setVisibility(pricingDetailsIsEmptyViewGONEViewVISIBLE);
            this.separator4.setVisibility(managerInfoIsEmptyViewGONEViewVISIBLE);
        }
        // The notes section receives the same view model, and it is updated whenever the view
        // model is replaced or a full rebind runs.
        if ((dirtyFlags & 0xc0L) != 0) {

                this.includedNotes.setViewModel(viewModel);
        }
        // The price value's text is set in the 0xa0 block, but its visibility follows only the
        // view model's pricing field.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.labelPriceCut.setVisibility(viewModelIsPricingInfoVisibleViewVISIBLEViewGONE);
            this.priceCut.setVisibility(viewModelIsPricingInfoVisibleViewVISIBLEViewGONE);
        }
        // The photo adapter receives the original-attachment link, which may be null, and runs
        // whenever the LiveData, the view model or a full rebind changes it.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.app.yardbook.presentation.BindingAdapters.setExpensePhoto(this.primaryPhoto, propertyPhotoAttachmentLinkOriginal);
        }
        // The included bindings are executed after this layout's own views, each applying its own
        // pending changes.
        executeBindingsOn(includedToolbar);
        executeBindingsOn(includedNotes);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.app.yardbook.presentation.property.viewmodel.PropertyDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids match the listeners built in the constructor. 1 is the customer row, 2 the
        // call button, 3 the add-measurement button and 4 the add-photo button. Each case calls
        // the view model only when one is bound, so a tap with no view model does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAddMeasurementClicked();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAddPhotoClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCustomerCallClicked();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCustomerClicked();
                }
                break;
            }
        }
    }

}
