/*
 * Shorter variant of the property list adapter: rows use a compact data-bound layout, and a tap
 * anywhere on a row posts one item-click event with the row view and property to the given bus.
 * This adapter never posts an image-click event.
 */
package com.app.yardbook.presentation.property;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.R;
import com.app.yardbook.databinding.RecyclerItemPropertyShortBinding;
import com.app.yardbook.presentation.property.event.PropertyItemClickEvent;
import com.bribedor.domain.property.Property;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PropertyShortRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Property> properties = new ArrayList<>();
    private EventBus eventBus;

    public PropertyShortRecyclerViewAdapter(final EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Swaps in the given list by reference and redraws all rows. An empty list shows no rows.
     */
    public void setProperties(final List<Property> properties) {
        this.properties = properties;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // The row is inflated through data binding, and its binding is fetched back from the root
        // for the holder to keep.
        final View view = DataBindingUtil.<RecyclerItemPropertyShortBinding>inflate(
                LayoutInflater.from(parent.getContext()), R.layout.recycler_item_property_short, parent, false)
                .getRoot();
        final RecyclerItemPropertyShortBinding binding = DataBindingUtil.getBinding(view);
        return new ViewHolder(binding, eventBus);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).bind(properties.get(position));
    }

    @Override
    public int getItemCount() {
        return properties.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerItemPropertyShortBinding binding;
        private EventBus eventBus;

        public ViewHolder(final RecyclerItemPropertyShortBinding binding, final EventBus eventBus) {
            super(binding.getRoot());
            this.binding = binding;
            this.eventBus = eventBus;
        }

        /**
         * Called on each bind, so the click listener is reset to the property this recycled holder
         * now shows.
         */
        public void bind(final Property property) {
            binding.setProperty(property);
            binding.getRoot().setOnClickListener(v -> eventBus.post(new PropertyItemClickEvent(v, property)));
        }
    }
}
