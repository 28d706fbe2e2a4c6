/*
 * Declares typed handles on the property detail screen's views, including two nested bindings for
 * the included notes and toolbar layouts. It also holds the user, property and view model that the
 * layout's expressions read. A concrete subclass maps the inflated views, passes them to the
 * protected constructor, which stores them and links the nested bindings, and implements the three
 * abstract setters. The static inflate and bind overloads all end at ViewDataBinding with
 * R.layout.activity_property_detail, using DataBindingUtil's default component when none is given.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.R;
import com.app.yardbook.models.User;
import com.app.yardbook.presentation.property.viewmodel.PropertyDetailViewModel;
import com.bribedor.domain.property.Property;

/**
 * Base binding for activity_property_detail. It exposes every view with an id, plus three bindable
 * variables: the user, the property and the view model.
 */
public abstract class ActivityPropertyDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressLine;

  @NonNull
  public final Button btnAddMeasurement;

  @NonNull
  public final Button btnAddPhoto;

  @NonNull
  public final ImageButton btnCall;

  @NonNull
  public final Button btnSeeAllPhotos;

  @NonNull
  public final TextView cityStateZip;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerPhone;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameMap;

  /**
   * This is a binding, not a view; its own fields reach the views of the included notes layout.
   */
  @NonNull
  public final ViewNotesAttachmentsBinding includedNotes;

  /**
   * This is also a nested binding, here for the included toolbar layout.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final TextView labelCustomer;

  @NonNull
  public final TextView labelLawnSize;

  @NonNull
  public final TextView labelMeasurements;

  @NonNull
  public final TextView labelMulch;

  @NonNull
  public final TextView labelPMContact;

  @NonNull
  public final TextView labelPhotos;

  @NonNull
  public final TextView labelPriceCut;

  @NonNull
  public final TextView labelPropertyManager;

  @NonNull
  public final TextView labelPropertySize;

  @NonNull
  public final TextView labelPropertyType;

  @NonNull
  public final TextView lawnSize;

  @NonNull
  public final ConstraintLayout layoutCustomer;

  @NonNull
  public final TextView mulchQuantity;

  @NonNull
  public final TextView pmContact;

  @NonNull
  public final TextView priceCut;

  @NonNull
  public final ImageView primaryPhoto;

  @NonNull
  public final TextView propertyManager;

  @NonNull
  public final TextView propertySize;

  @NonNull
  public final TextView propertyType;

  @NonNull
  public final RecyclerView recyclerViewMeasurements;

  @NonNull
  public final RecyclerView recyclerViewPhotos;

  @NonNull
  public final FrameLayout scrim;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final View separator6;

  @Bindable
  protected User mUser;

  /**
   * Read by the layout's expressions once the subclass's setProperty has stored it.
   */
  @Bindable
  protected Property mProperty;

  /**
   * Stored by setViewModel; null until a view model has been stored.
   */
  @Bindable
  protected PropertyDetailViewModel mViewModel;

  /**
   * The views arrive in ASCII order of field name, for example labelPMContact before labelPhotos
   * because 'M' sorts before 'h'. Each view is stored unchanged, so the caller must cast it to the
   * declared type.
   */
  protected ActivityPropertyDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressLine,
      Button btnAddMeasurement,
      Button btnAddPhoto,
      ImageButton btnCall,
      Button btnSeeAllPhotos,
      TextView cityStateZip,
      TextView customerName,
      TextView customerPhone,
      FrameLayout frameLayout,
      FrameLayout frameMap,
      ViewNotesAttachmentsBinding includedNotes,
      ToolbarBinding includedToolbar,
      TextView labelCustomer,
      TextView labelLawnSize,
      TextView labelMeasurements,
      TextView labelMulch,
      TextView labelPMContact,
      TextView labelPhotos,
      TextView labelPriceCut,
      TextView labelPropertyManager,
      TextView labelPropertySize,
      TextView labelPropertyType,
      TextView lawnSize,
      ConstraintLayout layoutCustomer,
      TextView mulchQuantity,
      TextView pmContact,
      TextView priceCut,
      ImageView primaryPhoto,
      TextView propertyManager,
      TextView propertySize,
      TextView propertyType,
      RecyclerView recyclerViewMeasurements,
      RecyclerView recyclerViewPhotos,
      FrameLayout scrim,
      View separator1,
      View separator2,
      View separator3,
      View separator4,
      View separator5,
      View separator6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLine = addressLine;
    this.btnAddMeasurement = btnAddMeasurement;
    this.btnAddPhoto = btnAddPhoto;
    this.btnCall = btnCall;
    this.btnSeeAllPhotos = btnSeeAllPhotos;
    this.cityStateZip = cityStateZip;
    this.customerName = customerName;
    this.customerPhone = customerPhone;
    this.frameLayout = frameLayout;
    this.frameMap = frameMap;
    this.includedNotes = includedNotes;
    // Registers the notes binding as contained in this one, so a rebind it requests is routed
    // through this binding instead of running on its own.
    setContainedBinding(this.includedNotes);
    this.includedToolbar = includedToolbar;
    // Applies the same containment link to the toolbar binding.
    setContainedBinding(this.includedToolbar);
    this.labelCustomer = labelCustomer;
    this.labelLawnSize = labelLawnSize;
    this.labelMeasurements = labelMeasurements;
    this.labelMulch = labelMulch;
    this.labelPMContact = labelPMContact;
    this.labelPhotos = labelPhotos;
    this.labelPriceCut = labelPriceCut;
    this.labelPropertyManager = labelPropertyManager;
    this.labelPropertySize = labelPropertySize;
    this.labelPropertyType = labelPropertyType;
    this.lawnSize = lawnSize;
    this.layoutCustomer = layoutCustomer;
    this.mulchQuantity = mulchQuantity;
    this.pmContact = pmContact;
    this.priceCut = priceCut;
    this.primaryPhoto = primaryPhoto;
    this.propertyManager = propertyManager;
    this.propertySize = propertySize;
    this.propertyType = propertyType;
    this.recyclerViewMeasurements = recyclerViewMeasurements;
    this.recyclerViewPhotos = recyclerViewPhotos;
    this.scrim = scrim;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.separator6 = separator6;
  }

  /**
   * Declared without a body; storing the value and marking the dependent expressions dirty are
   * left to the subclass. Null is accepted.
   */
  public abstract void setUser(@Nullable User user);

  /**
   * Returns the last stored user, which is null if none has been stored.
   */
  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setProperty(@Nullable Property property);

  @Nullable
  public Property getProperty() {
    return mProperty;
  }

  public abstract void setViewModel(@Nullable PropertyDetailViewModel viewModel);

  @Nullable
  public PropertyDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * For example, inflate(inflater, parent, false) ends in inflateInternal with this layout,
   * parent, false and the default component.
   */
  @NonNull
  public static ActivityPropertyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPropertyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPropertyDetailBinding>inflateInternal(inflater, R.layout.activity_property_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the one-argument call becomes inflateInternal(inflater, layout, null,
   * false, default component), so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityPropertyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPropertyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPropertyDetailBinding>inflateInternal(inflater, R.layout.activity_property_detail, null, false, component);
  }

  public static ActivityPropertyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPropertyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by layout id, so view must be the root of an
    // activity_property_detail tree.
    return (ActivityPropertyDetailBinding)bind(component, view, R.layout.activity_property_detail);
  }
}
