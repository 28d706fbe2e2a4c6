/*
 * Binds an ExpenseEditViewModel to the expense edit screen. The text fields, photo and date are
 * filled from the Expense held in the view model's LiveData, and three click listeners forward
 * taps to the view model. Setting the view model or receiving a new LiveData value raises dirty
 * bits and schedules a rebind. executeBindings then snapshots and clears the bits, re-registers
 * the LiveData observer, reads the current Expense and writes its fields to the views. Listeners
 * are attached only on a full invalidation, and the included toolbar is invalidated, rebound and
 * given the lifecycle owner together with this binding.
 */
package com.app.yardbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

public class ActivityEditExpenseBindingImpl extends ActivityEditExpenseBinding implements com.app.yardbook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 25 slots break down as follows: 0 to 10 hold the root and the views with values or
        // listeners, 11 holds the toolbar include, and 12 to 24 hold the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The include is recorded under index 0, the root ConstraintLayout, and its binding is
        // placed in slot 11.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {11},
            new int[] {R.layout.toolbar});
        // These views have an id but no expressions. For example, spnPaymentMethod maps to slot
        // 21, which the constructor casts to AppCompatSpinner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutDateAmount, 12);
        sViewsWithIds.put(R.id.tvDateLabel, 13);
        sViewsWithIds.put(R.id.layoutAmount, 14);
        sViewsWithIds.put(R.id.tvAmountLabel, 15);
        sViewsWithIds.put(R.id.editAmount, 16);
        sViewsWithIds.put(R.id.tvPaidToLabel, 17);
        sViewsWithIds.put(R.id.tvCategoryLabel, 18);
        sViewsWithIds.put(R.id.separator, 19);
        sViewsWithIds.put(R.id.tvPaymentMethod, 20);
        sViewsWithIds.put(R.id.spnPaymentMethod, 21);
        sViewsWithIds.put(R.id.tvCheckNumberLabel, 22);
        sViewsWithIds.put(R.id.tvTaxAmountLabel, 23);
        sViewsWithIds.put(R.id.tvNoteLabel, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityEditExpenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityEditExpenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local fields: slot 0 is the view model's LiveData and slot 1 is the toolbar,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[16]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (com.app.yardbook.databinding.ToolbarBinding) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared only on views that get values or listeners, after mapBindings has
        // already read them.
        this.btnAddPhoto.setTag(null);
        this.editCategory.setTag(null);
        this.editCheckNumber.setTag(null);
        this.editNote.setTag(null);
        this.editPaidTo.setTag(null);
        this.editTaxAmount.setTag(null);
        this.ivPhoto.setTag(null);
        this.layoutDate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.txtPhotosLabel.setTag(null);
        // The listeners are created before invalidateAll, so they already exist when the first
        // full pass attaches them.
        setRootTag(root);
        // listeners
        mCallback2 = new com.app.yardbook.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.app.yardbook.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.app.yardbook.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * This sets only bit 0x8, which passes both the 0xd and the 0x8 checks, so the next pass
     * attaches the listeners and rebinds every field. The toolbar is invalidated along with it.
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
     * Pending work in the nested toolbar counts as pending here too.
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

    // variable id 5 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 5 returns false, so the caller knows this layout lacks that variable.
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.app.yardbook.presentation.expense.viewmodel.ExpenseEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.yardbook.presentation.expense.viewmodel.ExpenseEditViewModel ViewModel) {
        // Bit 0x4 is part of 0xd, so a new view model makes the next pass move the LiveData
        // registration to the new model and reread every expense field. notifyPropertyChanged(5)
        // informs observers of this binding.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is what lets the registered LiveData deliver changes to this
        // binding. Passing it down gives the toolbar the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch is by the slot an object was registered in: slot 0 through
        // updateLiveDataRegistration and slot 1 through setContainedBinding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExpenseLiveData((androidx.lifecycle.LiveData<com.bribedor.domain.expense.Expense>) object, fieldId);
            case 1 :
                return onChangeIncludedToolbar((com.app.yardbook.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for any change of the observed object
    private boolean onChangeViewModelExpenseLiveData(androidx.lifecycle.LiveData<com.bribedor.domain.expense.Expense> ViewModelExpenseLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A toolbar change sets bit 0x2, which no block tests. The toolbar is still updated by
     * executeBindingsOn on each pass.
     */
    private boolean onChangeIncludedToolbar(com.app.yardbook.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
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
        // The flags are taken and zeroed under the lock, so bits set during this pass lead to
        // another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model, its LiveData or the LiveData's value is null:
        // the text fields get null, the photo and date adapters get null, and the tax stays 0.0.
        double viewModelExpenseTaxAmount = 0.0;
        com.app.yardbook.presentation.expense.viewmodel.ExpenseEditViewModel viewModel = mViewModel;
        org.joda.time.DateTime viewModelExpenseDate = null;
        androidx.lifecycle.LiveData<com.bribedor.domain.expense.Expense> viewModelExpenseLiveData = null;
        java.lang.String viewModelExpenseAttachmentLink = null;
        java.lang.String viewModelExpenseCategory = null;
        java.lang.String viewModelExpenseCheckNumber = null;
        java.lang.String viewModelExpensePaidTo = null;
        java.lang.String viewModelExpenseNote = null;
        com.bribedor.domain.expense.Expense viewModelExpenseLiveDataValue = null;
        java.lang.String viewModelExpenseTaxAmountJavaLangString = null;

        // The mask 0xd is 0x8 | 0x4 | 0x1, meaning a full invalidation, a new view model or a new
        // LiveData value. A toolbar-only change (flags 0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.expenseLiveData
                    viewModelExpenseLiveData = viewModel.getExpenseLiveData();
                }
                // This call runs even when the LiveData is null. Registering into slot 0 replaces
                // any observer on a previous LiveData, so after a view model swap only the current
                // one drives rebinds.
                updateLiveDataRegistration(0, viewModelExpenseLiveData);


                // getValue returns the current value without waiting. Before any value has been
                // set it is null, and the fields keep their defaults.
                if (viewModelExpenseLiveData != null) {
                    // read viewModel.expenseLiveData.getValue()
                    viewModelExpenseLiveDataValue = viewModelExpenseLiveData.getValue();
                }


                if (viewModelExpenseLiveDataValue != null) {
                    // read viewModel.expenseLiveData.getValue().date
                    viewModelExpenseDate = viewModelExpenseLiveDataValue.getDate();
                    // read viewModel.expenseLiveData.getValue().attachmentLink
                    viewModelExpenseAttachmentLink = viewModelExpenseLiveDataValue.getAttachmentLink();
                    // read viewModel.expenseLiveData.getValue().paidTo
                    viewModelExpensePaidTo = viewModelExpenseLiveDataValue.getPaidTo();
                    // read viewModel.expenseLiveData.getValue().checkNumber
                    viewModelExpenseCheckNumber = viewModelExpenseLiveDataValue.getCheckNumber();
                    // read viewModel.expenseLiveData.getValue().taxAmount
                    viewModelExpenseTaxAmount = viewModelExpenseLiveDataValue.getTaxAmount();
                    // read viewModel.expenseLiveData.getValue().category
                    viewModelExpenseCategory = viewModelExpenseLiveDataValue.getCategory();
                    // read viewModel.expenseLiveData.getValue().note
                    viewModelExpenseNote = viewModelExpenseLiveDataValue.getNote();
                }
                // read String.valueOf(viewModel.expenseLiveData.getValue().taxAmount)
                viewModelExpenseTaxAmountJavaLangString = java.lang.String.valueOf(viewModelExpenseTaxAmount);
        }
        // The listeners never change, so they are attached only on a full invalidation (0x8). The
        // constructor's invalidateAll makes the first pass one.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnAddPhoto.setOnClickListener(mCallback2);
            this.layoutDate.setOnClickListener(mCallback3);
            this.txtPhotosLabel.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCategory, viewModelExpenseCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCheckNumber, viewModelExpenseCheckNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editNote, viewModelExpenseNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPaidTo, viewModelExpensePaidTo);
            // The tax is shown as String.valueOf of the double, so 12.5 appears as "12.5", and a
            // missing expense shows "0.0" rather than an empty field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTaxAmount, viewModelExpenseTaxAmountJavaLangString);
            // The photo and date go through the app's BindingAdapters, which receive the
            // attachment link string and the DateTime; either may be null.
            com.app.yardbook.presentation.BindingAdapters.setExpensePhoto(this.ivPhoto, viewModelExpenseAttachmentLink);
            com.app.yardbook.presentation.BindingAdapters.setExpenseDate(this.tvDate, viewModelExpenseDate);
        }
        // The toolbar's pending bindings run on every pass, independent of the flags above.
        executeBindingsOn(includedToolbar);
    }
    // callback impls
    // sourceId is the id each OnClickListener was created with in the constructor
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read at click time, so a later setViewModel redirects clicks without
        // reattaching listeners, and clicks do nothing while it is null. Cases 1 and 2 both call
        // onAddPhotoClicked, so the photos label and the add-photo button act the same.
        switch(sourceId) {
            case 1: {
                com.app.yardbook.presentation.expense.viewmodel.ExpenseEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onAddPhotoClicked();
                }
                break;
            }
            case 2: {
                com.app.yardbook.presentation.expense.viewmodel.ExpenseEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onAddPhotoClicked();
                }
                break;
            }
            case 3: {
                com.app.yardbook.presentation.expense.viewmodel.ExpenseEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDateClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.expenseLiveData
        flag 1 (0x2L): includedToolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
