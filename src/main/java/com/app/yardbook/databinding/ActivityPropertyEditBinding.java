/*
 * Holds typed references to every view of the property edit layout and declares its two layout
 * variables, a PropertyEditViewModel and a Property. The static inflate and bind methods all
 * resolve R.layout.activity_property_edit through ViewDataBinding. They return a concrete subclass
 * whose setters store the value, mark it dirty and schedule a rebind; the getters here only read
 * back the last stored value. The included toolbar binding is linked as a contained binding, so
 * its own bindings are refreshed together with this one's.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;
import com.app.yardbook.presentation.property.viewmodel.PropertyEditViewModel;
import com.bribedor.domain.property.Property;

public abstract class ActivityPropertyEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText editAddressLine1;

  @NonNull
  public final EditText editAddressLine2;

  @NonNull
  public final EditText editCity;

  @NonNull
  public final EditText editCustomer;

  @NonNull
  public final EditText editLawnSize;

  @NonNull
  public final EditText editManagerContact;

  @NonNull
  public final EditText editManagerName;

  @NonNull
  public final EditText editMulchQuantity;

  @NonNull
  public final EditText editPricePerCut;

  @NonNull
  public final EditText editPropertySize;

  @NonNull
  public final EditText editState;

  @NonNull
  public final EditText editType;

  @NonNull
  public final EditText editZipCode;

  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  /**
   * Last view model passed to setViewModel. It is null until set, and the subclass reads it only
   * when bindings execute.
   */
  @Bindable
  protected PropertyEditViewModel mViewModel;

  /**
   * Last Property passed to setProperty. While it is null, every property-derived text the
   * subclass writes is null, which leaves the EditTexts empty.
   */
  @Bindable
  protected Property mProperty;

  protected ActivityPropertyEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editAddressLine1, EditText editAddressLine2, EditText editCity,
      EditText editCustomer, EditText editLawnSize, EditText editManagerContact,
      EditText editManagerName, EditText editMulchQuantity, EditText editPricePerCut,
      EditText editPropertySize, EditText editState, EditText editType, EditText editZipCode,
      ToolbarBinding includedToolbar, View separator, View separator1, View separator2) {
    // _localFieldCount sizes the base class's table of observed objects. The subclass passes 2:
    // the pricing visibility field and the toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.editAddressLine1 = editAddressLine1;
    this.editAddressLine2 = editAddressLine2;
    this.editCity = editCity;
    this.editCustomer = editCustomer;
    this.editLawnSize = editLawnSize;
    this.editManagerContact = editManagerContact;
    this.editManagerName = editManagerName;
    this.editMulchQuantity = editMulchQuantity;
    this.editPricePerCut = editPricePerCut;
    this.editPropertySize = editPropertySize;
    this.editState = editState;
    this.editType = editType;
    this.editZipCode = editZipCode;
    this.includedToolbar = includedToolbar;
    // Links the toolbar binding to this one as its container, so rebind requests raised inside the
    // toolbar are routed through this binding.
    setContainedBinding(this.includedToolbar);
    this.separator = separator;
    this.separator1 = separator1;
    this.separator2 = separator2;
  }

  /**
   * Abstract because the implementation must also flag the change as dirty and request a rebind;
   * assigning mViewModel alone would not refresh any view.
   */
  public abstract void setViewModel(@Nullable PropertyEditViewModel viewModel);

  @Nullable
  public PropertyEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel. A new Property triggers re-reading every address, size, pricing
   * and customer field on the next pass.
   */
  public abstract void setProperty(@Nullable Property property);

  @Nullable
  public Property getProperty() {
    return mProperty;
  }

  @NonNull
  public static ActivityPropertyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which is null unless one was registered
    // with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPropertyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate overloads with a parent funnel into inflateInternal with this layout id.
    // attachToRoot decides whether the new tree is added to root immediately.
    return ViewDataBinding.<ActivityPropertyEditBinding>inflateInternal(inflater, R.layout.activity_property_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPropertyEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPropertyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must place it, for example with setContentView.
    return ViewDataBinding.<ActivityPropertyEditBinding>inflateInternal(inflater, R.layout.activity_property_edit, null, false, component);
  }

  public static ActivityPropertyEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPropertyEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_property_edit. The cast assumes the lookup for that
    // layout id yields a binding of this type.
    return (ActivityPropertyEditBinding)bind(component, view, R.layout.activity_property_edit);
  }
}
