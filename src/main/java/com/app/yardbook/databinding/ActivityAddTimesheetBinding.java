package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;
import com.app.yardbook.presentation.timeclock.viewmodel.AddTimesheetViewModel;
import com.bribedor.domain.timeclock.Timesheet;

/**
 * Typed access to the views of activity_add_timesheet plus its two variables, Timesheet and
 * AddTimesheetViewModel. Subclasses implement the setters and decide which views refresh.
 */
public abstract class ActivityAddTimesheetBinding extends ViewDataBinding {
  @NonNull
  public final EditText editDate;

  @NonNull
  public final EditText editHours;

  @NonNull
  public final EditText editJob;

  @NonNull
  public final EditText editTaskName;

  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final TextView labelJob;

  @NonNull
  public final TextView labelTaskType;

  @Bindable
  protected Timesheet mTimesheet;

  @Bindable
  protected AddTimesheetViewModel mViewModel;

  protected ActivityAddTimesheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull EditText editDate, @NonNull EditText editHours, @NonNull EditText editJob,
      @NonNull EditText editTaskName, @NonNull ToolbarBinding includedToolbar,
      @NonNull TextView labelJob, @NonNull TextView labelTaskType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editDate = editDate;
    this.editHours = editHours;
    this.editJob = editJob;
    this.editTaskName = editTaskName;
    this.includedToolbar = includedToolbar;
    // Registers the included toolbar as a child binding so its pending work runs with this
    // binding's rebind and it follows the same lifecycle owner.
    setContainedBinding(this.includedToolbar);
    this.labelJob = labelJob;
    this.labelTaskType = labelTaskType;
  }

  /**
   * The timesheet's date, job and task name fill editDate, editJob and editTaskName. getTimesheet
   * only returns the last stored value.
   */
  public abstract void setTimesheet(@Nullable Timesheet timesheet);

  @Nullable
  public Timesheet getTimesheet() {
    return mTimesheet;
  }

  public abstract void setViewModel(@Nullable AddTimesheetViewModel viewModel);

  @Nullable
  public AddTimesheetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddTimesheetBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityAddTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if component is a DataBindingComponent or null. Otherwise a runtime
    // exception is thrown, as the comment above says.
    return ((ActivityAddTimesheetBinding)ViewDataBinding.<ActivityAddTimesheetBinding>inflateInternal(inflater, R.layout.activity_add_timesheet, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityAddTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityAddTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ((ActivityAddTimesheetBinding)ViewDataBinding.<ActivityAddTimesheetBinding>inflateInternal(inflater, R.layout.activity_add_timesheet, null, false, component));
  }

  public static ActivityAddTimesheetBinding bind(@NonNull View view) {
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
  public static ActivityAddTimesheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_add_timesheet for the cast to hold.
    return (ActivityAddTimesheetBinding)bind(component, view, R.layout.activity_add_timesheet);
  }
}
