/*
 * Exposes the recycler_item_note layout as three typed text views and holds the Note that a
 * concrete subclass renders into them. A caller gets an instance through a static inflate overload
 * or through bind on an existing view of that layout. The caller then calls setNote to fill the
 * row.
 */
package com.app.yardbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;
import com.bribedor.domain.note.Note;

public abstract class RecyclerItemNoteBinding extends ViewDataBinding {
  /**
   * Shows the note's update time, formatted by a binding adapter.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView text;

  /**
   * Shows the author's name; the subclass makes it invisible when the name is empty.
   */
  @NonNull
  public final TextView userName;

  /**
   * Written only by setNote in the subclass; it is null until a note is set.
   */
  @Bindable
  protected Note mNote;

  protected RecyclerItemNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView text, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.text = text;
    this.userName = userName;
  }

  /**
   * The subclass marks the binding dirty and schedules a rebind, so the views change in a later
   * bind pass.
   */
  public abstract void setNote(@Nullable Note note);

  @Nullable
  public Note getNote() {
    return mNote;
  }

  @NonNull
  public static RecyclerItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemNoteBinding>inflateInternal(inflater, R.layout.recycler_item_note, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<RecyclerItemNoteBinding>inflateInternal(inflater, R.layout.recycler_item_note, null, false, component);
  }

  public static RecyclerItemNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from recycler_item_note for the cast to hold.
    return (RecyclerItemNoteBinding)bind(component, view, R.layout.recycler_item_note);
  }
}
