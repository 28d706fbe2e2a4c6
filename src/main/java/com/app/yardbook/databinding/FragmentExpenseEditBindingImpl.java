/*
 * Binds the expense edit screen's layout by locating its views and handing them to the superclass;
 * it observes no fields and binds no values. Its constructor fills a 26-slot array, with the root
 * NestedScrollView in slot 0 and every other view found by id, then passes the views on and
 * schedules a bind. invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * a single dirty bit, so a bind pass leaves the views as they were inflated.
 */
package com.app.yardbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

public class FragmentExpenseEditBindingImpl extends FragmentExpenseEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because there is no included layout to map.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 25 are each taken by exactly one id, which leaves slot 0 for the root.
        sViewsWithIds.put(R.id.txtPhotosLabel, 1);
        sViewsWithIds.put(R.id.btnAddPhoto, 2);
        sViewsWithIds.put(R.id.ivPhoto, 3);
        sViewsWithIds.put(R.id.layoutDateAmount, 4);
        sViewsWithIds.put(R.id.layoutDate, 5);
        sViewsWithIds.put(R.id.tvDateLabel, 6);
        sViewsWithIds.put(R.id.tvDate, 7);
        sViewsWithIds.put(R.id.layoutAmount, 8);
        sViewsWithIds.put(R.id.tvAmountLabel, 9);
        sViewsWithIds.put(R.id.editAmount, 10);
        sViewsWithIds.put(R.id.tilPaidTo, 11);
        sViewsWithIds.put(R.id.editPaidTo, 12);
        sViewsWithIds.put(R.id.tilCategory, 13);
        sViewsWithIds.put(R.id.editCategory, 14);
        sViewsWithIds.put(R.id.separator, 15);
        sViewsWithIds.put(R.id.labelMoreOptions, 16);
        sViewsWithIds.put(R.id.layoutPaymentMethod, 17);
        sViewsWithIds.put(R.id.tvPaymentMethod, 18);
        sViewsWithIds.put(R.id.spnPaymentMethod, 19);
        sViewsWithIds.put(R.id.tilCheckNumber, 20);
        sViewsWithIds.put(R.id.editCheckNumber, 21);
        sViewsWithIds.put(R.id.tilTaxAmount, 22);
        sViewsWithIds.put(R.id.editTaxAmount, 23);
        sViewsWithIds.put(R.id.tilNote, 24);
        sViewsWithIds.put(R.id.editNote, 25);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    private long mDirtyFlags = -1L;
    public FragmentExpenseEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 must cover the highest slot listed above, 25, plus the root in slot 0; a new id
        // with a higher slot needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentExpenseEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The views are passed in the superclass constructor's
        // parameter order, not by slot, so btnAddPhoto (slot 2) comes first and txtPhotosLabel
        // (slot 1) last. A change to the layout must keep each slot and each argument position
        // aligned.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[10]
            , (android.widget.AutoCompleteTextView) bindings[14]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[25]
            , (android.widget.AutoCompleteTextView) bindings[12]
            , (android.widget.EditText) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.view.View) bindings[15]
            , (android.widget.Spinner) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root is kept in this class; its tag is cleared and setRootTag stores this
        // binding on the root view.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, the single bit 0x1 is the only state; it keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change callback returns false, so none schedules a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole bind; no view is written.
            mDirtyFlags = 0;
        }
    }
}
