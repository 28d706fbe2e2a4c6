package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;
import com.app.yardbook.presentation.beforeafter.viewmodel.BeforeAfterPhotoViewModel;

/**
 * Typed access to the views of activity_before_after_photo. The view model is the only bound
 * variable.
 */
public abstract class ActivityBeforeAfterPhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextView afterDescription;

  @NonNull
  public final TextView afterTitle;

  @NonNull
  public final Button btnAfterDescription;

  @NonNull
  public final Button btnBeforeDescription;

  @NonNull
  public final Button btnDrawAfter;

  @NonNull
  public final Button btnDrawBefore;

  @NonNull
  public final CardView cardViewAfter;

  @NonNull
  public final CardView cardViewBefore;

  @NonNull
  public final CheckBox chbIsPublic;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageAfter;

  @NonNull
  public final ImageView imageViewBefore;

  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView tvBeforeDescription;

  @NonNull
  public final TextView tvBeforeTitle;

  /**
   * Set through setViewModel. getViewModel returns the last stored value, or null before any set.
   */
  @Bindable
  protected BeforeAfterPhotoViewModel mViewModel;

  protected ActivityBeforeAfterPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull TextView afterDescription, @NonNull TextView afterTitle,
      @NonNull Button btnAfterDescription, @NonNull Button btnBeforeDescription,
      @NonNull Button btnDrawAfter, @NonNull Button btnDrawBefore, @NonNull CardView cardViewAfter,
      @NonNull CardView cardViewBefore, @NonNull CheckBox chbIsPublic, @NonNull EditText etName,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageAfter,
      @NonNull ImageView imageViewBefore, @NonNull ToolbarBinding includedToolbar,
      @NonNull TextView labelName, @NonNull TextView tvBeforeDescription,
      @NonNull TextView tvBeforeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterDescription = afterDescription;
    this.afterTitle = afterTitle;
    this.btnAfterDescription = btnAfterDescription;
    this.btnBeforeDescription = btnBeforeDescription;
    this.btnDrawAfter = btnDrawAfter;
    this.btnDrawBefore = btnDrawBefore;
    this.cardViewAfter = cardViewAfter;
    this.cardViewBefore = cardViewBefore;
    this.chbIsPublic = chbIsPublic;
    this.etName = etName;
    this.frameLayout = frameLayout;
    this.imageAfter = imageAfter;
    this.imageViewBefore = imageViewBefore;
    this.includedToolbar = includedToolbar;
    // Registers the included toolbar as a child binding so its pending work runs with this binding
    // and it follows the same lifecycle owner.
    setContainedBinding(this.includedToolbar);
    this.labelName = labelName;
    this.tvBeforeDescription = tvBeforeDescription;
    this.tvBeforeTitle = tvBeforeTitle;
  }

  /**
   * Implementations decide whether and when views refresh after the model changes.
   */
  public abstract void setViewModel(@Nullable BeforeAfterPhotoViewModel viewModel);

  @Nullable
  public BeforeAfterPhotoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBeforeAfterPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. The root and attachToRoot follow normal LayoutInflater
    // rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to apps that wouldn't
   * have data binding enabled. If the Object is not an instance of DataBindingComponent,
   * a runtime exception will occur.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup,
   * boolean, DataBindingComponent)}.
   */
  @Deprecated
  @NonNull
  public static ActivityBeforeAfterPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if component is a DataBindingComponent or null. Otherwise a runtime
    // exception is thrown.
    return ((ActivityBeforeAfterPhotoBinding)ViewDataBinding.<ActivityBeforeAfterPhotoBinding>inflateInternal(inflater, R.layout.activity_before_after_photo, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityBeforeAfterPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to apps that wouldn't
   * have data binding enabled. If the Object is not an instance of DataBindingComponent,
   * a runtime exception will occur.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup,
   * boolean, DataBindingComponent)}.
   */
  @Deprecated
  @NonNull
  public static ActivityBeforeAfterPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view before it
    // is shown.
    return ((ActivityBeforeAfterPhotoBinding)ViewDataBinding.<ActivityBeforeAfterPhotoBinding>inflateInternal(inflater, R.layout.activity_before_after_photo, null, false, component));
  }

  public static ActivityBeforeAfterPhotoBinding bind(@NonNull View view) {
    // Uses the same default component as inflate, so bound and inflated instances behave alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to apps that wouldn't
   * have data binding enabled. If the Object is not an instance of DataBindingComponent,
   * a runtime exception will occur.
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)}
   */
  @Deprecated
  public static ActivityBeforeAfterPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from activity_before_after_photo for the cast to hold.
    return (ActivityBeforeAfterPhotoBinding)bind(component, view, R.layout.activity_before_after_photo);
  }
}
