/*
 * Fills one note row with its text, its author and its update time. The constructor collects the
 * views and schedules a full first bind. setNote sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes and clears both bits under the instance lock, then reads the note's user
 * name, text and updatedAt. It writes them through the text and date adapters and sets the user
 * name's visibility. A null note yields empty texts, a null date and an invisible user name.
 */
package com.app.yardbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerItemNoteBindingImpl extends RecyclerItemNoteBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public RecyclerItemNoteBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// Four slots: 0 is the root layout, 1 is the text, 2 is the date and 3 is the user name,
		// matching the casts below.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private RecyclerItemNoteBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[1]
				, (android.widget.TextView) bindings[3]
				);
		this.date.setTag(null);
		mboundView0 = (android.widget.LinearLayout) bindings[0];
		mboundView0.setTag(null);
		this.text.setTag(null);
		this.userName.setTag(null);
		setRootTag(root);
		// Runs after the field initializer, replacing the all-ones flags with 0x2 and scheduling
		// the first bind.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 1 is the binding id of the "note" variable
		if (1 == variableId) {
			setNote((com.bribedor.domain.note.Note) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setNote(@Nullable com.bribedor.domain.note.Note Note) {
		this.mNote = Note;
		synchronized(this) {
			// OR keeps a pending invalidateAll bit, so both are served by one pass.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Cleared inside the lock, so a setNote that arrives during the pass triggers another
			// one.
			mDirtyFlags = 0;
		}
		java.lang.String noteUserName = null;
		java.lang.String noteText = null;
		boolean textUtilsIsEmptyNoteUserName = false;
		com.bribedor.domain.note.Note note = mNote;
		// updatedAt is a Joda DateTime and is formatted only by BindingAdapters.setNoteDate.
		org.joda.time.DateTime noteUpdatedAt = null;
		int noteUserNameVisibility = 0;

		if ((dirtyFlags & 0x3L) != 0) {



				// A null note leaves all three values null, which makes
				// textUtilsIsEmptyNoteUserName true.
				if (note != null) {
					// read note.userName
					noteUserName = note.getUserName();
					// read note.text
					noteText = note.getText();
					// read note.updatedAt
					noteUpdatedAt = note.getUpdatedAt();
				}


				// read TextUtils.isEmpty(note.userName)
				textUtilsIsEmptyNoteUserName = android.text.TextUtils.isEmpty(noteUserName);
			if((dirtyFlags & 0x3L) != 0) {
				if(textUtilsIsEmptyNoteUserName) {
						dirtyFlags |= 0x8L;
				}
				else {
						dirtyFlags |= 0x4L;
				}
			}


			// the user name keeps its space but is hidden when empty
			noteUserNameVisibility = ((textUtilsIsEmptyNoteUserName) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
		}
		// batch finished
		if ((dirtyFlags & 0x3L) != 0) {

			com.app.yardbook.presentation.BindingAdapters.setNoteDate(this.date, noteUpdatedAt);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, noteText);
			// The user name text is set even when it is empty; only its visibility hides it.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, noteUserName);
			// For example, a user name of "" or null gives INVISIBLE, so the row keeps its layout,
			// while "Ann" gives VISIBLE.
			this.userName.setVisibility(noteUserNameVisibility);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
