/*
 * Declares the image-editor layout's view handles and a BitmapDrawerViewModel slot, with static
 * factories that inflate or bind R.layout.fragment_image_editor. Every view field is final and set
 * once in the constructor, so each keeps pointing at the same view for the binding's life. The
 * factories without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated overloads. Those overloads call inflateInternal or bind with the layout id. A
 * subclass supplies setViewModel and decides what storing a model does.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;
import com.app.yardbook.presentation.bitmapdrawer.viewmodel.BitmapDrawerViewModel;
import com.app.yardbook.views.GraphicView;

public abstract class FragmentImageEditorBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBrushOrZoom;

  @NonNull
  public final ImageButton btnChooseColor;

  @NonNull
  public final ImageButton btnClearPage;

  @NonNull
  public final ImageButton btnLineThickness;

  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final FrameLayout frameLayoutPalette;

  @NonNull
  public final GraphicView graphicView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Written only through a subclass's setViewModel; getViewModel returns null until a model is
   * set.
   */
  @Bindable
  protected BitmapDrawerViewModel mViewModel;

  /**
   * _localFieldCount tells the superclass how many observed fields the subclass tracks; the view
   * arguments arrive already cast from the subclass's slot array.
   */
  protected FragmentImageEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBrushOrZoom, ImageButton btnChooseColor, ImageButton btnClearPage,
      ImageButton btnLineThickness, ConstraintLayout buttons, FrameLayout frameLayoutPalette,
      GraphicView graphicView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBrushOrZoom = btnBrushOrZoom;
    this.btnChooseColor = btnChooseColor;
    this.btnClearPage = btnClearPage;
    this.btnLineThickness = btnLineThickness;
    this.buttons = buttons;
    this.frameLayoutPalette = frameLayoutPalette;
    this.graphicView = graphicView;
    this.progressBar = progressBar;
  }

  /**
   * Left abstract so each implementation chooses whether a new model marks bindings dirty.
   */
  public abstract void setViewModel(@Nullable BitmapDrawerViewModel viewModel);

  @Nullable
  public BitmapDrawerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentImageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout parameters and the root stays
    // detached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is what pairs this class with one layout; the generic call fixes the result
    // type.
    return ViewDataBinding.<FragmentImageEditorBinding>inflateInternal(inflater, R.layout.fragment_image_editor, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentImageEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, matching the parentless one-argument form.
    return ViewDataBinding.<FragmentImageEditorBinding>inflateInternal(inflater, R.layout.fragment_image_editor, null, false, component);
  }

  @NonNull
  public static FragmentImageEditorBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImageEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view's tree was inflated from fragment_image_editor.
    return (FragmentImageEditorBinding)bind(component, view, R.layout.fragment_image_editor);
  }
}
