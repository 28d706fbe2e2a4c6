/*
 * Builds the route feature's repositories by hand, one for routes and one for route stops. Each
 * joins a SQLite data source with cursor and ContentValues mappers, a Retrofit data source with an
 * entity mapper, and a network-state check. The view-model factory gets a route repository and the
 * event bus. Nothing is cached, so each call creates new objects.
 */
package com.app.yardbook.framework.route;

import android.content.Context;

import com.app.yardbook.Injection;
import com.app.yardbook.framework.route.network.RouteEntityMapper;
import com.app.yardbook.framework.route.network.RouteItemEntityMapper;
import com.app.yardbook.framework.route.network.RouteItemRetrofitDataSource;
import com.app.yardbook.framework.route.network.RouteRetrofitDataSource;
import com.app.yardbook.framework.route.persistence.RouteContentValuesMapper;
import com.app.yardbook.framework.route.persistence.RouteCursorMapper;
import com.app.yardbook.framework.route.persistence.RouteItemContentValuesMapper;
import com.app.yardbook.framework.route.persistence.RouteItemCursorMapper;
import com.app.yardbook.framework.route.persistence.RouteItemSQLDataSource;
import com.app.yardbook.framework.route.persistence.RouteSQLDataSource;
import com.app.yardbook.presentation.route.viewmodel.RouteViewModelFactory;
import com.bribedor.data.route.RouteItemRepository;
import com.bribedor.data.route.RouteItemRepositoryImpl;
import com.bribedor.data.route.RouteRepository;
import com.bribedor.data.route.RouteRepositoryImpl;

/**
 * Wiring for routes and their stops. Each call builds new repositories with their own data
 * sources.
 */
public final class RouteInjection {

    private RouteInjection() { }

    /**
     * Only the route repository goes into the factory; repositories for stops are obtained
     * separately through getRouteItemRepository.
     */
    public static RouteViewModelFactory getRouteViewModelFactory(Context context) {
        return new RouteViewModelFactory(getRouteRepository(context), Injection.provideEventBus());
    }

    /**
     * Routes are read from the routes table through RouteCursorMapper and from the server through
     * RouteEntityMapper.
     */
    public static RouteRepository getRouteRepository(Context context) {
        return new RouteRepositoryImpl(
                new RouteSQLDataSource(Injection.getSqLiteDatabase(),
                        new RouteCursorMapper(), new RouteContentValuesMapper()),
                new RouteRetrofitDataSource(Injection.getBribedorApi(), new RouteEntityMapper()),
                Injection.getNetworkStateProvider(context));
    }

    /**
     * Same structure as getRouteRepository, but for the routeItems table and the route_items
     * endpoint, whose activity_id the entity maps to the stop's job id.
     */
    public static RouteItemRepository getRouteItemRepository(Context context) {
        return new RouteItemRepositoryImpl(
                new RouteItemSQLDataSource(Injection.getSqLiteDatabase(),
                        new RouteItemCursorMapper(), new RouteItemContentValuesMapper()),
                new RouteItemRetrofitDataSource(Injection.getBribedorApi(), new RouteItemEntityMapper()),
                Injection.getNetworkStateProvider(context));
    }
}
