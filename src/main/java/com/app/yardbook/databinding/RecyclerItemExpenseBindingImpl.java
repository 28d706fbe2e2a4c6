/*
 * Shows an expense in a list row: category and payee as plain text, and amount and date through
 * BindingAdapters formatters. setExpense or invalidateAll mark a dirty mask under the object lock
 * and request a rebind. executeBindings takes and clears the mask, reads the four expense fields
 * once and rewrites all four text views when either low bit is set.
 */
package com.app.yardbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerItemExpenseBindingImpl extends RecyclerItemExpenseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public RecyclerItemExpenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root layout, 1 tvDate, 2 tvCategory, 3 tvPaidTo, 4 tvAmount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerItemExpenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order layoutParent, tvAmount, tvCategory, tvDate,
        // tvPaidTo, which is why the slot numbers appear out of order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.layoutParent.setTag(null);
        this.tvAmount.setTag(null);
        this.tvCategory.setTag(null);
        this.tvDate.setTag(null);
        this.tvPaidTo.setTag(null);
        setRootTag(root);
        // Schedules a first pass that, with no expense set, gives the views null text and an
        // amount of 0.0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 test, so the whole row is redrawn.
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
        // Only variable id 8 is handled; other ids return false.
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
        this.mExpense = Expense;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners learn of the change first, and the rebind request follows.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A setExpense that lands after this clear sets its bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String expenseCategory = null;
        com.bribedor.domain.expense.Expense expense = mExpense;
        java.lang.String expensePaidTo = null;
        org.joda.time.DateTime expenseDate = null;
        // Stays 0.0 when no expense is set, because a primitive cannot hold null.
        double expenseAmountZero = 0.0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (expense != null) {
                    // read expense.paidTo
                    expensePaidTo = expense.getPaidTo();
                    // read expense.amount
                    expenseAmountZero = expense.getAmount();
                    // read expense.date
                    expenseDate = expense.getDate();
                    // read expense.category
                    expenseCategory = expense.getCategory();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Amount and date formatting live in BindingAdapters, which receive the raw double and
            // DateTime here.
            com.app.yardbook.presentation.BindingAdapters.setExpenseAmount(this.tvAmount, expenseAmountZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, expenseCategory);
            com.app.yardbook.presentation.BindingAdapters.setExpenseDate(this.tvDate, expenseDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaidTo, expensePaidTo);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expense
        flag 1 (0x2L): null
    flag mapping end*/
}
