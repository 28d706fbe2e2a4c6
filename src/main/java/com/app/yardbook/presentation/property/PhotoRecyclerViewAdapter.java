/*
 * Shows Photo items as data-bound rows and turns taps and long presses into EventBus posts.
 * setPhotos swaps the whole list and redraws every row. On every bind, each ViewHolder sets the
 * photo on its binding, shows an overlay only when the photo's Dirty state is ADDED, and attaches
 * fresh listeners. A tap posts the row position, while a long press posts the Photo itself.
 */
package com.app.yardbook.presentation.property;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.R;
import com.app.yardbook.databinding.RecyclerItemPhotoBinding;
import com.app.yardbook.presentation.property.event.PhotoItemClickEvent;
import com.app.yardbook.presentation.property.event.PhotoItemLongClickEvent;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.photo.Photo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A property's photos. A tap and a long press are posted to the EventBus rather than handled here.
 */
public class PhotoRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list starts empty so getItemCount is 0 before setPhotos, and setPhotos replaces the
     * reference without copying the list.
     */
    private List<Photo> photos = new ArrayList<>();
    private EventBus eventBus;

    PhotoRecyclerViewAdapter(final EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void setPhotos(final List<Photo> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final RecyclerItemPhotoBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.recycler_item_photo, parent, false);
        return new ViewHolder(binding, eventBus);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).bind(photos.get(position), position);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * The class is static, so holders keep no reference to the adapter and get the bus passed in
     * instead.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerItemPhotoBinding binding;
        private EventBus eventBus;

        ViewHolder(final RecyclerItemPhotoBinding binding, final EventBus eventBus) {
            super(binding.getRoot());
            this.binding = binding;
            this.eventBus = eventBus;
        }

        void bind(final Photo photo, final int position) {
            binding.setPhoto(photo);
            // A photo not yet on the server is veiled.
            binding.viewAddedBg.setVisibility(photo.getDirty() == Dirty.ADDED ? View.VISIBLE : View.GONE);
            // The listener captures the position at bind time and is replaced whenever the row is
            // rebound, so after setPhotos redraws, it matches the new list.
            binding.getRoot().setOnClickListener(v -> eventBus.post(new PhotoItemClickEvent(position)));
            binding.getRoot().setOnLongClickListener(v -> {
                // Returning true consumes the long press, so no tap is also delivered for it.
                eventBus.post(new PhotoItemLongClickEvent(photo));
                return true;
            });
        }
    }
}
