/*
 * Fetches routes from the remote Yardbook API and converts them into domain Route objects. query
 * is the only method that does anything. The map from a pagination map specification becomes the
 * request parameters. Every RouteEntity in the response passes through the injected mapper, and
 * the mapped routes are emitted together as one list.
 */
package com.app.yardbook.framework.route.network;

import com.app.yardbook.framework.route.RouteEntity;
import com.app.yardbook.framework.shared.network.PaginationMapSpecification;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.route.Route;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RouteRetrofitDataSource implements RemoteDataSource<Route> {
    private YardbookApi bribedorApi;
    private Mapper<RouteEntity, Route> mapper;

    public RouteRetrofitDataSource(YardbookApi bribedorApi, Mapper<RouteEntity, Route> mapper) {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    @Override
    public Single<Route> get(long id) {
        return null;
    }

    @Override
    public Observable<List<Route>> query(Specification specification) {
        // The type check runs when query is called, before any Observable exists. Callers must
        // therefore pass a PaginationMapSpecification, or the call throws right away.
        if (!(specification instanceof PaginationMapSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }
        // flatMap splits each response list into single entities, and map converts them. toList
        // then collects everything until the API stream completes and emits it as one list, which
        // is empty if the response was empty. Because of subscribeOn, the network call runs on the
        // io scheduler rather than the subscribing thread.
        return bribedorApi.getRoutes(((MapSpecification) specification).toMap())
                .flatMap(Observable::fromIterable)
                .map(mapper::map)
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Route> post(Specification specification) {
        return null;
    }

    @Override
    public Single<Route> put(Specification specification) {
        return null;
    }

    @Override
    public Completable delete(long id) {
        return null;
    }
}
