/*
 * Reads history items from the remote API. query turns a map specification into request parameters
 * and asks the API for deleted objects. Each returned HistoryItemEntity is mapped to a domain
 * HistoryItem through the injected mapper, and the results are emitted as one list. Only query
 * reaches the API.
 */
package com.app.yardbook.framework.sync;

import com.app.yardbook.framework.shared.network.YardbookApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.sync.HistoryItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class HistoryItemRetrofitDataSource implements RemoteDataSource<HistoryItem> {
    private YardbookApi bribedorApi;
    private Mapper<HistoryItemEntity, HistoryItem> mapper;

    public HistoryItemRetrofitDataSource(YardbookApi bribedorApi, Mapper<HistoryItemEntity, HistoryItem> mapper) {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    @Override
    public Single<HistoryItem> get(long id) {
        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Observable<List<HistoryItem>> query(Specification specification) {
        // Any specification other than a MapSpecification is rejected by throwing at the call
        // itself, before an Observable exists. The caller therefore gets the exception directly,
        // not through onError.
        if (!(specification instanceof MapSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }

        MapSpecification paginationMapSpecification = (MapSpecification) specification;
        // The API's stream of entity lists is flattened to single entities, each is mapped, and
        // then all are gathered back into one List. toList waits for the source to complete, so
        // several emitted lists yield one combined list, and an empty response yields an empty
        // list.
        return bribedorApi
                .getDeletedObjects(paginationMapSpecification.toMap())
                .flatMap(Observable::fromIterable)
                .map(mapper::map)
                .toList()
                .toObservable();
    }

    @Override
    public Single<HistoryItem> post(Specification specification) {
        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Single<HistoryItem> put(Specification specification) {
        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Completable delete(long id) {
        throw new RuntimeException("Not implemented yet");
    }
}
