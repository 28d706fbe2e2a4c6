/*
 * Lists notes in a RecyclerView with two row layouts, chosen by whether a note has an attachment
 * link. Row clicks and long clicks are not handled here but posted to the shared EventBus with the
 * view and the note. An attachment row shows an image preview loaded through Glide when its file
 * extension is in the image format list. When that load fails with a 403, the row posts
 * ReloadAttachmentEvent, and the owner can then replace the note through updateItem.
 */
package com.app.yardbook.presentation.note;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.R;
import com.app.yardbook.consts.Consts;
import com.app.yardbook.databinding.RecyclerItemAttachmentBinding;
import com.app.yardbook.databinding.RecyclerItemNoteBinding;
import com.app.yardbook.presentation.note.event.AttachmentItemLongClickEvent;
import com.app.yardbook.presentation.note.event.NoteItemClickEvent;
import com.app.yardbook.presentation.note.event.NoteItemLongClickEvent;
import com.app.yardbook.presentation.note.event.ReloadAttachmentEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bribedor.domain.note.Note;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NoteRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_TEXT_NOTE = 1;
    private static final int VIEW_TYPE_ATTACHMENT_NOTE = 2;

    private List<Note> notes = new ArrayList<>();
    private EventBus eventBus;

    public NoteRecyclerViewAdapter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Keeps the given list itself, so later updateItem calls write into the caller's list; every
     * row is redrawn.
     */
    public void setNotes(List<Note> notes) {
        this.notes = notes;
        notifyDataSetChanged();
    }

    /**
     * Replaces one note and rebinds only that row; position must lie within the current list.
     */
    public void updateItem(int position, Note note) {
        notes.set(position, note);
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than the text type gets the attachment layout.
        if (viewType == VIEW_TYPE_TEXT_NOTE) {
            RecyclerItemNoteBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_item_note, parent, false);
            return new NoteViewHolder(binding, eventBus);
        } else {
            RecyclerItemAttachmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_item_attachment, parent, false);
            return new AttachmentViewHolder(binding, eventBus);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_TEXT_NOTE) {
            NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
            noteViewHolder.bind(notes.get(position));
        } else {
            AttachmentViewHolder attachmentViewHolder = (AttachmentViewHolder) holder;
            attachmentViewHolder.bind(notes.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    public int getItemViewType(int position) {
        final String attachmentLink = notes.get(position).getAttachmentLink();
        return TextUtils.isEmpty(attachmentLink) ? VIEW_TYPE_TEXT_NOTE : VIEW_TYPE_ATTACHMENT_NOTE;
    }

    private static class NoteViewHolder extends RecyclerView.ViewHolder {
        private RecyclerItemNoteBinding binding;
        private EventBus eventBus;

        NoteViewHolder(RecyclerItemNoteBinding binding, EventBus eventBus) {
            super(binding.getRoot());
            this.binding = binding;
            this.eventBus = eventBus;
        }

        /**
         * Listeners are reassigned on each bind so a recycled row reports the note it now shows.
         */
        void bind(Note note) {
            binding.setNote(note);
            binding.getRoot().setOnClickListener(v -> eventBus.post(new NoteItemClickEvent(v, note)));
            binding.getRoot().setOnLongClickListener(v -> {
                eventBus.post(new NoteItemLongClickEvent(v, note));
                return true;
            });
        }
    }

    private static class AttachmentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Held weakly, so every use goes through getBinding and has to cope with null.
         */
        private WeakReference<RecyclerItemAttachmentBinding> weakBinding;
        private EventBus eventBus;
        /**
         * The pending preview request, kept so it can be cancelled when the row is rebound.
         */
        private SimpleTarget<Bitmap> previewTarget;

        AttachmentViewHolder(RecyclerItemAttachmentBinding binding, EventBus eventBus) {
            super(binding.getRoot());
            this.weakBinding = new WeakReference<>(binding);
            this.eventBus = eventBus;
        }

        void bind(Note note) {
            RecyclerItemAttachmentBinding binding = getBinding();
            if (binding != null) {
                binding.setNote(note);
                binding.getRoot().setOnLongClickListener(v -> {
                    eventBus.post(new AttachmentItemLongClickEvent(v, note));
                    return true;
                });

                // Cancels the previous image request so a late result for an earlier note cannot
                // land in this recycled row, then hides and empties the preview until the new load
                // finishes.
                if (previewTarget != null) {
                    Glide.clear(previewTarget);
                    previewTarget = null;
                }
                binding.progressBar.setVisibility(View.GONE);
                binding.preview.setVisibility(View.GONE);
                binding.preview.setImageBitmap(null);
                String fileName = note.getAttachmentFileName();
                // The extension is the text after the last dot, compared in lower case: "site.PNG"
                // gives "png", which is then looked up in Consts.IMAGE_FILE_FORMATS; a name
                // without a dot gets no preview.
                int index = fileName.lastIndexOf('.');
                if (index > -1) {
                    String ext = fileName.substring(index + 1);
                    if (Consts.IMAGE_FILE_FORMATS.contains(ext.toLowerCase())) {
                        loadImage(note);
                    }
                }
            }
        }

        /**
         * Only called from bind after the binding was found non-null, so it is not checked again
         * here.
         */
        private void loadImage(Note note) {
            RecyclerItemAttachmentBinding binding = getBinding();
            binding.progressBar.setVisibility(View.VISIBLE);
            // Glide caches the decoded result on disk and shows no error drawable; the progress
            // bar stays visible until a callback hides it.
            previewTarget = Glide.with(binding.getRoot().getContext()).load(note.getAttachmentLink())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(null)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            // Read again through the weak reference because the binding may have
                            // been released before the bitmap arrives.
                            if (getBinding() != null) {
                                getBinding().progressBar.setVisibility(View.GONE);
                                getBinding().preview.setVisibility(View.VISIBLE);
                                getBinding().preview.setImageBitmap(bitmap);
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            // a 403 means the attachment link has expired and must be fetched again
                            if (e != null && e.getMessage() != null && e.getMessage().contains("403")) {
                                // Sends the note id and this holder's current position so the
                                // owner can fetch the link again and refresh the row; the progress
                                // bar stays visible meanwhile.
                                eventBus.post(new ReloadAttachmentEvent(note.getId(), getAdapterPosition()));
                            } else if (getBinding() != null) {
                                getBinding().progressBar.setVisibility(View.GONE);
                            }
                        }
                    });
        }

        private RecyclerItemAttachmentBinding getBinding() {
            return weakBinding.get();
        }
    }
}
