/*
 * Feeds a list of properties into a RecyclerView through data-bound rows and turns taps into bus
 * events instead of callbacks. A tap on a row's image posts an image-click event with the image
 * view, property and position. A tap elsewhere on the row posts an item-click event with the row
 * view and property. Subscribers on the given bus handle both events.
 */
package com.app.yardbook.presentation.property;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.R;
import com.app.yardbook.databinding.RecyclerItemPropertyBinding;
import com.app.yardbook.presentation.property.event.PropertyItemClickEvent;
import com.app.yardbook.presentation.property.event.PropertyItemImageClickEvent;
import com.bribedor.domain.property.Property;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PropertyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Property> properties = new ArrayList<>();
    private EventBus eventBus;

    PropertyRecyclerViewAdapter(final EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Replaces the list reference and redraws every row. The list is not copied, so outside
     * changes to it show on the next bind.
     */
    public void setProperties(final List<Property> properties) {
        this.properties = properties;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Inflates through data binding, then reads the binding back from the root view so the
        // holder can keep it.
        final View view = DataBindingUtil.<RecyclerItemPropertyBinding>inflate(
                LayoutInflater.from(parent.getContext()), R.layout.recycler_item_property, parent, false)
                .getRoot();
        final RecyclerItemPropertyBinding binding = DataBindingUtil.getBinding(view);
        return new ViewHolder(binding, eventBus);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).bind(properties.get(position), position);
    }

    @Override
    public int getItemCount() {
        return properties.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerItemPropertyBinding binding;
        private EventBus eventBus;

        public ViewHolder(final RecyclerItemPropertyBinding binding, final EventBus eventBus) {
            super(binding.getRoot());
            this.binding = binding;
            this.eventBus = eventBus;
        }

        /**
         * Listeners are set again on every bind because holders are recycled. The captured
         * position is the one at bind time.
         */
        void bind(final Property property, final int position) {
            binding.setProperty(property);
            binding.image.setOnClickListener(v -> eventBus.post(new PropertyItemImageClickEvent(binding.image, property, position)));
            binding.getRoot().setOnClickListener(v -> eventBus.post(new PropertyItemClickEvent(v, property)));
        }
    }
}
