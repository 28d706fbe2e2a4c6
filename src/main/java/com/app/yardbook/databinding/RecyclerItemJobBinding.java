/*
 * Exposes the recycler_item_job layout as typed view fields and holds the Job that a concrete
 * subclass pushes into those views. A caller gets an instance in one of two ways. The static
 * inflate overloads build a fresh view tree from the layout. The bind overloads wrap a view that
 * was already inflated from the same layout. After that, the caller shows a job by calling setJob,
 * and getJob reads back whatever was last set.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;
import com.bribedor.domain.job.Job;

public abstract class RecyclerItemJobBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView customerName;

  /**
   * A plain View rather than a TextView: the subclass hands it the job's status, not any text.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView startTime;

  /**
   * Backing field for the bindable job. Only setJob in the subclass writes it, and it stays null
   * until the first call.
   */
  @Bindable
  protected Job mJob;

  protected RecyclerItemJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, CardView cardView, TextView customerName, View indicator,
      ConstraintLayout layoutRoot, TextView name, TextView startTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.cardView = cardView;
    this.customerName = customerName;
    this.indicator = indicator;
    this.layoutRoot = layoutRoot;
    this.name = name;
    this.startTime = startTime;
  }

  /**
   * The subclass stores the job, marks the binding dirty and schedules a rebind, so the views
   * change in a later bind pass, not inside this call.
   */
  public abstract void setJob(@Nullable Job job);

  @Nullable
  public Job getJob() {
    return mJob;
  }

  @NonNull
  public static RecyclerItemJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters, as with
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemJobBinding>inflateInternal(inflater, R.layout.recycler_item_job, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root view is detached and gets no layout parameters
    // from a container.
    return ViewDataBinding.<RecyclerItemJobBinding>inflateInternal(inflater, R.layout.recycler_item_job, null, false, component);
  }

  public static RecyclerItemJobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemJobBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a recycler_item_job layout; the cast relies on the library
    // returning this binding type for that layout id.
    return (RecyclerItemJobBinding)bind(component, view, R.layout.recycler_item_job);
  }
}
