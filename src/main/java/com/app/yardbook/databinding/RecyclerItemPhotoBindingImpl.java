/*
 * Binds one photo tile. The constructor collects the root layout, the image and the background
 * view, then schedules a full first bind. setPhoto sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes and clears both bits under the instance lock, reads the photo's
 * attachmentLinkOriginal, and hands it to the setExpensePhoto adapter.
 */
package com.app.yardbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.yardbook.R;

public class RecyclerItemPhotoBindingImpl extends RecyclerItemPhotoBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// viewAddedBg has an id but no binding expression, so it is located by id into slot 2.
		sViewsWithIds.put(R.id.viewAddedBg, 2);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public RecyclerItemPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// Three slots: 0 is the root layout, 1 is the image and 2 is the background view.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private RecyclerItemPhotoBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[1]
				, (android.view.View) bindings[2]
				);
		this.imgProperty.setTag(null);
		mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		mboundView0.setTag(null);
		setRootTag(root);
		// Replaces the all-ones initial flags with 0x2, so the image is bound once the first pass
		// runs.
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
		// 6 is the binding id of the "photo" variable
		if (6 == variableId) {
			setPhoto((com.bribedor.domain.photo.Photo) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setPhoto(@Nullable com.bribedor.domain.photo.Photo Photo) {
		this.mPhoto = Photo;
		synchronized(this) {
			// OR keeps a pending invalidateAll bit, so one pass serves both.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(6);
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
			// Cleared inside the lock, so a setPhoto that arrives during the pass triggers another
			// one.
			mDirtyFlags = 0;
		}
		java.lang.String photoAttachmentLinkOriginal = null;
		com.bribedor.domain.photo.Photo photo = mPhoto;

		if ((dirtyFlags & 0x3L) != 0) {



				// The only value read from the photo; a null photo leaves the link null.
				if (photo != null) {
					// read photo.attachmentLinkOriginal
					photoAttachmentLinkOriginal = photo.getAttachmentLinkOriginal();
				}
		}
		// batch finished
		if ((dirtyFlags & 0x3L) != 0) {

			// With a null photo, the adapter receives a null link.
			com.app.yardbook.presentation.BindingAdapters.setExpensePhoto(this.imgProperty, photoAttachmentLinkOriginal);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
