/*
 * Concrete expense-detail binding: it maps the layout's views into the base fields and keeps a bit
 * mask of what has changed. When the views are bound, it copies the Expense's fields into them.
 * The constructor calls mapBindings once, clears view tags and calls invalidateAll, which sets bit
 * 0x4. setExpense sets 0x2, and toolbar changes reported through onFieldChange set 0x1.
 * executeBindings takes a snapshot of the mask and clears it under a lock. It refreshes this
 * layout's views only when 0x2 or 0x4 is set, and it runs the included toolbar's bindings on every
 * pass.
 */
package com.app.yardbook.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

public class ActivityExpenseDetailBindingImpl extends ActivityExpenseDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 22 slots mapBindings fills; the include entry says the toolbar layout sits
        // inside slot 0 and its binding lands in slot 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {15},
            new int[] {R.layout.toolbar});
        // Views that carry ids but no bound expressions are found by id and placed in slots 16 to
        // 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 16);
        sViewsWithIds.put(R.id.labelDate, 17);
        sViewsWithIds.put(R.id.labelPaidTo, 18);
        sViewsWithIds.put(R.id.labelCategory, 19);
        sViewsWithIds.put(R.id.labelAmount, 20);
        sViewsWithIds.put(R.id.separator1, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityExpenseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a 22-element array whose indexes match the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityExpenseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the included toolbar, which onFieldChange knows as local field id
        // 0; each argument's slot must line up with the base constructor's parameter order, for
        // example slot 4 is amount and slot 3 is category.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.app.yardbook.databinding.ToolbarBinding) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[10]
            );
        // Tags used to locate bound views are cleared after mapping; the id-only views (labelDate,
        // labelPaidTo, labelCategory, labelAmount, scrollView, separator1) are absent here because
        // they were found by id.
        this.amount.setTag(null);
        this.category.setTag(null);
        this.checkNumber.setTag(null);
        this.date.setTag(null);
        this.labelCheckNumber.setTag(null);
        this.labelNote.setTag(null);
        this.labelPaymentMethod.setTag(null);
        this.labelPhoto.setTag(null);
        this.labelTaxAmount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.note.setTag(null);
        this.paidTo.setTag(null);
        this.paymentMethod.setTag(null);
        this.photo.setTag(null);
        this.taxAmount.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Forces the first executeBindings to refresh every view even if setExpense is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x4 alone already satisfies the 0x6 check in
                // executeBindings, and the toolbar is invalidated directly on the next line.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own dirty state, so it must be invalidated separately.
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
        // A pending change inside the toolbar counts as pending here too, because executeBindings
        // flushes it.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the same id setExpense passes to notifyPropertyChanged. Any other id returns false
        // so the caller knows this layout has no such variable. A non-Expense value throws
        // ClassCastException.
        if (8 == variableId) {
            setExpense((com.bribedor.domain.expense.Expense) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpense(@Nullable com.bribedor.domain.expense.Expense Expense) {
        // The field is written before the flag is set, so a rebind triggered by the flag reads the
        // new expense.
        this.mExpense = Expense;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 8 are notified first; requestRebind then schedules executeBindings
        // instead of running it here.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes lifecycle-aware data with the same owner as
        // this one.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((com.app.yardbook.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.app.yardbook.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
        // Only fieldId 0 marks the toolbar bit 0x1; other property ids return false and schedule
        // nothing.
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
        // The mask is snapshotted and cleared under the lock, so a setExpense arriving mid-pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bribedor.domain.expense.Expense expense = mExpense;
        // These defaults apply when expense is null: the strings stay null and the amounts stay
        // 0.0, so note, check number, payment method, photo and tax rows are all hidden, and
        // amount is formatted from 0.0.
        double expenseTaxAmount = 0.0;
        java.lang.String expenseNote = null;
        java.lang.String expenseCheckNumber = null;
        boolean booleanTaxAmount = false;
        int expenseAttachmentLinkViewGONEViewVISIBLE = 0;
        java.lang.String expenseCategory = null;
        int expensePaymentMethodViewGONEViewVISIBLE = 0;
        double expenseAmount = 0.0;
        java.lang.String expensePaidTo = null;
        boolean booleanPaymentMethodExpenseJava0LangStringPaymentMethodEmpty = false;
        boolean booleanAttachmentLinkExpenseJava0LangStringAttachmentLinkEmpty = false;
        boolean booleanCheckNumberExpenseJava0LangStringCheckNumberEmpty = false;
        org.joda.time.DateTime expenseDate = null;
        int expensePaymentMethodViewGONE = 0;
        int expenseCheckNumberViewGONEViewVISIBLE = 0;
        int expenseAttachmentLinkViewGONE = 0;
        java.lang.String expensePaymentMethod = null;
        java.lang.String expenseAttachmentLink = null;
        int expenseCheckNumberViewGONE2 = 0;
        int expenseNoteViewGONEViewVISIBLE = 0;
        int expenseNoteViewGONE = 0;
        boolean booleanNoteExpenseNoteIsEmpty = false;
        int expenseTaxAmountViewGONEViewVISIBLE = 0;
        int expenseTaxAmountViewGONE = 0;

        // 0x6 covers an expense change (0x2) or full invalidation (0x4); a toolbar-only change
        // (0x1) skips straight to the toolbar at the end.
        if ((dirtyFlags & 0x6L) != 0) {



                if (expense != null) {
                    // read expense.taxAmount
                    expenseTaxAmount = expense.getTaxAmount();
                    // read expense.note
                    expenseNote = expense.getNote();
                    // read expense.checkNumber
                    expenseCheckNumber = expense.getCheckNumber();
                    // read expense.amount
                    expenseAmount = expense.getAmount();
                    // read expense.category
                    expenseCategory = expense.getCategory();
                    // read expense.paidTo
                    expensePaidTo = expense.getPaidTo();
                    // read expense.date
                    expenseDate = expense.getDate();
                    // read expense.paymentMethod
                    expensePaymentMethod = expense.getPaymentMethod();
                    // read expense.attachmentLink
                    expenseAttachmentLink = expense.getAttachmentLink();
                }


                // read expense.taxAmount > 0.0
                booleanTaxAmount = (expenseTaxAmount) > (0.0);
                // read expense.note.isEmpty()
                booleanNoteExpenseNoteIsEmpty = TextUtils.isEmpty(expenseNote);
                // Each condition sets one of a pair of bits only in the local copy, per the flag
                // mapping; an empty note sets 0x10 and a non-empty one 0x8, and mDirtyFlags is not
                // touched.
                if((dirtyFlags & 0x6L) != 0) {
                    if(booleanNoteExpenseNoteIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read expense.checkNumber.isEmpty()
                booleanCheckNumberExpenseJava0LangStringCheckNumberEmpty = TextUtils.isEmpty(expenseCheckNumber);
                if((dirtyFlags & 0x6L) != 0) {
                    if(booleanCheckNumberExpenseJava0LangStringCheckNumberEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read expense.attachmentLink.isEmpty()
                booleanAttachmentLinkExpenseJava0LangStringAttachmentLinkEmpty = TextUtils.isEmpty(expenseAttachmentLink);
                if((dirtyFlags & 0x6L) != 0) {
                    if(booleanAttachmentLinkExpenseJava0LangStringAttachmentLinkEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read expense.paymentMethod.isEmpty()
                booleanPaymentMethodExpenseJava0LangStringPaymentMethodEmpty = TextUtils.isEmpty(expensePaymentMethod);
                if((dirtyFlags & 0x6L) != 0) {
                    if(booleanPaymentMethodExpenseJava0LangStringPaymentMethodEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // The test is strictly greater than 0.0: a tax of 0.0 or -2.5 sets 0x800 and hides
                // the tax row, while 0.01 sets 0x1000 and shows it.
                if((dirtyFlags & 0x6L) != 0) {
                    if(booleanTaxAmount) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read expense.note.isEmpty() ? View.GONE : View.VISIBLE
                expenseNoteViewGONEViewVISIBLE = ((booleanNoteExpenseNoteIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read expense.checkNumber.isEmpty() ? View.GONE : View.VISIBLE
                expenseCheckNumberViewGONEViewVISIBLE = ((booleanCheckNumberExpenseJava0LangStringCheckNumberEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read expense.note.isEmpty() ? View.GONE : View.VISIBLE
                expenseNoteViewGONE = ((booleanNoteExpenseNoteIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read expense.attachmentLink.isEmpty() ? View.GONE : View.VISIBLE
                expenseAttachmentLinkViewGONEViewVISIBLE = ((booleanAttachmentLinkExpenseJava0LangStringAttachmentLinkEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read expense.paymentMethod.isEmpty() ? View.GONE : View.VISIBLE
                expensePaymentMethodViewGONEViewVISIBLE = ((booleanPaymentMethodExpenseJava0LangStringPaymentMethodEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read expense.attachmentLink.isEmpty() ? View.GONE : View.VISIBLE
                expenseAttachmentLinkViewGONE = ((booleanAttachmentLinkExpenseJava0LangStringAttachmentLinkEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read expense.checkNumber.isEmpty() ? View.GONE : View.VISIBLE
                expenseCheckNumberViewGONE2 = ((booleanCheckNumberExpenseJava0LangStringCheckNumberEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read expense.paymentMethod.isEmpty() ? View.GONE : View.VISIBLE
                expensePaymentMethodViewGONE = ((booleanPaymentMethodExpenseJava0LangStringPaymentMethodEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read expense.taxAmount > 0.0 ? View.VISIBLE : View.GONE
                expenseTaxAmountViewGONEViewVISIBLE = ((booleanTaxAmount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read expense.taxAmount > 0.0 ? View.VISIBLE : View.GONE
                expenseTaxAmountViewGONE = ((booleanTaxAmount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same guard as above, so views are left untouched when only the toolbar changed.
        if ((dirtyFlags & 0x6L) != 0) {

            // Amounts are doubles handed to an app-specific adapter for formatting, not set as raw
            // text.
            com.app.yardbook.presentation.BindingAdapters.setExpenseAmount(this.amount, expenseAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.category, expenseCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkNumber, expenseCheckNumber);
            this.checkNumber.setVisibility(expenseCheckNumberViewGONE2);
            // The date is passed as a joda DateTime, possibly null, and left for the adapter to
            // format.
            com.app.yardbook.presentation.BindingAdapters.setExpenseDate(this.date, expenseDate);
            this.labelCheckNumber.setVisibility(expenseCheckNumberViewGONEViewVISIBLE);
            this.labelNote.setVisibility(expenseNoteViewGONEViewVISIBLE);
            this.labelPaymentMethod.setVisibility(expensePaymentMethodViewGONEViewVISIBLE);
            this.labelPhoto.setVisibility(expenseAttachmentLinkViewGONEViewVISIBLE);
            this.labelTaxAmount.setVisibility(expenseTaxAmountViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.note, expenseNote);
            this.note.setVisibility(expenseNoteViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paidTo, expensePaidTo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethod, expensePaymentMethod);
            this.paymentMethod.setVisibility(expensePaymentMethodViewGONE);
            this.photo.setVisibility(expenseAttachmentLinkViewGONE);
            this.taxAmount.setVisibility(expenseTaxAmountViewGONE);
            // Tax text is set even when the row was just hidden, so it is current if a later
            // expense shows the row.
            com.app.yardbook.presentation.BindingAdapters.setExpenseAmount(this.taxAmount, expenseTaxAmount);
        }
        // Runs on every pass, whatever the flags are, so the toolbar's pending changes flush
        // together with this layout's.
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbar
        flag 1 (0x2L): expense
        flag 2 (0x4L): null
        flag 3 (0x8L): expense.note not empty
        flag 4 (0x10L): expense.note empty
        flag 5 (0x20L): expense.paymentMethod not empty
        flag 6 (0x40L): expense.paymentMethod empty
        flag 7 (0x80L): expense.checkNumber not empty
        flag 8 (0x100L): expense.checkNumber empty
        flag 9 (0x200L): expense.attachmentLink not empty
        flag 10 (0x400L): expense.attachmentLink empty
        flag 11 (0x800L): expense.taxAmount <= 0.0
        flag 12 (0x1000L): expense.taxAmount > 0.0
    flag mapping end*/
}
