/*
 * Gives typed access to the time sheet options screen's views: four task buttons in a table, a
 * task options area with label and value texts, a jobs list with a progress bar and an empty-state
 * text, and the shared toolbar. The layout declares no variables, so the binding only hands views
 * to the caller, and all texts, clicks, visibility and list contents must be set in code. Every
 * inflate and bind factory resolves R.layout.activity_time_sheet_options. They differ only in the
 * parent, whether the tree is attached, and which DataBindingUtil component they pass.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.R;

public abstract class ActivityTimeSheetOptionsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBreak;

  @NonNull
  public final Button btnDriving;

  @NonNull
  public final Button btnGeneral;

  @NonNull
  public final Button btnLunch;

  /**
   * Binding of the included toolbar layout rather than a plain View. Its views are reached through
   * this object.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final TableLayout layoutButtonsTaskOptions;

  @NonNull
  public final LinearLayout layoutDialogTaskOptions;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The binding supplies only the view; the caller must attach a layout manager and adapter before
   * any jobs appear.
   */
  @NonNull
  public final RecyclerView recyclerViewJobs;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvJobs;

  @NonNull
  public final TextView tvNoTimeSheets;

  @NonNull
  public final TextView tvTaskOption;

  @NonNull
  public final TextView tvTaskOptionsLabel;

  /**
   * The subclass passes 1 as _localFieldCount, for the toolbar binding, the only object it
   * observes.
   */
  protected ActivityTimeSheetOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBreak, Button btnDriving, Button btnGeneral, Button btnLunch,
      ToolbarBinding includedToolbar, TableLayout layoutButtonsTaskOptions,
      LinearLayout layoutDialogTaskOptions, ProgressBar progressBar, RecyclerView recyclerViewJobs,
      View separator, TextView tvJobs, TextView tvNoTimeSheets, TextView tvTaskOption,
      TextView tvTaskOptionsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBreak = btnBreak;
    this.btnDriving = btnDriving;
    this.btnGeneral = btnGeneral;
    this.btnLunch = btnLunch;
    this.includedToolbar = includedToolbar;
    // Links the toolbar binding to this one as its container, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.includedToolbar);
    this.layoutButtonsTaskOptions = layoutButtonsTaskOptions;
    this.layoutDialogTaskOptions = layoutDialogTaskOptions;
    this.progressBar = progressBar;
    this.recyclerViewJobs = recyclerViewJobs;
    this.separator = separator;
    this.tvJobs = tvJobs;
    this.tvNoTimeSheets = tvNoTimeSheets;
    this.tvTaskOption = tvTaskOption;
    this.tvTaskOptionsLabel = tvTaskOptionsLabel;
  }

  @NonNull
  public static ActivityTimeSheetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimeSheetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root immediately or only uses
    // root for layout parameters.
    return ViewDataBinding.<ActivityTimeSheetOptionsBinding>inflateInternal(inflater, R.layout.activity_time_sheet_options, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimeSheetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimeSheetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root, for example with
    // setContentView.
    return ViewDataBinding.<ActivityTimeSheetOptionsBinding>inflateInternal(inflater, R.layout.activity_time_sheet_options, null, false, component);
  }

  public static ActivityTimeSheetOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimeSheetOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_time_sheet_options, or the cast to this binding type fails.
    return (ActivityTimeSheetOptionsBinding)bind(component, view, R.layout.activity_time_sheet_options);
  }
}
