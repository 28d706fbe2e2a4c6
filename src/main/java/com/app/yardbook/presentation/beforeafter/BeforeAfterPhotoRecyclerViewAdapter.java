package com.app.yardbook.presentation.beforeafter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.R;
import com.app.yardbook.databinding.RecyclerItemBeforeAfterPhotoBinding;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a job's before/after photo sets: the name and the two images. A tap opens the set; a
 * 403 while loading an image means its link expired and the set is fetched again.
 */
public class BeforeAfterPhotoRecyclerViewAdapter extends RecyclerView.Adapter<BeforeAfterPhotoRecyclerViewAdapter.ViewHolder> {

    private final Callback callback;
    private List<BeforeAfterPhoto> photos = new ArrayList<>();

    public BeforeAfterPhotoRecyclerViewAdapter(Callback callback) {
        this.callback = callback;
    }

    public void setPhotos(List<BeforeAfterPhoto> photos) {
        this.photos = photos == null ? new ArrayList<>() : photos;
        notifyDataSetChanged();
    }

    public void updateItem(int position, BeforeAfterPhoto photo) {
        if (position >= 0 && position < photos.size()) {
            photos.set(position, photo);
            notifyItemChanged(position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItemBeforeAfterPhotoBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.recycler_item_before_after_photo, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(photos.get(position));
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerItemBeforeAfterPhotoBinding binding;

        ViewHolder(RecyclerItemBeforeAfterPhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(BeforeAfterPhoto photo) {
            binding.setPhoto(photo);
            binding.executePendingBindings();
            binding.getRoot().setOnClickListener(v -> callback.onPhotoClicked(photo));
            loadImage(photo, photo.getBeforePhotoLink(), binding.imageViewBefore);
            loadImage(photo, photo.getAfterPhotoLink(), binding.imageViewAfter);
        }

        private void loadImage(BeforeAfterPhoto photo, String link, ImageView imageView) {
            if (TextUtils.isEmpty(link)) {
                imageView.setImageDrawable(null);
                return;
            }
            Glide.with(imageView.getContext()).load(link).into(new GlideDrawableImageViewTarget(imageView) {
                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    if (e != null && e.getMessage() != null && e.getMessage().contains("403")) {
                        callback.onPhotoLinkExpired(photo.getId(), getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface Callback {
        void onPhotoClicked(BeforeAfterPhoto photo);

        void onPhotoLinkExpired(long photoId, int position);
    }
}
