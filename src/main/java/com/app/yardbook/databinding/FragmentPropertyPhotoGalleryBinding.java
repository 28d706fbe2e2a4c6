/*
 * Typed holder for the gallery layout's two views, a ViewPager and a CirclePageIndicator. Static
 * entry points inflate fragment_property_photo_gallery or bind to a view already inflated from it.
 * The overloads that take no component use DataBindingUtil's default component and forward to the
 * deprecated overloads. Those pass the layout id to ViewDataBinding to create the concrete
 * binding.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.yardbook.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Holds the views of fragment_property_photo_gallery. None of them carries a bound variable.
 */
public abstract class FragmentPropertyPhotoGalleryBinding extends ViewDataBinding {
  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views are passed in already found, indicator before viewPager; the subclass must keep that
   * order because the two types differ only by position in the call.
   */
  protected FragmentPropertyPhotoGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CirclePageIndicator indicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPropertyPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropertyPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout parameters for the
    // gallery's unattached root view.
    return ViewDataBinding.<FragmentPropertyPhotoGalleryBinding>inflateInternal(inflater, R.layout.fragment_property_photo_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPropertyPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropertyPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout's root parameters are not resolved against any container.
    return ViewDataBinding.<FragmentPropertyPhotoGalleryBinding>inflateInternal(inflater, R.layout.fragment_property_photo_gallery, null, false, component);
  }

  public static FragmentPropertyPhotoGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPropertyPhotoGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_property_photo_gallery layout; otherwise the cast to
    // this type cannot hold.
    return (FragmentPropertyPhotoGalleryBinding)bind(component, view, R.layout.fragment_property_photo_gallery);
  }
}
