/*
 * Connects the photo repository contract to the remote API. Each method checks the runtime type of
 * the Specification it is given, turns a matching one into a key-value map and passes that map to
 * the injected API object. Every returned PhotoEntity is converted to a domain Photo through the
 * mapper. A specification of any other type makes the method throw a RuntimeException immediately,
 * at call time, rather than emitting an error through the returned stream.
 */
package com.app.yardbook.framework.photo.network;

import com.app.yardbook.framework.photo.PhotoEntity;
import com.app.yardbook.framework.shared.network.PaginationMapSpecification;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.photo.PostPhotoSpecification;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.photo.Photo;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PhotoRetrofitDataSource implements RemoteDataSource<Photo> {

    private YardbookApi bribedorApi;
    private Mapper<PhotoEntity, Photo> mapper;

    public PhotoRetrofitDataSource(YardbookApi bribedorApi, Mapper<PhotoEntity, Photo> mapper) {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    @Override
    public Observable<List<Photo>> query(Specification specification) {
        if (specification instanceof PaginationMapSpecification) {
            MapSpecification mapSpecification = (MapSpecification) specification;
            // The API returns a whole page as one list. It is flattened so the mapper sees one
            // entity at a time, then collected back into a single list that is emitted once. The
            // work is subscribed on the RxJava io scheduler.
            return bribedorApi
                    .getPhotos(mapSpecification.toMap())
                    .flatMap(Observable::fromIterable)
                    .map(entity -> mapper.map(entity))
                    .toList()
                    .toObservable()
                    .subscribeOn(Schedulers.io());
        } else {
            // Because this is thrown before any Observable exists, the caller gets the exception
            // directly and not through onError.
            throw new RuntimeException(Specification.class.getSimpleName() + " not implemented yet");
        }
    }

    @Override
    public Single<Photo> get(long id) {
        return null;
    }

    @Override
    public Single<Photo> post(Specification specification) {
        if (specification instanceof PostPhotoSpecification) {
            MapSpecification mapSpecification = (MapSpecification) specification;
            // Mapping inside Single.fromCallable means an exception thrown by mapper.map reaches
            // the subscriber as an onError of the returned Single.
            return bribedorApi
                    .postPhoto(mapSpecification.toMap())
                    .flatMap(photoEntity -> Single.fromCallable(() -> mapper.map(photoEntity)));
        } else {
            throw new RuntimeException(Specification.class.getSimpleName() + " not implemented yet");
        }
    }

    @Override
    public Single<Photo> put(Specification specification) {
        if (specification instanceof PostPhotoSpecification) {
            PostPhotoSpecification postPhotoSpecification = (PostPhotoSpecification) specification;
            // This uses the same specification type as post. The photo's id selects the resource
            // to change and toMap supplies the fields.
            return bribedorApi
                    .putPhoto(postPhotoSpecification.getPhoto().getId(), postPhotoSpecification.toMap())
                    .flatMap(photoEntity -> Single.fromCallable(() -> mapper.map(photoEntity)));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Completable delete(long id) {
        // The API's Completable is returned unchanged, so completion or failure comes straight
        // from the remote call.
        return bribedorApi.deletePhoto(id);
    }
}
