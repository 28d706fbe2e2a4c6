/*
 * Turns a customer into one list row: a full name with an optional prospect icon, a phone shown
 * only when present, a one-line address and a strip of tags. setCustomer or invalidateAll set bits
 * in a dirty mask under the object lock and request a rebind. executeBindings takes and clears the
 * mask, reads each customer field once and derives the display values. It then writes all five
 * views together when either of the two low bits was set. Bits 0x4 to 0x80 are set on the local
 * copy to record which branch each condition took, and 0x20 decides whether the address suffix is
 * built.
 */
package com.app.yardbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.yardbook.R;

public class RecyclerItemCustomerBindingImpl extends RecyclerItemCustomerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No extra id lookups are needed, because each of the five views is a tagged bound view.
        sViewsWithIds = null;
    }

    public RecyclerItemCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 layoutCustomer (also the root), 1 tvName, 2 tvPhone, 3 tvAddress, 4
        // layoutTags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerItemCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate the views, once they are held in fields.
        this.layoutCustomer.setTag(null);
        this.layoutTags.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        // The first pass runs with no customer set, so every read falls back to null or false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is needed to pass the 0x3 checks in executeBindings.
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
        boolean variableSet = true;
        // Only variable id 12 maps to setCustomer; other ids return false.
        if (12 == variableId) {
            setCustomer((com.bribedor.domain.customer.Customer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomer(@Nullable com.bribedor.domain.customer.Customer Customer) {
        this.mCustomer = Customer;
        synchronized(this) {
            // ORed under the lock so a pass running at the same time cannot drop the bit.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's listeners that the customer property changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields are registered (the constructor passes a count of 0), so
        // there is nothing to react to and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the lock, so changes made during this pass set new
            // bits and lead to another pass.
            mDirtyFlags = 0;
        }
        com.bribedor.domain.customer.Customer customer = mCustomer;
        java.lang.String customerContactFirstName = null;
        java.lang.String customerContactLastName = null;
        java.lang.String customerPhone = null;
        java.util.List<java.lang.String> customerTags = null;
        java.lang.String customerAddressLine1 = null;
        java.lang.String customerAddressLine2 = null;
        boolean customerProspect = false;
        boolean textUtilsIsEmptyCustomerPhone = false;
        boolean textUtilsIsEmptyCustomerAddressLine2Not = false;
        java.lang.String customerFullName = null;
        int textUtilsIsEmptyCustomerPhoneViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable customerProspectDrawableIcProspectNull = null;
        java.lang.String addressLine2Suffix = null;
        java.lang.String customerAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null customer, every string and the tag list stay null and isProspect is
                // taken as false.
                if (customer != null) {
                    // read customer.contactFirstName
                    customerContactFirstName = customer.getContactFirstName();
                    // read customer.phone
                    customerPhone = customer.getPhone();
                    // read customer.tags
                    customerTags = customer.getTags();
                    // read customer.contactLastName
                    customerContactLastName = customer.getContactLastName();
                    // read customer.addressLine1
                    customerAddressLine1 = customer.getAddressLine1();
                    // read customer.addressLine2
                    customerAddressLine2 = customer.getAddressLine2();
                    // read customer.isProspect()
                    customerProspect = customer.isProspect();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // Bit 0x80 marks a prospect and 0x40 a non-prospect; the drawable itself is picked
                // just below.
                if (customerProspect) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read TextUtils.isEmpty(customer.phone)
                textUtilsIsEmptyCustomerPhone = android.text.TextUtils.isEmpty(customerPhone);
                // read customer.isProspect() ? @drawable/ic_prospect : null
                customerProspectDrawableIcProspectNull = customerProspect ? getDrawableFromResource(tvName, R.drawable.ic_prospect) : null;
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x8 marks an empty or null phone, and 0x4 a present one.
                if (textUtilsIsEmptyCustomerPhone) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read customer.contactFirstName + " " + customer.contactLastName
                customerFullName = customerContactFirstName + " " + customerContactLastName;
                // read TextUtils.isEmpty(customer.phone) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyCustomerPhoneViewGONEViewVISIBLE = textUtilsIsEmptyCustomerPhone ? View.GONE : View.VISIBLE;
                // read !TextUtils.isEmpty(customer.addressLine2)
                textUtilsIsEmptyCustomerAddressLine2Not = !android.text.TextUtils.isEmpty(customerAddressLine2);
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x20 records a non-empty second address line and gates building the ", " suffix
                // below; 0x10 records the empty case.
                if (textUtilsIsEmptyCustomerAddressLine2Not) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x20L) != 0) {
                // read ", " + customer.addressLine2
                addressLine2Suffix = ", " + customerAddressLine2;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // read customer.addressLine1 + (!TextUtils.isEmpty(customer.addressLine2) ? ", " + customer.addressLine2 : "")
                customerAddress = customerAddressLine1 + (textUtilsIsEmptyCustomerAddressLine2Not ? addressLine2Suffix : "");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Tag rendering is handed to BindingAdapters, which gets the raw list, or null when no
            // customer is set.
            com.app.yardbook.presentation.BindingAdapters.setCustomerTags(this.layoutTags, customerTags);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, customerAddress);
            // The same drawable goes to both the end and the right compound slot of the name, and
            // null clears both.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvName, customerProspectDrawableIcProspectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvName, customerProspectDrawableIcProspectNull);
            // The name is the first and last name joined by one space, for example "Ann" and "Lee"
            // give "Ann Lee".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, customerFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, customerPhone);
            // GONE removes the phone line from layout, so it takes no space when the number is
            // null or "".
            this.tvPhone.setVisibility(textUtilsIsEmptyCustomerPhoneViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customer
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(customer.phone) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(customer.phone) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): !TextUtils.isEmpty(customer.addressLine2) ? ", " + customer.addressLine2 : ""
        flag 5 (0x20L): !TextUtils.isEmpty(customer.addressLine2) ? ", " + customer.addressLine2 : ""
        flag 6 (0x40L): customer.isProspect() ? @drawable/ic_prospect : null
        flag 7 (0x80L): customer.isProspect() ? @drawable/ic_prospect : null
    flag mapping end*/
}
