/*
 * Exposes the recycler_item_photo layout as an image view and a background view, and holds the
 * Photo that a concrete subclass loads into the image. A caller gets an instance through a static
 * inflate overload, or through bind on a view already inflated from that layout. The caller then
 * calls setPhoto.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;
import com.bribedor.domain.photo.Photo;

public abstract class RecyclerItemPhotoBinding extends ViewDataBinding {
  /**
   * Receives the photo's image through a binding adapter.
   */
  @NonNull
  public final ImageView imgProperty;

  /**
   * Held for direct access by callers; the subclass's bind pass never writes to it.
   */
  @NonNull
  public final View viewAddedBg;

  /**
   * Written only by setPhoto in the subclass; it is null until a photo is set.
   */
  @Bindable
  protected Photo mPhoto;

  protected RecyclerItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgProperty, View viewAddedBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProperty = imgProperty;
    this.viewAddedBg = viewAddedBg;
  }

  /**
   * The subclass stores the photo and schedules a rebind; the image loads in a later bind pass.
   */
  public abstract void setPhoto(@Nullable Photo photo);

  @Nullable
  public Photo getPhoto() {
    return mPhoto;
  }

  @NonNull
  public static RecyclerItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemPhotoBinding>inflateInternal(inflater, R.layout.recycler_item_photo, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<RecyclerItemPhotoBinding>inflateInternal(inflater, R.layout.recycler_item_photo, null, false, component);
  }

  public static RecyclerItemPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from recycler_item_photo.
    return (RecyclerItemPhotoBinding)bind(component, view, R.layout.recycler_item_photo);
  }
}
