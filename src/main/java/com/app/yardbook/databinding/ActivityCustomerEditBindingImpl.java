/*
 * Binds a Customer onto the customer edit screen. Each text field, the prospect switch and the
 * discount and state fields are filled from the customer's getters, and the included toolbar
 * binding is updated alongside them. Setting the customer raises a dirty bit and schedules a
 * rebind. executeBindings later takes and clears the bits under a lock, reads the getters once,
 * and writes the views only when the customer changed or a full invalidation is pending. The
 * dirty-flag word is shared by setters, change callbacks and executeBindings, so every read and
 * write of it happens inside synchronized(this).
 */
package com.app.yardbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

public class ActivityCustomerEditBindingImpl extends ActivityCustomerEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 28 slots of the bindings array break down as follows: indices 0 to 20 hold the root,
        // the app bar and the views that receive values, 21 holds the toolbar include, and 22 to
        // 27 hold the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The include is recorded under index 1, the AppBarLayout, so the toolbar is looked up
        // inside that view and its binding is stored in slot 21.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {21},
            new int[] {R.layout.toolbar});
        // These views have an id but no binding expression. Each id maps to the bindings-array
        // slot where mapBindings stores the found view; for example, separator1 goes to slot 22
        // and labelProspect to 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator1, 22);
        sViewsWithIds.put(R.id.labelProspect, 23);
        sViewsWithIds.put(R.id.separator2, 24);
        sViewsWithIds.put(R.id.separator3, 25);
        sViewsWithIds.put(R.id.separator4, 26);
        sViewsWithIds.put(R.id.separator5, 27);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;

    /**
     * mapBindings walks root once and returns the filled array that the private constructor
     * unpacks. Its size must match the 28 used when building sIncludes.
     */
    public ActivityCustomerEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the included toolbar, matched by
        // case 0 in onFieldChange. Arguments follow the parent constructor's parameter order, not
        // array index order, so bindings[12] comes first.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (com.app.yardbook.databinding.ToolbarBinding) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            );
        // This clears the layout tags that mapBindings used to locate each bound view, after they
        // have been read, leaving each tag free for other use.
        this.editAddressLine1.setTag(null);
        this.editAddressLine2.setTag(null);
        this.editBusinessName.setTag(null);
        this.editCity.setTag(null);
        this.editCustomerSource.setTag(null);
        this.editDiscount.setTag(null);
        this.editEmail.setTag(null);
        this.editFax.setTag(null);
        this.editFirstName.setTag(null);
        this.editInvoiceDeliveryPref.setTag(null);
        this.editJobInstructions.setTag(null);
        this.editLastName.setTag(null);
        this.editMobile.setTag(null);
        this.editPaymentTerm.setTag(null);
        this.editPhone.setTag(null);
        this.editReferredBy.setTag(null);
        this.editState.setTag(null);
        this.editZipCode.setTag(null);
        // The root and the app bar carry no expressions, but they are mapped and have their tags
        // cleared in the same way as the other views.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.switchProspect.setTag(null);
        // setRootTag links root to this binding so the binding can be found from the view.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This sets only bit 0x8 and drops any partial bits, since 0x8 alone passes the 0xa checks in
     * executeBindings. The toolbar is invalidated too, so the next pass refreshes both bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in the nested toolbar binding counts as pending here as well, even when this
     * binding's own flags are zero.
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
        return false;
    }

    // variable ids: 12 = customer, 5 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // For an unknown id, variableSet stays false so the caller learns that this layout has no
        // such variable. Passing a wrong object type for a known id fails at the cast.
        boolean variableSet = true;
        if (12 == variableId) {
            setCustomer((com.bribedor.domain.customer.Customer) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.app.yardbook.presentation.customer.viewmodel.CustomerEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomer(@Nullable com.bribedor.domain.customer.Customer Customer) {
        // Bit 0x2 is included in 0xa, so one setCustomer call refreshes all nineteen
        // customer-backed views on the next pass. notifyPropertyChanged(12) tells observers of
        // this binding about the change.
        this.mCustomer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.app.yardbook.presentation.customer.viewmodel.CustomerEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included toolbar observe LiveData under the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed. Any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((com.app.yardbook.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A toolbar change sets bit 0x1 and returns true so that a rebind is scheduled. No block tests
     * 0x1, but the executeBindingsOn call at the end of executeBindings updates the toolbar on
     * every pass.
     */
    private boolean onChangeIncludedToolbar(com.app.yardbook.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
        // field id 0 stands for any change of the included binding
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
        // The flags are copied and zeroed under the lock. A setter that runs during this pass
        // therefore sets fresh bits for another pass instead of having its change lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mCustomer is read once into a local, so all nineteen values come from the same object
        // even if setCustomer runs during the pass.
        com.bribedor.domain.customer.Customer customer = mCustomer;
        // These defaults are what the views get when customer is null: each text field is set to
        // null, the switch is unchecked and the discount adapter receives 0.0.
        java.lang.String customerAddressLine1 = null;
        java.lang.String customerAddressLine2 = null;
        java.lang.String customerEmail = null;
        java.lang.String customerFax = null;
        java.lang.String customerContactFirstName = null;
        java.lang.String customerInvoiceDeliveryPreference = null;
        java.lang.String customerJobDescription = null;
        java.lang.String customerContactLastName = null;
        java.lang.String customerMobile = null;
        java.lang.String customerPaymentTerm = null;
        java.lang.String customerPhone = null;
        java.lang.String customerReferredBy = null;
        java.lang.String customerState = null;
        java.lang.String customerCustomerSource = null;
        java.lang.String customerCity = null;
        java.lang.String customerBusinessName = null;
        java.lang.String customerZipCode = null;
        boolean customerIsProspect = false;
        double customerDiscount = 0.0;

        // The mask 0xa is 0x8 | 0x2, so values are read only after a full invalidation or a
        // setCustomer call. A toolbar-only change (flags 0x1) skips both blocks.
        if ((dirtyFlags & 0xaL) != 0) {



                if (customer != null) {
                    // read customer.addressLine1
                    customerAddressLine1 = customer.getAddressLine1();
                    // read customer.addressLine2
                    customerAddressLine2 = customer.getAddressLine2();
                    // read customer.email
                    customerEmail = customer.getEmail();
                    // read customer.fax
                    customerFax = customer.getFax();
                    // read customer.contactFirstName
                    customerContactFirstName = customer.getContactFirstName();
                    // read customer.invoiceDeliveryPreference
                    customerInvoiceDeliveryPreference = customer.getInvoiceDeliveryPreference();
                    // read customer.jobDescription
                    customerJobDescription = customer.getJobDescription();
                    // read customer.contactLastName
                    customerContactLastName = customer.getContactLastName();
                    // read customer.mobile
                    customerMobile = customer.getMobile();
                    // read customer.paymentTerm
                    customerPaymentTerm = customer.getPaymentTerm();
                    // read customer.phone
                    customerPhone = customer.getPhone();
                    // read customer.referredBy
                    customerReferredBy = customer.getReferredBy();
                    // read customer.state
                    customerState = customer.getState();
                    // read customer.customerSource
                    customerCustomerSource = customer.getCustomerSource();
                    // read customer.city
                    customerCity = customer.getCity();
                    // read customer.businessName
                    customerBusinessName = customer.getBusinessName();
                    // read customer.zipCode
                    customerZipCode = customer.getZipCode();
                    // read customer.prospect
                    customerIsProspect = customer.isProspect();
                    // read customer.discount
                    customerDiscount = customer.getDiscount();
                }
        }

        // This uses the same mask as the read block, so views are written only when their values
        // were just read. With flags 0x2 all nineteen are written; with flags 0x1 none are. State
        // and discount go through the app's BindingAdapters, where their display is decided.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAddressLine1, customerAddressLine1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAddressLine2, customerAddressLine2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editBusinessName, customerBusinessName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCity, customerCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCustomerSource, customerCustomerSource);
            com.app.yardbook.presentation.BindingAdapters.setCustomerDiscount(this.editDiscount, customerDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEmail, customerEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editFax, customerFax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editFirstName, customerContactFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editInvoiceDeliveryPref, customerInvoiceDeliveryPreference);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editJobInstructions, customerJobDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editLastName, customerContactLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editMobile, customerMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPaymentTerm, customerPaymentTerm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, customerPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editReferredBy, customerReferredBy);
            com.app.yardbook.presentation.BindingAdapters.setCustomerState(this.editState, customerState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editZipCode, customerZipCode);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchProspect, customerIsProspect);
        }
        // The toolbar's own pending bindings run on every pass, regardless of the flags taken
        // above.
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbar
        flag 1 (0x2L): customer
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
