/*
 * Loads route items from the remote Yardbook API and turns them into domain RouteItem objects.
 * Only query does work. It sends the request parameters taken from a pagination map specification,
 * takes the list of entities in the response apart, maps each one through the injected mapper and
 * gathers the results back into a single list.
 */
package com.app.yardbook.framework.route.network;

import com.app.yardbook.framework.route.RouteItemEntity;
import com.app.yardbook.framework.shared.network.PaginationMapSpecification;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.route.RouteItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RouteItemRetrofitDataSource implements RemoteDataSource<RouteItem> {
    private YardbookApi bribedorApi;
    private Mapper<RouteItemEntity, RouteItem> mapper;

    public RouteItemRetrofitDataSource(YardbookApi bribedorApi, Mapper<RouteItemEntity, RouteItem> mapper) {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    @Override
    public Single<RouteItem> get(long id) {
        return null;
    }

    @Override
    public Observable<List<RouteItem>> query(Specification specification) {
        // Only a PaginationMapSpecification is accepted here. Any other specification throws at
        // the moment query is called, not later when the result is subscribed to.
        if (!(specification instanceof PaginationMapSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }
        // The API emits lists of entities. flatMap emits them one at a time, map converts each,
        // and toList waits for the API stream to complete before emitting one combined list, so
        // two emitted pages of 20 become one list of 40 and an empty response becomes an empty
        // list. subscribeOn moves the request onto the io scheduler.
        return bribedorApi.getRouteItems(((MapSpecification) specification).toMap())
                .flatMap(Observable::fromIterable)
                .map(mapper::map)
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<RouteItem> post(Specification specification) {
        return null;
    }

    @Override
    public Single<RouteItem> put(Specification specification) {
        return null;
    }

    @Override
    public Completable delete(long id) {
        return null;
    }
}
