/*
 * Builds RouteDialogViewModel with the route repository and event bus it was constructed with; a
 * request for any other class throws IllegalArgumentException.
 */
package com.app.yardbook.presentation.route.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bribedor.data.route.RouteRepository;

import org.greenrobot.eventbus.EventBus;

public class RouteViewModelFactory implements ViewModelProvider.Factory {
    private RouteRepository routeRepository;
    private EventBus eventBus;

    public RouteViewModelFactory(RouteRepository routeRepository, EventBus eventBus) {
        this.routeRepository = routeRepository;
        this.eventBus = eventBus;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Matches RouteDialogViewModel or any supertype of it.
        if (modelClass.isAssignableFrom(RouteDialogViewModel.class))
            return (T) new RouteDialogViewModel(routeRepository, eventBus);
        else
            throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
