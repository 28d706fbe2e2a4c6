/*
 * Binds the before/after photo screen's views to a BeforeAfterPhotoViewModel and keeps them in
 * step with the view model's LiveData of a BeforeAfterPhoto. setViewModel, LiveData updates routed
 * through onFieldChange, and invalidateAll each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * the bits cover. The six click listeners all route through _internalCallbackOnClick, which picks
 * a view model method by source id. The included toolbar binding is invalidated, rebound and
 * handed the lifecycle owner together with this one.
 */
package com.app.yardbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Also the click dispatcher itself: every generated OnClickListener made here calls back into
 * _internalCallbackOnClick with its source id.
 */
public class ActivityBeforeAfterPhotoBindingImpl extends ActivityBeforeAfterPhotoBinding implements com.app.yardbook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 18 slots; the toolbar layout is included under the root in slot 0
        // and lands in slot 11 as a ToolbarBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {11},
            new int[] {com.app.yardbook.R.layout.toolbar});
        // Views looked up by resource id take slots 12 to 17; the constructor casts each slot to
        // the view type it expects.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.yardbook.R.id.labelName, 12);
        sViewsWithIds.put(com.app.yardbook.R.id.cardViewBefore, 13);
        sViewsWithIds.put(com.app.yardbook.R.id.tvBeforeTitle, 14);
        sViewsWithIds.put(com.app.yardbook.R.id.cardViewAfter, 15);
        sViewsWithIds.put(com.app.yardbook.R.id.afterTitle, 16);
        sViewsWithIds.put(com.app.yardbook.R.id.frameLayout, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    /**
     * The numeric suffix is not the source id; mCallback18, for example, is built with id 1 and
     * serves imageViewBefore.
     */
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    public ActivityBeforeAfterPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 18-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityBeforeAfterPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 watches the view model's LiveData and slot 1 the included
        // toolbar, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.app.yardbook.databinding.ToolbarBinding) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            );
        this.afterDescription.setTag(null);
        this.btnAfterDescription.setTag(null);
        this.btnBeforeDescription.setTag(null);
        this.btnDrawAfter.setTag(null);
        this.btnDrawBefore.setTag(null);
        this.chbIsPublic.setTag(null);
        this.etName.setTag(null);
        this.imageAfter.setTag(null);
        this.imageViewBefore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBeforeDescription.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback23 = new com.app.yardbook.generated.callback.OnClickListener(this, 6);
        mCallback21 = new com.app.yardbook.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.app.yardbook.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.app.yardbook.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.app.yardbook.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.app.yardbook.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so listeners and text are applied before any data change
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8. That bit is inside the 0xd value mask and is the
                // only bit that attaches the click listeners, so one pass refreshes everything.
                mDirtyFlags = 8L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means either bits left in this binding or an unfinished bind in the
            // included toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and it goes to setViewModel; any other id returns false
        // and nothing is stored.
        if (5 == variableId) {
            setViewModel((com.app.yardbook.presentation.beforeafter.viewmodel.BeforeAfterPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.yardbook.presentation.beforeafter.viewmodel.BeforeAfterPhotoViewModel ViewModel) {
        // The field is written before the bit is raised, so the next executeBindings reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in the 0xd mask, so a new view model refreshes every data-bound view
            // and re-registers its LiveData.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's own observers follow the same lifecycle as this screen.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0) or the toolbar (1); any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBeforeAfterLiveData((androidx.lifecycle.LiveData<com.bribedor.domain.beforeafter.BeforeAfterPhoto>) object, fieldId);
            case 1 :
                return onChangeIncludedToolbar((com.app.yardbook.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBeforeAfterLiveData(androidx.lifecycle.LiveData<com.bribedor.domain.beforeafter.BeforeAfterPhoto> ViewModelBeforeAfterLiveData, int fieldId) {
        // Only fieldId 0 counts as a change; other ids return false and leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.app.yardbook.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies outside the 0xd mask, so a toolbar change alters none of this
                    // screen's views; only executeBindingsOn(includedToolbar) reacts.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock: a change that arrives during this pass sets fresh bits
        // for another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBeforeAfterLiveDataAfterPhotoLink = null;
        com.bribedor.domain.beforeafter.BeforeAfterPhoto viewModelBeforeAfterLiveDataValue = null;
        androidx.lifecycle.LiveData<com.bribedor.domain.beforeafter.BeforeAfterPhoto> viewModelBeforeAfterLiveData = null;
        java.lang.String viewModelBeforeAfterLiveDataAfterPhotoDescription = null;
        java.lang.String viewModelBeforeAfterLiveDataName = null;
        boolean viewModelBeforeAfterLiveDataIsPublic = false;
        com.app.yardbook.presentation.beforeafter.viewmodel.BeforeAfterPhotoViewModel viewModel = mViewModel;
        java.lang.String viewModelBeforeAfterLiveDataBeforePhotoDescription = null;
        boolean viewModelBeforeAfterLiveDataBeforePhotoLinkEmpty = false;
        java.lang.String viewModelBeforeAfterLiveDataBeforePhotoLink = null;
        boolean viewModelBeforeAfterLiveDataAfterPhotoLinkEmpty = false;
        boolean viewModelBeforeAfterLiveDataBeforePhotoLinkNotEmpty = false;
        boolean viewModelBeforeAfterLiveDataAfterPhotoLinkNotEmpty = false;

        // 0xd = 0x1 | 0x4 | 0x8, meaning a LiveData update, a new view model or a full
        // invalidation. For example, a toolbar-only change (0x2) gives 0x2 & 0xd = 0 and skips
        // this block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.beforeAfterLiveData
                    viewModelBeforeAfterLiveData = viewModel.getBeforeAfterLiveData();
                }
                // Runs even when the LiveData is null, which swaps slot 0 to the current LiveData
                // or clears it. Later value changes then reach onFieldChange with slot 0.
                updateLiveDataRegistration(0, viewModelBeforeAfterLiveData);


                if (viewModelBeforeAfterLiveData != null) {
                    // read viewModel.beforeAfterLiveData.value
                    viewModelBeforeAfterLiveDataValue = viewModelBeforeAfterLiveData.getValue();
                }


                // With no view model or no value, every field keeps its default: null texts, an
                // unchecked box and empty flags of false.
                if (viewModelBeforeAfterLiveDataValue != null) {
                    // read viewModel.beforeAfterLiveData.value.afterPhotoLink
                    viewModelBeforeAfterLiveDataAfterPhotoLink = viewModelBeforeAfterLiveDataValue.getAfterPhotoLink();
                    // read viewModel.beforeAfterLiveData.value.name
                    viewModelBeforeAfterLiveDataName = viewModelBeforeAfterLiveDataValue.getName();
                    // read viewModel.beforeAfterLiveData.value.isPublic
                    viewModelBeforeAfterLiveDataIsPublic = viewModelBeforeAfterLiveDataValue.isPublic();
                    // read viewModel.beforeAfterLiveData.value.afterPhotoDescription
                    viewModelBeforeAfterLiveDataAfterPhotoDescription = viewModelBeforeAfterLiveDataValue.getAfterPhotoDescription();
                    // read viewModel.beforeAfterLiveData.value.beforePhotoDescription
                    viewModelBeforeAfterLiveDataBeforePhotoDescription = viewModelBeforeAfterLiveDataValue.getBeforePhotoDescription();
                    // read viewModel.beforeAfterLiveData.value.beforePhotoLink
                    viewModelBeforeAfterLiveDataBeforePhotoLink = viewModelBeforeAfterLiveDataValue.getBeforePhotoLink();
                }


            // a missing link counts as not empty
            if (viewModelBeforeAfterLiveDataAfterPhotoLink != null) {
                // read viewModel.beforeAfterLiveData.value.afterPhotoLink.isEmpty()
                viewModelBeforeAfterLiveDataAfterPhotoLinkEmpty = viewModelBeforeAfterLiveDataAfterPhotoLink.isEmpty();
            }
            // Example: a link of "" gives Empty true, so NotEmpty is false and the draw button is
            // disabled; "abc" gives NotEmpty true and enables it.
            if (viewModelBeforeAfterLiveDataBeforePhotoLink != null) {
                // read viewModel.beforeAfterLiveData.value.beforePhotoLink.isEmpty()
                viewModelBeforeAfterLiveDataBeforePhotoLinkEmpty = viewModelBeforeAfterLiveDataBeforePhotoLink.isEmpty();
            }
            // read !(viewModel.beforeAfterLiveData.value.afterPhotoLink.isEmpty())
            viewModelBeforeAfterLiveDataAfterPhotoLinkNotEmpty = !viewModelBeforeAfterLiveDataAfterPhotoLinkEmpty;
            // read !(viewModel.beforeAfterLiveData.value.beforePhotoLink.isEmpty())
            viewModelBeforeAfterLiveDataBeforePhotoLinkNotEmpty = !viewModelBeforeAfterLiveDataBeforePhotoLinkEmpty;
        }
        // Written on the same mask as the reads above, so the views always receive the values
        // computed in this pass, defaults included.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.afterDescription, viewModelBeforeAfterLiveDataAfterPhotoDescription);
            this.btnDrawAfter.setEnabled(viewModelBeforeAfterLiveDataAfterPhotoLinkNotEmpty);
            this.btnDrawBefore.setEnabled(viewModelBeforeAfterLiveDataBeforePhotoLinkNotEmpty);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chbIsPublic, viewModelBeforeAfterLiveDataIsPublic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelBeforeAfterLiveDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeforeDescription, viewModelBeforeAfterLiveDataBeforePhotoDescription);
        }
        // Only invalidateAll sets 0x8, so listeners are attached on the first pass and after each
        // full invalidation, not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnAfterDescription.setOnClickListener(mCallback23);
            this.btnBeforeDescription.setOnClickListener(mCallback20);
            this.btnDrawAfter.setOnClickListener(mCallback22);
            this.btnDrawBefore.setOnClickListener(mCallback19);
            this.imageAfter.setOnClickListener(mCallback21);
            this.imageViewBefore.setOnClickListener(mCallback18);
        }
        // The toolbar is rebound on every pass, whichever bits were set.
        executeBindingsOn(includedToolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mViewModel once and does nothing when it is null, so clicks before
        // setViewModel are ignored.
        switch(sourceId) {
            // imageViewBefore.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.app.yardbook.presentation.beforeafter.viewmodel.BeforeAfterPhotoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBeforeImageClicked();
                }
                break;
            }
            // btnDrawBefore.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.yardbook.presentation.beforeafter.viewmodel.BeforeAfterPhotoViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDrawBeforeClicked();
                }
                break;
            }
            // btnBeforeDescription.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.app.yardbook.presentation.beforeafter.viewmodel.BeforeAfterPhotoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBeforeDescClicked();
                }
                break;
            }
            // imageAfter.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.app.yardbook.presentation.beforeafter.viewmodel.BeforeAfterPhotoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAfterImageClicked();
                }
                break;
            }
            // btnDrawAfter.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.app.yardbook.presentation.beforeafter.viewmodel.BeforeAfterPhotoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDrawAfterClicked();
                }
                break;
            }
            // btnAfterDescription.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.app.yardbook.presentation.beforeafter.viewmodel.BeforeAfterPhotoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAfterDescClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
