/*
 * Gives typed access to a layout holding the shared toolbar and a FrameLayout container whose
 * content the caller supplies. The layout declares no variables, and the toolbar binding is linked
 * as a contained binding so it refreshes with this one. Each inflate and bind factory resolves
 * R.layout.activity_toolbar_and_frame_layout and differs only in parent, attachment and component.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

public abstract class ActivityToolbarAndFrameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ToolbarBinding includedToolbar;

  protected ActivityToolbarAndFrameLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ToolbarBinding includedToolbar) {
    // _localFieldCount sizes the base class's table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.includedToolbar = includedToolbar;
    // Links the toolbar binding to this one as its container, so the toolbar's rebind requests are
    // routed through this binding.
    setContainedBinding(this.includedToolbar);
  }

  @NonNull
  public static ActivityToolbarAndFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolbarAndFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityToolbarAndFrameLayoutBinding>inflateInternal(inflater, R.layout.activity_toolbar_and_frame_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToolbarAndFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolbarAndFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving the caller to place the returned root.
    return ViewDataBinding.<ActivityToolbarAndFrameLayoutBinding>inflateInternal(inflater, R.layout.activity_toolbar_and_frame_layout, null, false, component);
  }

  public static ActivityToolbarAndFrameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolbarAndFrameLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails at the cast unless the view was inflated from activity_toolbar_and_frame_layout.
    return (ActivityToolbarAndFrameLayoutBinding)bind(component, view, R.layout.activity_toolbar_and_frame_layout);
  }
}
