/*
 * Fetches, lists, creates and updates before/after photos through YardbookApi, and turns every
 * returned BeforeAfterPhotoEntity into a domain BeforeAfterPhoto with the injected mapper. Each
 * method picks its API call from the runtime type of the Specification it receives. For any other
 * type it throws a RuntimeException at call time, before any request is built. Single results are
 * mapped inside fromCallable, so a mapper exception reaches the subscriber as an error. The list
 * query flattens the response, maps each entity and gathers the results into one list on the io
 * scheduler.
 */
package com.app.yardbook.framework.beforeafter.network;

import com.app.yardbook.framework.beforeafter.BeforeAfterPhotoEntity;
import com.app.yardbook.framework.shared.network.PaginationMapSpecification;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.beforeafter.PostBeforeAfterPhotoSpecification;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BeforeAfterPhotoRetrofitDataSource implements RemoteDataSource<BeforeAfterPhoto>{
    private YardbookApi bribedorApi;
    private Mapper<BeforeAfterPhotoEntity, BeforeAfterPhoto> mapper;

    public BeforeAfterPhotoRetrofitDataSource(YardbookApi bribedorApi, Mapper<BeforeAfterPhotoEntity, BeforeAfterPhoto> mapper) {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    @Override
    public Single<BeforeAfterPhoto> get(long id) {
        return bribedorApi.getBeforeAfterPhoto(id)
                .flatMap(entity -> Single.fromCallable(() -> mapper.map(entity)));
    }

    @Override
    public Observable<List<BeforeAfterPhoto>> query(Specification specification) {
        // Only PaginationMapSpecification is accepted, but it is read through the MapSpecification
        // cast, and its toMap() result goes straight to the API call.
        if (specification instanceof PaginationMapSpecification) {
            // flatMap(fromIterable) splits each response list into entities and map converts them.
            // toList then waits for upstream completion and emits one list, for example a page of
            // 3 entities becomes one emission of 3 photos. An empty response yields an empty list.
            return bribedorApi.getBeforeAfterPhotos(((MapSpecification) specification).toMap())
                    .flatMap(Observable::fromIterable)
                    .map(entity -> mapper.map(entity))
                    .toList()
                    .toObservable()
                    .subscribeOn(Schedulers.io());
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Single<BeforeAfterPhoto> post(Specification specification) {
        // Any MapSpecification is accepted here, not only photo-specific ones.
        if (specification instanceof MapSpecification) {
            return bribedorApi.postBeforeAfterPhoto(((MapSpecification) specification).toMap())
                    .flatMap(entity -> Single.fromCallable(() -> mapper.map(entity)));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Single<BeforeAfterPhoto> put(Specification specification) {
        // put needs PostBeforeAfterPhotoSpecification because the target id comes from its photo.
        // getPhoto() must be non-null or this throws before the request is made.
        if (specification instanceof PostBeforeAfterPhotoSpecification) {
            return bribedorApi.putBeforeAfterPhoto(((PostBeforeAfterPhotoSpecification) specification).getPhoto().getId(),
                                                   ((PostBeforeAfterPhotoSpecification) specification).toMap())
                    .flatMap(entity -> Single.fromCallable(() -> mapper.map(entity)));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Completable delete(long id) {
        throw new RuntimeException("Not implemented yet");
    }
}
