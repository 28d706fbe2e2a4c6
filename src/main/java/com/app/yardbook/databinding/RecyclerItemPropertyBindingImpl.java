/*
 * Implements the property row binding. It finds the row's views, records in a bit mask which
 * inputs changed, and later copies values from the Property into the views. setProperty and
 * invalidateAll set bits and request a rebind. The library then calls executeBindings, which takes
 * and clears the bits under the object's lock. If either bit was set, it reads the address, city,
 * customer name and photo link from the Property and pushes them to the views. A null object
 * anywhere along a read path leaves the matching values null.
 */
package com.app.yardbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerItemPropertyBindingImpl extends RecyclerItemPropertyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RecyclerItemPropertyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and returns the 5 tagged views by index: 0 is the root
        // ConstraintLayout, 1 is image, 2 is address, 3 is city and 4 is customerName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerItemPropertyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // The tags the layout uses to locate views are cleared once the views are found.
        this.address.setTag(null);
        this.city.setTag(null);
        this.customerName.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Sets the dirty bits so that the first rebind fills every view, even before any Property
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. It replaces any pending bits rather than
                // adding to them, because executeBindings treats either bit the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change not yet written to the views. The initial all-ones
            // value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 4, the property variable, is accepted. For any other id nothing changes
        // and false is returned, so the caller can tell that this layout lacks that variable.
        boolean variableSet = true;
        // id of the "property" variable
        if (4 == variableId) {
            setProperty((com.bribedor.domain.property.Property) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProperty(@Nullable com.bribedor.domain.property.Property Property) {
        this.mProperty = Property;
        synchronized(this) {
            // The bit is set under the lock shared with executeBindings, so a change made while a
            // rebind is running is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of bindable property 4 that the value changed, then schedules
        // executeBindings instead of updating the views at once.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared together under the lock. A setProperty that runs after
            // this point sets its bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propertyAddressLine1 = null;
        com.bribedor.domain.property.Property property = mProperty;
        com.bribedor.domain.photo.Photo propertyPhoto = null;
        java.lang.String customerName = null;
        com.bribedor.domain.customer.Customer propertyCustomer = null;
        java.lang.String propertyCity = null;
        java.lang.String propertyPhotoAttachmentLinkOriginal = null;
        java.lang.String customerContactLastName = null;
        java.lang.String customerContactFirstName = null;

        // Mask 0x3 covers both the property bit and the full-refresh bit. With neither set, the
        // views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null Property leaves every value null, so both texts and the image are set
                // from null.
                if (property != null) {
                    // read property.photo
                    propertyPhoto = property.getPhoto();
                    // read property.addressLine1
                    propertyAddressLine1 = property.getAddressLine1();
                    // read property.customer
                    propertyCustomer = property.getCustomer();
                    // read property.city
                    propertyCity = property.getCity();
                }


                if (propertyPhoto != null) {
                    // read property.photo.attachmentLinkOriginal
                    propertyPhotoAttachmentLinkOriginal = propertyPhoto.getAttachmentLinkOriginal();
                }
                // The customer name is the first name, a space and the last name; for example, Ann
                // and Lee give "Ann Lee". When the customer or either name is null, Java string
                // concatenation writes the word null in its place, so a missing customer gives
                // "null null".
                if (propertyCustomer != null) {
                    // read property.customer.contactLastName
                    customerContactLastName = propertyCustomer.getContactLastName();
                    // read property.customer.contactFirstName
                    customerContactFirstName = propertyCustomer.getContactFirstName();
                }


                // read (property.customer.contactFirstName + " ") + property.customer.contactLastName
                customerName = (customerContactFirstName + " ") + customerContactLastName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, propertyAddressLine1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.city, propertyCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerName, customerName);
            // The photo's original attachment link goes to the app's image adapter. It is null
            // when the Property or its photo is absent.
            com.app.yardbook.presentation.BindingAdapters.setExpensePhoto(this.image, propertyPhotoAttachmentLinkOriginal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): property
        flag 1 (0x2L): null
    flag mapping end*/
}
