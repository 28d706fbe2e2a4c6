/*
 * Declares the view handles and the photo variable for a before/after photo row, plus static
 * factories that inflate its layout or attach to an existing view. The non-deprecated inflate
 * overloads and bind pass the library's default component on to their deprecated counterparts.
 * Those counterparts do the actual work through inflateInternal or the base bind, keyed by the
 * recycler_item_before_after_photo layout. A concrete subclass supplies setPhoto and writes the
 * photo into the views.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

public abstract class RecyclerItemBeforeAfterPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewAfter;

  @NonNull
  public final ImageView imageViewBefore;

  @NonNull
  public final TextView tvBeforeAfterName;

  /**
   * Written only by the subclass's setPhoto, and null until that is first called.
   */
  @Bindable
  protected BeforeAfterPhoto mPhoto;

  /**
   * The views arrive already resolved from the layout; the local field count goes straight to the
   * base class.
   */
  protected RecyclerItemBeforeAfterPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewAfter, ImageView imageViewBefore,
      TextView tvBeforeAfterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewAfter = imageViewAfter;
    this.imageViewBefore = imageViewBefore;
    this.tvBeforeAfterName = tvBeforeAfterName;
  }

  public abstract void setPhoto(@Nullable BeforeAfterPhoto photo);

  @Nullable
  public BeforeAfterPhoto getPhoto() {
    return mPhoto;
  }

  @NonNull
  public static RecyclerItemBeforeAfterPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemBeforeAfterPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, a given root only
    // supplies layout parameters.
    return ViewDataBinding.<RecyclerItemBeforeAfterPhotoBinding>inflateInternal(inflater, R.layout.recycler_item_before_after_photo, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemBeforeAfterPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemBeforeAfterPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<RecyclerItemBeforeAfterPhotoBinding>inflateInternal(inflater, R.layout.recycler_item_before_after_photo, null, false, component);
  }

  public static RecyclerItemBeforeAfterPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemBeforeAfterPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the before/after photo layout.
    return (RecyclerItemBeforeAfterPhotoBinding)bind(component, view, R.layout.recycler_item_before_after_photo);
  }
}
