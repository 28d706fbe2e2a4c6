/*
 * Shows a list of routes, one data-bound row each, and reports a tap on a row by posting a
 * RouteItemClickEvent with that row's route on the bus given at construction. setRoutes swaps in a
 * whole new list and redraws every row; the adapter keeps no other state.
 */
package com.app.yardbook.presentation.route;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.R;
import com.app.yardbook.databinding.RecyclerItemRouteBinding;
import com.app.yardbook.presentation.route.event.RouteItemClickEvent;
import com.bribedor.domain.route.Route;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RouteRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Route> routes;
    private EventBus eventBus;

    RouteRecyclerViewAdapter(EventBus eventBus) {
        this.routes = new ArrayList<>();
        this.eventBus = eventBus;
    }

    /**
     * The list is kept as given, not copied, and must not be null because getItemCount calls size
     * on it; notifyDataSetChanged rebinds all rows.
     */
    public void setRoutes(List<Route> routes) {
        this.routes = routes;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItemRouteBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.recycler_item_route, parent, false);
        return new ViewHolder(binding, eventBus);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RouteRecyclerViewAdapter.ViewHolder) holder).bind(routes.get(position));
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter; it gets the bus it posts to at
     * creation.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerItemRouteBinding binding;
        private EventBus eventBus;

        public ViewHolder(RecyclerItemRouteBinding binding, EventBus eventBus) {
            super(binding.getRoot());
            this.binding = binding;
            this.eventBus = eventBus;
        }

        /**
         * The click listener is set again on every bind, so a recycled row posts the route it now
         * shows rather than the one it showed before.
         */
        void bind(Route route) {
            binding.setRoute(route);
            binding.getRoot().setOnClickListener(view -> eventBus.post(new RouteItemClickEvent(route)));
        }
    }
}
