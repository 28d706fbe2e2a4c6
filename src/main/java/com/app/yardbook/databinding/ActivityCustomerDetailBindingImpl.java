/*
 * Binds a customer record and a CustomerDetailViewModel to the customer detail screen. It shows
 * each contact, billing and note field, hides a field and its label when the value is empty, and
 * sends five button taps to the view model. Setters store a variable, set a bit in mDirtyFlags
 * under the instance lock and request a rebind; executeBindings later takes and clears those bits
 * and updates only the view groups whose inputs changed. The included toolbar and notes bindings
 * share the lifecycle owner, the pending state and the rebind pass, and the notes layout receives
 * the same view model. Tap handlers read the current customer and view model when the tap happens,
 * not when the listener was attached.
 */
package com.app.yardbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding for the detail layout. As the callback Listener it receives taps from the five
 * click listeners below, each created with a numeric source id that _internalCallbackOnClick
 * switches on.
 */
public class ActivityCustomerDetailBindingImpl extends ActivityCustomerDetailBinding implements com.app.yardbook.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included layouts inside a 49-slot binding array: slot 1 holds the toolbar
     * layout in slot 35, and slot 2 holds the notes and attachments layout in slot 36. The
     * constructor reads those same slot numbers back as the two included bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to the fixed slots 37 to 48, so mapBindings
     * can place them in the array. The constructor casts those slots to the scroll view,
     * separators, labels, tax rate and properties list.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(49);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {35},
            new int[] {com.app.yardbook.R.layout.toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"view_notes_attachments"},
            new int[] {36},
            new int[] {com.app.yardbook.R.layout.view_notes_attachments});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.yardbook.R.id.scrollView, 37);
        sViewsWithIds.put(com.app.yardbook.R.id.separator, 38);
        sViewsWithIds.put(com.app.yardbook.R.id.separator1, 39);
        sViewsWithIds.put(com.app.yardbook.R.id.labelAddress, 40);
        sViewsWithIds.put(com.app.yardbook.R.id.separator2, 41);
        sViewsWithIds.put(com.app.yardbook.R.id.separator3, 42);
        sViewsWithIds.put(com.app.yardbook.R.id.labelTaxRate, 43);
        sViewsWithIds.put(com.app.yardbook.R.id.taxRate, 44);
        sViewsWithIds.put(com.app.yardbook.R.id.separator4, 45);
        sViewsWithIds.put(com.app.yardbook.R.id.labelProperties, 46);
        sViewsWithIds.put(com.app.yardbook.R.id.recyclerViewProperties, 47);
        sViewsWithIds.put(com.app.yardbook.R.id.separator5, 48);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Container read from slot 2, the same slot that sIncludes names as the host of the notes
     * layout; it is assigned in the constructor rather than passed to the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each listener is attached to one button in executeBindings: 24 to send email, 25 to phone
     * call, 26 to mobile call, 27 to mobile text and 28 to add property. The field suffix is not
     * the source id; the source ids run 1 to 5 in that same order.
     */
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback24;

    /**
     * The inflated view tree is scanned once by mapBindings into a 49-slot array, using the
     * include and id tables above, before the private constructor casts the slots to typed fields.
     */
    public ActivityCustomerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 as the local field count, one for each included binding watched through
     * onFieldChange (0 toolbar, 1 notes). The casts must follow the parameter order of the
     * ActivityCustomerDetailBinding constructor; a mismatch either assigns the wrong view or fails
     * with a ClassCastException.
     */
    private ActivityCustomerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[34]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (com.app.yardbook.databinding.ViewNotesAttachmentsBinding) bindings[36]
            , (com.app.yardbook.databinding.ToolbarBinding) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.widget.TextView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[37]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[48]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[3]
            );
        // Every view that later receives a bound value or listener has its tag reset to null once
        // the array has located it.
        this.address.setTag(null);
        this.appbar.setTag(null);
        this.btnAddProperty.setTag(null);
        this.btnMobileCall.setTag(null);
        this.btnMobileText.setTag(null);
        this.btnPhoneCall.setTag(null);
        this.btnSendEmail.setTag(null);
        this.businessName.setTag(null);
        this.customerNote.setTag(null);
        this.customerSource.setTag(null);
        this.discount.setTag(null);
        this.email.setTag(null);
        this.fax.setTag(null);
        this.invoiceDeliveryPref.setTag(null);
        this.jobInstructions.setTag(null);
        this.labelBusinessName.setTag(null);
        this.labelCustomerNote.setTag(null);
        this.labelCustomerSource.setTag(null);
        this.labelDiscount.setTag(null);
        this.labelEmail.setTag(null);
        this.labelFax.setTag(null);
        this.labelInvoiceDeliveryPref.setTag(null);
        this.labelJobInstructions.setTag(null);
        this.labelMobile.setTag(null);
        this.labelPaymentTerm.setTag(null);
        this.labelPhone.setTag(null);
        this.labelReferredBy.setTag(null);
        // The root layout and the slot-2 container have no field in the base class, so they are
        // taken straight from the array here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mobile.setTag(null);
        this.paymentTerm.setTag(null);
        this.phone.setTag(null);
        this.prospect.setTag(null);
        this.referredBy.setTag(null);
        this.userName.setTag(null);
        // Attaches this binding to the root view, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.app.yardbook.generated.callback.OnClickListener(this, 4);
        mCallback28 = new com.app.yardbook.generated.callback.OnClickListener(this, 5);
        mCallback25 = new com.app.yardbook.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.app.yardbook.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.app.yardbook.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass fills every customer view, attaches the
        // listeners and hands the view model to the notes layout.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x10 alone. That single bit satisfies all three masks in
     * executeBindings: 0x14 (customer fields), 0x10 (listeners) and 0x18 (view model to notes).
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters and change callbacks update while a binding
        // pass may be reading it.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated too, so a full refresh also redraws the toolbar
        // and the notes section.
        includedToolbar.invalidateAll();
        includedNotes.invalidateAll();
        // Schedules executeBindings to run later instead of updating views inside this call.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set, including the include-change
     * bits 0x1 and 0x2, or if either included binding still has pending work.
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
     * Routes variable ids to setters: 12 is the id that setCustomer reports through
     * notifyPropertyChanged, and 5 is the one setViewModel reports. Any other id returns false,
     * and a value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setCustomer((com.bribedor.domain.customer.Customer) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.app.yardbook.presentation.customer.viewmodel.CustomerDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the customer and sets bit 0x4, so the next pass recomputes every customer-derived
     * text and visibility. It then reports property 12 and schedules a rebind. A null customer is
     * accepted: every field that is hidden when empty, the discount and the prospect badge all
     * become GONE.
     */
    public void setCustomer(@Nullable com.bribedor.domain.customer.Customer Customer) {
        this.mCustomer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, which executeBindings uses only to pass the view model to the notes layout.
     * The click handlers read mViewModel directly when a tap happens, so they see a new view model
     * without waiting for a rebind.
     */
    public void setViewModel(@Nullable com.app.yardbook.presentation.customer.viewmodel.CustomerDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Forwards the same lifecycle owner to both included bindings, so all three bindings share one
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
        includedNotes.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called with the local field index of a watched object: index 0 is the toolbar binding and 1
     * is the notes binding, matching the count of 2 passed to the constructor. Any other index
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((com.app.yardbook.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeIncludedNotes((com.app.yardbook.databinding.ViewNotesAttachmentsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the toolbar is handled: it sets bit 0x1 and returns true. Any other field
     * id is ignored and returns false.
     */
    private boolean onChangeIncludedToolbar(com.app.yardbook.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 of the notes binding is handled: it sets bit 0x2, which makes
     * hasPendingBindings report true. Any other field id returns false.
     */
    private boolean onChangeIncludedNotes(com.app.yardbook.databinding.ViewNotesAttachmentsBinding IncludedNotes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies changes in three groups, each keyed by a mask on the flag snapshot. 0x14 (customer
     * set or full invalidate) recomputes and writes every customer text and visibility. 0x10 (full
     * invalidate only) attaches the click listeners. 0x18 (view model set or full invalidate)
     * gives the view model to the notes layout. Both included bindings then run their own pending
     * bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter called while views are being
        // updated therefore sets fresh bits for another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null customer produces: null strings, a false prospect flag
        // and a zero discount. The rules below turn all of them into GONE.
        boolean isProspect = false;
        java.lang.String CustomerState = null;
        java.lang.String CustomerAddressLine1 = null;
        java.lang.String CustomerContactLastName = null;
        java.lang.String CustomerContactFirstName = null;
        java.lang.String CustomerCity = null;
        double CustomerDiscount = 0;
        java.lang.String CustomerBusinessName = null;
        java.lang.String CustomerNote = null;
        // Both variables are read into locals once, so a setter running during the pass cannot
        // swap them halfway through.
        com.bribedor.domain.customer.Customer customer = mCustomer;
        com.app.yardbook.presentation.customer.viewmodel.CustomerDetailViewModel viewModel = mViewModel;
        java.lang.String CustomerPaymentTerm = null;
        java.lang.String CustomerJobDescription = null;
        java.lang.String CustomerEmail = null;
        java.lang.String CustomerMobile = null;
        java.lang.String CustomerFax = null;
        java.lang.String CustomerInvoiceDeliveryPreference = null;
        java.lang.String CustomerCustomerSource = null;
        java.lang.String CustomerZipCode = null;
        java.lang.String CustomerReferredBy = null;
        java.lang.String CustomerPhone = null;
        boolean booleanCustomerPaymentTermIsEmpty = false;
        boolean booleanCustomerCustomerSourceIsEmpty = false;
        java.lang.String StringBuilderCustomerContactFirstName = null;
        int VISIBLEViewVISIBLEGONEProspect = 0;
        java.lang.String StringBuilderCustomerAddressLine1 = null;
        boolean booleanCustomerEmailIsEmpty = false;
        boolean booleanCustomerJobDescriptionIsEmpty = false;
        boolean booleanCustomerDiscount00 = false;
        java.lang.String StringStringValueOfCustomerDiscount = null;
        boolean booleanCustomerNoteIsEmpty = false;
        boolean booleanCustomerPhoneIsEmpty = false;
        boolean booleanCustomerInvoiceDeliveryPreferenceIsEmpty = false;
        boolean booleanCustomerReferredByIsEmpty = false;
        boolean booleanCustomerBusinessNameIsEmpty = false;
        boolean booleanCustomerMobileIsEmpty = false;
        boolean booleanCustomerFaxIsEmpty = false;
        int PaymentTermIsEmptyViewGONEViewVISIBLE = 0;
        int customerSourceIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String StringBuilderCustomerContactFirstNameCustomerContactLastName = null;
        java.lang.String StringBuilderCustomerAddressLine1CustomerCity = null;
        int emailIsEmptyViewGONEViewVISIBLE = 0;
        int jobDescriptionIsEmptyViewGONEViewVISIBLE = 0;
        int VISIBLEViewGONECustomerDiscount = 0;
        int noteIsEmptyViewGONEViewVISIBLE = 0;
        int phoneIsEmptyViewGONEViewVISIBLE = 0;
        int invoiceDeliveryPreferenceIsEmptyViewGONEViewVISIBLE = 0;
        int referredByIsEmptyViewGONEViewVISIBLE = 0;
        int businessNameIsEmptyViewGONEViewVISIBLE = 0;
        int mobileIsEmptyViewGONEViewVISIBLE = 0;
        int faxIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String StringBuilderCustomerAddressLine1CustomerCityCustomerState = null;

        // Customer-derived values are computed only when the customer changed or everything was
        // invalidated. Otherwise the customer views keep what the previous pass wrote.
        if ((dirtyFlags & 0x14L) != 0) {



                // With a null customer none of the getters run, and every value keeps its default.
                if (customer != null) {
                    // read Customer.PaymentTerm
                    CustomerPaymentTerm = customer.getPaymentTerm();
                    // read Customer.contactFirstName
                    CustomerContactFirstName = customer.getContactFirstName();
                    // read Customer.prospect
                    isProspect = customer.isProspect();
                    // read Customer.addressLine1
                    CustomerAddressLine1 = customer.getAddressLine1();
                    // read Customer.email
                    CustomerEmail = customer.getEmail();
                    // read Customer.jobDescription
                    CustomerJobDescription = customer.getJobDescription();
                    // read Customer.zipCode
                    CustomerZipCode = customer.getZipCode();
                    // read Customer.discount
                    CustomerDiscount = customer.getDiscount();
                    // read Customer.note
                    CustomerNote = customer.getNote();
                    // read Customer.phone
                    CustomerPhone = customer.getPhone();
                    // read Customer.state
                    CustomerState = customer.getState();
                    // read Customer.invoiceDeliveryPreference
                    CustomerInvoiceDeliveryPreference = customer.getInvoiceDeliveryPreference();
                    // read Customer.contactLastName
                    CustomerContactLastName = customer.getContactLastName();
                    // read Customer.city
                    CustomerCity = customer.getCity();
                    // read Customer.customerSource
                    CustomerCustomerSource = customer.getCustomerSource();
                    // read Customer.referredBy
                    CustomerReferredBy = customer.getReferredBy();
                    // read Customer.businessName
                    CustomerBusinessName = customer.getBusinessName();
                    // read Customer.mobile
                    CustomerMobile = customer.getMobile();
                    // read Customer.fax
                    CustomerFax = customer.getFax();
                }


                // Prospect decides the badge: true shows it, while false, including a null
                // customer, hides it with GONE, which also removes its space from the layout.
                if((dirtyFlags & 0x14L) != 0) {
                    if(isProspect) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read Customer.PaymentTerm.isEmpty()
                booleanCustomerPaymentTermIsEmpty = android.text.TextUtils.isEmpty(CustomerPaymentTerm);
                // read Customer.customerSource.isEmpty()
                booleanCustomerCustomerSourceIsEmpty = android.text.TextUtils.isEmpty(CustomerCustomerSource);
                // read Customer.contactFirstName+" "
                StringBuilderCustomerContactFirstName = new java.lang.StringBuilder().append(CustomerContactFirstName).append(" ").toString();
                // read Customer.prospect ? View.VISIBLE : View.GONE
                VISIBLEViewVISIBLEGONEProspect = isProspect ? android.view.View.VISIBLE : android.view.View.GONE;
                // read Customer.addressLine1+"\n"
                StringBuilderCustomerAddressLine1 = new java.lang.StringBuilder().append(CustomerAddressLine1).append("\n").toString();
                // read Customer.email.isEmpty()
                booleanCustomerEmailIsEmpty = android.text.TextUtils.isEmpty(CustomerEmail);
                // read Customer.jobDescription.isEmpty()
                booleanCustomerJobDescriptionIsEmpty = android.text.TextUtils.isEmpty(CustomerJobDescription);
                // read Customer.discount > 0.0
                booleanCustomerDiscount00 = (CustomerDiscount) > (0.0);
                // read String.valueOf(Customer.discount)
                StringStringValueOfCustomerDiscount = java.lang.String.valueOf(CustomerDiscount);
                // read Customer.note.isEmpty()
                booleanCustomerNoteIsEmpty = android.text.TextUtils.isEmpty(CustomerNote);
                // read Customer.phone.isEmpty()
                booleanCustomerPhoneIsEmpty = android.text.TextUtils.isEmpty(CustomerPhone);
                // read Customer.invoiceDeliveryPreference.isEmpty()
                booleanCustomerInvoiceDeliveryPreferenceIsEmpty = android.text.TextUtils.isEmpty(CustomerInvoiceDeliveryPreference);
                // read Customer.referredBy.isEmpty()
                booleanCustomerReferredByIsEmpty = android.text.TextUtils.isEmpty(CustomerReferredBy);
                // read Customer.businessName.isEmpty()
                booleanCustomerBusinessNameIsEmpty = android.text.TextUtils.isEmpty(CustomerBusinessName);
                // read Customer.mobile.isEmpty()
                booleanCustomerMobileIsEmpty = android.text.TextUtils.isEmpty(CustomerMobile);
                // read Customer.fax.isEmpty()
                booleanCustomerFaxIsEmpty = android.text.TextUtils.isEmpty(CustomerFax);

                // TextUtils.isEmpty treats null and "" alike, so a field is hidden when its getter
                // returns either. A single space is not empty and keeps the field visible.
                if((dirtyFlags & 0x14L) != 0) {
                    if(booleanCustomerPaymentTermIsEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(booleanCustomerCustomerSourceIsEmpty) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(booleanCustomerEmailIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(booleanCustomerJobDescriptionIsEmpty) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // Discount shows only when strictly above 0.0, so 0.0 or a negative value hides
                // both the value and its label. A shown value goes through String.valueOf: 12.5
                // becomes "12.5" and 10 becomes "10.0".
                if((dirtyFlags & 0x14L) != 0) {
                    if(booleanCustomerDiscount00) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(booleanCustomerNoteIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(booleanCustomerPhoneIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(booleanCustomerInvoiceDeliveryPreferenceIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(booleanCustomerReferredByIsEmpty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(booleanCustomerBusinessNameIsEmpty) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(booleanCustomerMobileIsEmpty) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // The user name joins first and last name with one space, so "Ana" and "Diaz" give
                // "Ana Diaz". Any null part is appended by StringBuilder as the text "null".
                if((dirtyFlags & 0x14L) != 0) {
                    if(booleanCustomerFaxIsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read Customer.PaymentTerm.isEmpty() ? View.GONE : View.VISIBLE
                PaymentTermIsEmptyViewGONEViewVISIBLE = booleanCustomerPaymentTermIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read Customer.customerSource.isEmpty() ? View.GONE : View.VISIBLE
                customerSourceIsEmptyViewGONEViewVISIBLE = booleanCustomerCustomerSourceIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read Customer.contactFirstName+" "+Customer.contactLastName
                StringBuilderCustomerContactFirstNameCustomerContactLastName = new java.lang.StringBuilder().append(StringBuilderCustomerContactFirstName).append(CustomerContactLastName).toString();
                // read Customer.addressLine1+"\n"+Customer.city
                StringBuilderCustomerAddressLine1CustomerCity = new java.lang.StringBuilder().append(StringBuilderCustomerAddressLine1).append(CustomerCity).toString();
                // read Customer.email.isEmpty() ? View.GONE : View.VISIBLE
                emailIsEmptyViewGONEViewVISIBLE = booleanCustomerEmailIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read Customer.jobDescription.isEmpty() ? View.GONE : View.VISIBLE
                jobDescriptionIsEmptyViewGONEViewVISIBLE = booleanCustomerJobDescriptionIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read Customer.discount > 0.0 ? View.VISIBLE : View.GONE
                VISIBLEViewGONECustomerDiscount = (booleanCustomerDiscount00) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read Customer.note.isEmpty() ? View.GONE : View.VISIBLE
                noteIsEmptyViewGONEViewVISIBLE = booleanCustomerNoteIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read Customer.phone.isEmpty() ? View.GONE : View.VISIBLE
                phoneIsEmptyViewGONEViewVISIBLE = booleanCustomerPhoneIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read Customer.invoiceDeliveryPreference.isEmpty() ? View.GONE : View.VISIBLE
                invoiceDeliveryPreferenceIsEmptyViewGONEViewVISIBLE = booleanCustomerInvoiceDeliveryPreferenceIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read Customer.referredBy.isEmpty() ? View.GONE : View.VISIBLE
                referredByIsEmptyViewGONEViewVISIBLE = booleanCustomerReferredByIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read Customer.businessName.isEmpty() ? View.GONE : View.VISIBLE
                businessNameIsEmptyViewGONEViewVISIBLE = booleanCustomerBusinessNameIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read Customer.mobile.isEmpty() ? View.GONE : View.VISIBLE
                mobileIsEmptyViewGONEViewVISIBLE = booleanCustomerMobileIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read Customer.fax.isEmpty() ? View.GONE : View.VISIBLE
                faxIsEmptyViewGONEViewVISIBLE = booleanCustomerFaxIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read Customer.addressLine1+"\n"+Customer.city+", "
                StringBuilderCustomerAddressLine1CustomerCityCustomerState = new java.lang.StringBuilder().append(StringBuilderCustomerAddressLine1CustomerCity).append(", ").toString();
                // read Customer.addressLine1+"\n"+Customer.city+", "+Customer.state
                StringBuilderCustomerAddressLine1CustomerCityCustomerState = new java.lang.StringBuilder().append(StringBuilderCustomerAddressLine1CustomerCityCustomerState).append(CustomerState).toString();
                // read Customer.addressLine1+"\n"+Customer.city+", "+Customer.state+", "
                StringBuilderCustomerAddressLine1CustomerCityCustomerState = new java.lang.StringBuilder().append(StringBuilderCustomerAddressLine1CustomerCityCustomerState).append(", ").toString();
                // read Customer.addressLine1+"\n"+Customer.city+", "+Customer.state+", "+Customer.zipCode
                StringBuilderCustomerAddressLine1CustomerCityCustomerState = new java.lang.StringBuilder().append(StringBuilderCustomerAddressLine1CustomerCityCustomerState).append(CustomerZipCode).toString();
        }
        // Each text is written together with its visibility, and each label shares its value's
        // visibility, so an empty field disappears along with its caption.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, StringBuilderCustomerAddressLine1CustomerCityCustomerState);
            // Both mobile buttons follow whether the mobile number is empty, so with no mobile
            // number there is neither a call nor a text button.
            this.btnMobileCall.setVisibility(mobileIsEmptyViewGONEViewVISIBLE);
            this.btnMobileText.setVisibility(mobileIsEmptyViewGONEViewVISIBLE);
            // The call button tracks the landline phone, and the email button tracks the email
            // address, each hidden when its value is empty.
            this.btnPhoneCall.setVisibility(phoneIsEmptyViewGONEViewVISIBLE);
            this.btnSendEmail.setVisibility(emailIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.businessName, CustomerBusinessName);
            this.businessName.setVisibility(businessNameIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerNote, CustomerNote);
            this.customerNote.setVisibility(noteIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerSource, CustomerCustomerSource);
            this.customerSource.setVisibility(customerSourceIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discount, StringStringValueOfCustomerDiscount);
            this.discount.setVisibility(VISIBLEViewGONECustomerDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, CustomerEmail);
            this.email.setVisibility(emailIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fax, CustomerFax);
            this.fax.setVisibility(faxIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceDeliveryPref, CustomerInvoiceDeliveryPreference);
            this.invoiceDeliveryPref.setVisibility(invoiceDeliveryPreferenceIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobInstructions, CustomerJobDescription);
            this.jobInstructions.setVisibility(jobDescriptionIsEmptyViewGONEViewVISIBLE);
            this.labelBusinessName.setVisibility(businessNameIsEmptyViewGONEViewVISIBLE);
            this.labelCustomerNote.setVisibility(noteIsEmptyViewGONEViewVISIBLE);
            this.labelCustomerSource.setVisibility(customerSourceIsEmptyViewGONEViewVISIBLE);
            this.labelDiscount.setVisibility(VISIBLEViewGONECustomerDiscount);
            this.labelEmail.setVisibility(emailIsEmptyViewGONEViewVISIBLE);
            this.labelFax.setVisibility(faxIsEmptyViewGONEViewVISIBLE);
            this.labelInvoiceDeliveryPref.setVisibility(invoiceDeliveryPreferenceIsEmptyViewGONEViewVISIBLE);
            this.labelJobInstructions.setVisibility(jobDescriptionIsEmptyViewGONEViewVISIBLE);
            this.labelMobile.setVisibility(mobileIsEmptyViewGONEViewVISIBLE);
            this.labelPaymentTerm.setVisibility(PaymentTermIsEmptyViewGONEViewVISIBLE);
            this.labelPhone.setVisibility(phoneIsEmptyViewGONEViewVISIBLE);
            this.labelReferredBy.setVisibility(referredByIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobile, CustomerMobile);
            this.mobile.setVisibility(mobileIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentTerm, CustomerPaymentTerm);
            this.paymentTerm.setVisibility(PaymentTermIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, CustomerPhone);
            this.phone.setVisibility(phoneIsEmptyViewGONEViewVISIBLE);
            // The prospect view only changes visibility; its text comes from the layout.
            this.prospect.setVisibility(VISIBLEViewVISIBLEGONEProspect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referredBy, CustomerReferredBy);
            this.referredBy.setVisibility(referredByIsEmptyViewGONEViewVISIBLE);
            // The name view is never hidden, even when both name parts are empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, StringBuilderCustomerContactFirstNameCustomerContactLastName);
        }
        // The listener objects never change, so they are attached only when bit 0x10 is set, which
        // happens only through invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            // The add-property handler needs only the view model. The other four handlers also
            // need a customer and do nothing until one is set.
            this.btnAddProperty.setOnClickListener(mCallback28);
            this.btnMobileCall.setOnClickListener(mCallback26);
            this.btnMobileText.setOnClickListener(mCallback27);
            this.btnPhoneCall.setOnClickListener(mCallback25);
            this.btnSendEmail.setOnClickListener(mCallback24);
        }
        // The notes layout receives the view model but not the customer. It is updated when the
        // view model changed or on a full invalidate.
        if ((dirtyFlags & 0x18L) != 0) {

            this.includedNotes.setViewModel(viewModel);
        }
        // Included bindings run last, so the view model they just received is applied in this same
        // pass.
        executeBindingsOn(includedToolbar);
        executeBindingsOn(includedNotes);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was created with: 1 send email, 2 phone call, 3
        // mobile call, 4 mobile text, 5 add property.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Customer.email
                java.lang.String CustomerEmail = null;
                // viewModel
                com.app.yardbook.presentation.customer.viewmodel.CustomerDetailViewModel viewModel = mViewModel;
                // customer
                com.bribedor.domain.customer.Customer customer = mCustomer;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // customer != null
                boolean customerJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                customerJavaLangObjectNull = (customer) != (null);
                if (customerJavaLangObjectNull) {


                    // The email may still be null or empty here and is passed through unchanged.
                    // The button itself is hidden whenever the email is empty.
                    CustomerEmail = customer.getEmail();
                }
                // The view model is called only when both a view model and a customer are present,
                // so a tap before either is set does nothing.
                if (viewModelJavaLangObjectNull && customerJavaLangObjectNull) {




                    viewModel.onSendEmailClicked(CustomerEmail);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Customer != null
                boolean customerJavaLangObjectNull = false;
                // Customer.phone
                java.lang.String CustomerPhone = null;
                // Customer
                com.bribedor.domain.customer.Customer customer = mCustomer;
                // viewModel
                com.app.yardbook.presentation.customer.viewmodel.CustomerDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                customerJavaLangObjectNull = (customer) != (null);
                if (customerJavaLangObjectNull) {


                    CustomerPhone = customer.getPhone();
                }


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && customerJavaLangObjectNull) {




                    // The landline call and the mobile call both end in onPhoneCallClicked; only
                    // the number passed differs.
                    viewModel.onPhoneCallClicked(CustomerPhone);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Customer.mobile
                java.lang.String CustomerMobile = null;
                // Customer != null
                boolean customerJavaLangObjectNull = false;
                // Customer
                com.bribedor.domain.customer.Customer customer = mCustomer;
                // viewModel
                com.app.yardbook.presentation.customer.viewmodel.CustomerDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                customerJavaLangObjectNull = (customer) != (null);
                if (customerJavaLangObjectNull) {


                    CustomerMobile = customer.getMobile();
                }


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && customerJavaLangObjectNull) {




                    // Same handler as case 2 but with the mobile number, so calling a mobile and
                    // calling a landline share one path in the view model.
                    viewModel.onPhoneCallClicked(CustomerMobile);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // Customer != null
                boolean customerJavaLangObjectNull = false;
                // Customer.mobile
                java.lang.String CustomerMobile = null;
                // Customer
                com.bribedor.domain.customer.Customer customer = mCustomer;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.yardbook.presentation.customer.viewmodel.CustomerDetailViewModel viewModel = mViewModel;



                customerJavaLangObjectNull = (customer) != (null);
                if (customerJavaLangObjectNull) {


                    CustomerMobile = customer.getMobile();
                }


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && customerJavaLangObjectNull) {




                    // Texting uses only the mobile number; this switch has no text action for the
                    // landline phone.
                    viewModel.onPhoneTextClicked(CustomerMobile);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.app.yardbook.presentation.customer.viewmodel.CustomerDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Adding a property checks only the view model, so this tap works even before
                // setCustomer has been called.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAddPropertyClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
