/*
 * Implements the property edit binding by mapping the layout's 18 binding slots, including the
 * toolbar include, into an array and tracking changed inputs in the bit mask mDirtyFlags. On each
 * pass it copies the current Property's fields into the EditTexts and shows or hides the price
 * field from the view model's pricing flag. Setters and observable callbacks only set bits and
 * request a rebind. executeBindings later snapshots and clears the mask under the lock, then
 * recomputes only the expressions whose bits are set. Bits 0 to 4 mark inputs (pricing flag,
 * toolbar, property, view model, full invalidate), and bits 5 to 8 record which branch of a
 * conditional was taken. The toolbar binding is invalidated, queried and executed alongside this
 * one.
 */
package com.app.yardbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.yardbook.R;

public class ActivityPropertyEditBindingImpl extends ActivityPropertyEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 is the number of binding slots, with index 0 as the root LinearLayout. The toolbar
        // include lives at slot 14 and is inflated from R.layout.toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {14},
            new int[] {R.layout.toolbar});
        // Views that carry ids but no expressions are found by id and placed in slots 15 to 17, so
        // the three separators still reach the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 15);
        sViewsWithIds.put(R.id.separator1, 16);
        sViewsWithIds.put(R.id.separator2, 17);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPropertyEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 18-slot array that the private
        // constructor indexes into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPropertyEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 counts the observed local fields: id 0 is the pricing ObservableField and id
        // 1 is the toolbar, matching the cases in onFieldChange. Each array index below must match
        // the slot assigned to that view; for example, editCustomer is slot 1 and editZipCode is
        // slot 5. Changing one side without the other would cast or bind the wrong view.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (com.app.yardbook.databinding.ToolbarBinding) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            );
        // Clears the tags the bound views carried in the inflated layout, which mapBindings used
        // to locate them, so the tag slot is empty once binding is set up.
        this.editAddressLine1.setTag(null);
        this.editAddressLine2.setTag(null);
        this.editCity.setTag(null);
        this.editCustomer.setTag(null);
        this.editLawnSize.setTag(null);
        this.editManagerContact.setTag(null);
        this.editManagerName.setTag(null);
        this.editMulchQuantity.setTag(null);
        this.editPricePerCut.setTag(null);
        this.editPropertySize.setTag(null);
        this.editState.setTag(null);
        this.editType.setTag(null);
        this.editZipCode.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root with this binding, so a later bind or DataBindingUtil.getBinding on the
        // same view finds this instance.
        setRootTag(root);
        // Starts with only bit 4 set, so the first executeBindings evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 (0x10) is part of both test masks, 0x14 and 0x19, so one full invalidate
                // recomputes the property texts and the price visibility. Assigning rather than
                // OR-ing drops other pending bits, which bit 4 already covers.
                mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated as well, so its views refresh in the same pass.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending; only when this mask is clear does the toolbar's
            // own pending state decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 4 and 5 are the property and viewModel variables, the same ids passed to
     * notifyPropertyChanged below. Any other id returns false, and a value of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (4 == variableId) {
                setProperty((com.bribedor.domain.property.Property) variable);
            }
            else if (5 == variableId) {
                setViewModel((com.app.yardbook.presentation.property.viewmodel.PropertyEditViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProperty(@Nullable com.bribedor.domain.property.Property Property) {
        // Bit 2 (0x4) belongs only to mask 0x14. The next pass therefore refreshes all property
        // texts and the customer name, but not the price field's visibility.
        this.mProperty = Property;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that the property variable changed; requestRebind then
        // schedules executeBindings instead of running it inline.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.app.yardbook.presentation.property.viewmodel.PropertyEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 (0x8) belongs only to mask 0x19. A new view model makes the next pass re-read
            // and re-observe its pricing flag without rewriting the property texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observers inside the toolbar binding follow the same lifecycle owner
        // as this binding.
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class a bound value changed, so it schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPricingInfoVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIncludedToolbar((com.app.yardbook.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPricingInfoVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPricingInfoVisible, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what ObservableField.set reports.
        // That sets bit 0, which is part of mask 0x19, so the price visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.app.yardbook.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
        // Any whole-object change in the toolbar sets bit 1. No expression here tests bit 1, so it
        // only keeps hasPendingBindings true until the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the same lock the setters use, so changes arriving while
        // views are updated set fresh bits and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCustomerLastName = null;
        int viewModelPricingInfoVisibilityVISIBLEViewGONE = 0;
        java.lang.String propertyAddressLine2 = null;
        java.lang.String propertySize = null;
        java.lang.String propertyPropertyType = null;
        java.lang.String propertyCustomerContactFirstName = null;
        com.bribedor.domain.customer.Customer propertyCustomer = null;
        java.lang.String viewModelCustomerName = null;
        boolean viewModelCustomerIsEmpty = false;
        boolean viewModelIsPricingInfoVisibleSafeUnbox = false;
        java.lang.String propertyManagerName = null;
        java.lang.String propertyManagerContact = null;
        java.lang.String propertyLawnSize = null;
        java.lang.String propertyAddressLine1 = null;
        java.lang.String propertyMulchQuantity = null;
        java.lang.String propertyCity = null;
        java.lang.String propertyState = null;
        java.lang.String propertyZipCode = null;
        java.lang.String propertyPricePerCut = null;
        // The variables are read into locals once, so a setter running mid-pass cannot swap them
        // between reads.
        com.app.yardbook.presentation.property.viewmodel.PropertyEditViewModel viewModel = mViewModel;
        ObservableField<java.lang.Boolean> viewModelIsPricingInfoVisible = null;
        java.lang.Boolean viewModelIsPricingInfoVisibleGet = null;
        com.bribedor.domain.property.Property property = mProperty;

        // Mask 0x14 means the property changed (bit 2) or a full invalidate is pending (bit 4).
        if ((dirtyFlags & 0x14L) != 0) {



                    // A null Property leaves every string null, and setText with null clears the
                    // fields instead of failing.
                    if (property != null) {
                        // read property.addressLine2
                        propertyAddressLine2 = property.getAddressLine2();
                        // read property.size
                        propertySize = property.getSize();
                        // read property.propertyType
                        propertyPropertyType = property.getPropertyType();
                        // read property.customer
                        propertyCustomer = property.getCustomer();
                        // read property.managerName
                        propertyManagerName = property.getManagerName();
                        // read property.managerContact
                        propertyManagerContact = property.getManagerContact();
                        // read property.lawnSize
                        propertyLawnSize = property.getLawnSize();
                        // read property.addressLine1
                        propertyAddressLine1 = property.getAddressLine1();
                        // read property.mulchQuantity
                        propertyMulchQuantity = property.getMulchQuantity();
                        // read property.city
                        propertyCity = property.getCity();
                        // read property.state
                        propertyState = property.getState();
                        // read property.zipCode
                        propertyZipCode = property.getZipCode();
                        // read property.pricePerCut
                        propertyPricePerCut = property.getPricePerCut();
                    }


                    // A null customer leaves the first name null, which TextUtils.isEmpty treats
                    // as empty.
                    if (propertyCustomer != null) {
                        // read property.customer.contactFirstName
                        propertyCustomerContactFirstName = propertyCustomer.getContactFirstName();
                    }


                // read TextUtils.isEmpty(property.customer.contactFirstName)
                viewModelCustomerIsEmpty = android.text.TextUtils.isEmpty(propertyCustomerContactFirstName);
            // Records the branch for the customer name: bit 6 when the first name is empty, bit 5
            // otherwise. Only bit 5 causes the full name to be built below.
            if((dirtyFlags & 0x14L) != 0) {
                if(viewModelCustomerIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // Mask 0x19 means the pricing flag changed (bit 0), the view model changed (bit 3) or a
        // full invalidate is pending (bit 4).
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isPricingInfoVisible()
                    viewModelIsPricingInfoVisible = viewModel.isPricingInfoVisible();
                }
                // Points local field 0 at the current ObservableField and drops the previous one.
                // With a null view model it passes null, and the flag is no longer observed.
                updateRegistration(0, viewModelIsPricingInfoVisible);


                // A null field or a null value unboxes to false through safeUnbox, so the price
                // field defaults to GONE.
                if (viewModelIsPricingInfoVisible != null) {
                    // read viewModel.isPricingInfoVisible().get()
                    viewModelIsPricingInfoVisibleGet = viewModelIsPricingInfoVisible.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPricingInfoVisible().get())
                viewModelIsPricingInfoVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPricingInfoVisibleGet);
            // Bit 8 marks the VISIBLE branch and bit 7 the GONE branch. Neither is tested later;
            // the visibility value itself is computed on the next statement.
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelIsPricingInfoVisibleSafeUnbox) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPricingInfoVisible().get()) ? View.VISIBLE : View.GONE
                viewModelPricingInfoVisibilityVISIBLEViewGONE = ((viewModelIsPricingInfoVisibleSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Reached only when the first name is non-empty. For example, contactFirstName "First" and
        // contactLastName "Last" yield "First Last".
        if ((dirtyFlags & 0x20L) != 0) {

                if (propertyCustomer != null) {
                    // read property.customer.contactLastName
                    viewModelCustomerLastName = propertyCustomer.getContactLastName();
                }

                    // read property.customer.contactFirstName + " "
                    viewModelCustomerName = (propertyCustomerContactFirstName) + (" ");

                    // read (property.customer.contactFirstName + " ") + (property.customer.contactLastName)
                    viewModelCustomerName = (viewModelCustomerName) + (viewModelCustomerLastName);
        }
        // An empty or null first name blanks the whole customer field, even when a last name
        // exists.
        if ((dirtyFlags & 0x14L) != 0) {

                // read TextUtils.isEmpty(property.customer.contactFirstName) ? "" : ((property.customer.contactFirstName + " ") + (property.customer.contactLastName))
                viewModelCustomerName = ((viewModelCustomerIsEmpty) ? ("") : (viewModelCustomerName));
        }
        // Texts are written only on property or full-invalidate passes, so a pricing flag change
        // alone does not overwrite what the user typed.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.editAddressLine1, propertyAddressLine1);
            TextViewBindingAdapter.setText(this.editAddressLine2, propertyAddressLine2);
            TextViewBindingAdapter.setText(this.editCity, propertyCity);
            TextViewBindingAdapter.setText(this.editCustomer, viewModelCustomerName);
            TextViewBindingAdapter.setText(this.editLawnSize, propertyLawnSize);
            TextViewBindingAdapter.setText(this.editManagerContact, propertyManagerContact);
            TextViewBindingAdapter.setText(this.editManagerName, propertyManagerName);
            TextViewBindingAdapter.setText(this.editMulchQuantity, propertyMulchQuantity);
            TextViewBindingAdapter.setText(this.editPricePerCut, propertyPricePerCut);
            TextViewBindingAdapter.setText(this.editPropertySize, propertySize);
            // The state field is filled through BindingAdapters.setCustomerState rather than a
            // plain setText, so its displayed form is decided by that adapter.
            com.app.yardbook.presentation.BindingAdapters.setCustomerState(this.editState, propertyState);
            TextViewBindingAdapter.setText(this.editType, propertyPropertyType);
            TextViewBindingAdapter.setText(this.editZipCode, propertyZipCode);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Only the price-per-cut field depends on the pricing flag. GONE removes it from the
            // layout, not just from view.
            this.editPricePerCut.setVisibility(viewModelPricingInfoVisibilityVISIBLEViewGONE);
        }
        // Runs the toolbar's pending bindings on every pass, whatever bits this binding had set.
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isPricingInfoVisible()
        flag 1 (0x2L): includedToolbar
        flag 2 (0x4L): property
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): TextUtils.isEmpty(property.customer.contactFirstName) ? "" : (property.customer.contactFirstName + " ") + (property.customer.contactLastName)
        flag 6 (0x40L): TextUtils.isEmpty(property.customer.contactFirstName) ? "" : (property.customer.contactFirstName + " ") + (property.customer.contactLastName)
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPricingInfoVisible().get()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPricingInfoVisible().get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
