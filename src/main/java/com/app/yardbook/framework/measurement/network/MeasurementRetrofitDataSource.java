/*
 * Fetches and posts measurements through the YardbookApi interface and turns each returned
 * MeasurementEntity into a domain Measurement with the injected mapper. A paged query sends the
 * specification's map as request parameters. It then flattens the returned lists, maps each entity
 * and gathers them back into one list, subscribed on the IO scheduler. Posting sends the post
 * specification's map and maps the single entity the server returns. Any other specification type
 * throws a RuntimeException as soon as the method is called, before a stream exists.
 */
package com.app.yardbook.framework.measurement.network;

import com.app.yardbook.framework.measurement.MeasurementEntity;
import com.app.yardbook.framework.shared.network.PaginationMapSpecification;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.measurement.PostMeasurementSpecification;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.measurement.Measurement;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Remote source for measurements backed by the Bribedor API. Only paged queries and posts go to
 * the network here.
 */
public class MeasurementRetrofitDataSource implements RemoteDataSource<Measurement> {
    private YardbookApi bribedorApi;
    private Mapper<MeasurementEntity, Measurement> mapper;

    public MeasurementRetrofitDataSource(YardbookApi bribedorApi, Mapper<MeasurementEntity, Measurement> mapper) {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    @Override
    public Single<Measurement> get(long id) {
        return null;
    }

    @Override
    public Observable<List<Measurement>> query(Specification specification) {
        Observable<List<Measurement>> observable;

        // The type check runs when query is called, not on subscription, so an unsupported
        // specification throws straight to the caller rather than arriving through onError.
        if (!(specification instanceof PaginationMapSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }

        MapSpecification mapSpecification = (MapSpecification) specification;

        // toList waits for the API stream to complete, so every list it emits is merged and
        // emitted once as a single list. An empty response still yields one empty list.
        // subscribeOn moves the request and the mapping onto the IO scheduler.
        observable = bribedorApi.getMeasurements(mapSpecification.toMap())
                .flatMap(Observable::fromIterable)
                .map(measurementEntity -> mapper.map(measurementEntity))
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io());

        return observable;
    }

    @Override
    public Single<Measurement> put(Specification specification) {
        return null;
    }

    @Override
    public Completable delete(long id) {
        return null;
    }

    @Override
    public Single<Measurement> post(Specification specification) {
        Single<Measurement> single;

        if (!(specification instanceof PostMeasurementSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }

        PostMeasurementSpecification postSpecification = (PostMeasurementSpecification) specification;

        // Mapping inside fromCallable turns a mapper exception into an onError on the returned
        // Single. Unlike query, no scheduler is set here, so the caller or the API call decides
        // the thread.
        single = bribedorApi.postMeasurement(postSpecification.toMap())
                .flatMap(measurementEntity -> Single.fromCallable(() -> mapper.map(measurementEntity)));

        return single;
    }
}
