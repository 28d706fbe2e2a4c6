/*
 * Binds a route-list dialog layout to a RouteDialogViewModel. The progress bar follows the view
 * model's isLoading flag, and the route list and an empty-state text swap visibility depending on
 * whether the routes LiveData holds an empty list. Changes arrive through setViewModel or through
 * the two observed fields (slot 0 is the routes LiveData, slot 1 is the isLoading
 * ObservableField); each ORs a bit into mDirtyFlags and schedules a rebind. executeBindings later
 * takes and clears those bits under the instance lock, re-registers the observers, and writes only
 * the views whose inputs changed.
 */
package com.app.yardbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;
import com.bribedor.domain.route.Route;

public class DialogRouteListBindingImpl extends DialogRouteListBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Places the view with id title in slot 4 of the array that mapBindings fills; the other
        // slots are not found through this table.
        sViewsWithIds.put(R.id.title, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a routes change, 0x2 an isLoading change, 0x4 a new view model and 0x8 a full
     * invalidation. Starting at -1 sets every bit, so the binding counts as pending even before
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public DialogRouteListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a five-slot array: slot 0 is the root ConstraintLayout, 1 the RecyclerView, 2 the
        // ProgressBar, 3 the empty-state TextView and 4 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogRouteListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags these views carried for lookup; setRootTag then stores this binding on
        // the root view.
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so before any view model is set the views already show
        // the null-view-model defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough, because 0x8 falls inside both masks that
                // executeBindings checks (0xd and 0xe), so every view is rebound.
                mDirtyFlags = 0x8L;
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
        // Only id 5, the same id notifyPropertyChanged uses for the view model, is accepted; any
        // other id returns false so the caller knows this layout has no such variable.
        if (5 == variableId) {
            setViewModel((com.app.yardbook.presentation.route.viewmodel.RouteDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.yardbook.presentation.route.viewmodel.RouteDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model, including null, re-reads both fields
            // and re-registers their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered in executeBindings through updateLiveDataRegistration and
                // slot 1 through updateRegistration; any other slot is ignored and returns false.
                return onChangeViewModelRoutesLiveData((androidx.lifecycle.MutableLiveData<java.util.List<Route>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRoutesLiveData(androidx.lifecycle.MutableLiveData<java.util.List<Route>> ViewModelRoutesLiveData, int fieldId) {
        // Only field id 0 counts as a change here; returning true after setting the bit tells the
        // base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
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
        // Taking and zeroing the flags under the lock means a change that arrives while the views
        // are being set adds a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<Route> viewModelRoutesLiveDataGetValue = null;
        boolean viewModelRoutesLiveDataGetValueIsEmpty = false;
        androidx.lifecycle.MutableLiveData<java.util.List<Route>> viewModelRoutesLiveData = null;
        com.app.yardbook.presentation.route.viewmodel.RouteDialogViewModel viewModel = mViewModel;
        int viewModelRoutesLiveDataGetValueIsEmptyViewVISIBLEViewGONE = 0;
        int viewModelRoutesLiveDataGetValueIsEmptyViewVISIBLEViewGONE1 = 0;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading = null;
        int viewModelIsLoadingGetViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the routes are re-read when the LiveData fired, when the
            // view model changed, or when everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.routesLiveData
                        viewModelRoutesLiveData = viewModel.getRoutesLiveData();
                    }
                    // Called even when the LiveData is null, so an observer left on a previous
                    // view model's LiveData is dropped.
                    updateLiveDataRegistration(0, viewModelRoutesLiveData);


                    if (viewModelRoutesLiveData != null) {
                        // read viewModel.routesLiveData.getValue()
                        viewModelRoutesLiveDataGetValue = viewModelRoutesLiveData.getValue();
                    }


                    // A null view model, a null LiveData or a null list all leave isEmpty false,
                    // so the list is shown and the empty text is hidden.
                    if (viewModelRoutesLiveDataGetValue != null) {
                        // read viewModel.routesLiveData.getValue().isEmpty()
                        viewModelRoutesLiveDataGetValueIsEmpty = viewModelRoutesLiveDataGetValue.isEmpty();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    // Example: an empty list gives isEmpty true, so the TextView gets VISIBLE and
                    // the RecyclerView GONE; a list with one route gives the reverse.
                    if(viewModelRoutesLiveDataGetValueIsEmpty) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.routesLiveData.getValue().isEmpty() ? View.VISIBLE : View.GONE
                    viewModelRoutesLiveDataGetValueIsEmptyViewVISIBLEViewGONE = ((viewModelRoutesLiveDataGetValueIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.routesLiveData.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelRoutesLiveDataGetValueIsEmptyViewVISIBLEViewGONE1 = ((viewModelRoutesLiveDataGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xe is 0x2 | 0x4 | 0x8: the loading state is re-read when the field changed, when
            // the view model changed, or when everything was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // As with the routes, a null field is still passed, so the old registration in
                    // slot 1 is removed.
                    updateRegistration(1, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get(), a null value counts as false
                        viewModelIsLoadingGet = ViewDataBinding.safeUnbox(viewModelIsLoading.get());
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingGetViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are written only for the groups whose bits were set, so an isLoading change alone
        // leaves the list and the empty text untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            this.progressBar.setVisibility(viewModelIsLoadingGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The list and the empty text always get opposite visibilities, so exactly one of them
            // shows.
            this.recyclerView.setVisibility(viewModelRoutesLiveDataGetValueIsEmptyViewVISIBLEViewGONE1);
            this.textView.setVisibility(viewModelRoutesLiveDataGetValueIsEmptyViewVISIBLEViewGONE);
        }
    }
}
