/*
 * Connects the property repository contract to the remote API. Each method checks the
 * Specification's runtime type, turns a matching one into a key-value map for the injected API
 * object, and maps each returned PropertyEntity to a domain Property. Listing is subscribed on the
 * RxJava io scheduler. Create and update return the API's Single with the conversion applied, and
 * delete passes the API's Completable through. A specification of any other type makes the method
 * throw a RuntimeException immediately, not an error inside the stream.
 */
package com.app.yardbook.framework.property.network;

import com.app.yardbook.framework.property.PropertyEntity;
import com.app.yardbook.framework.shared.network.PaginationMapSpecification;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.property.PostPropertyMapSpecification;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.property.Property;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PropertyRetrofitDataSource implements RemoteDataSource<Property> {

    private YardbookApi bribedorApi;
    private Mapper<PropertyEntity, Property> mapper;

    public PropertyRetrofitDataSource(YardbookApi bribedorApi,
                                      Mapper<PropertyEntity, Property> mapper) {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    @Override
    public Observable<List<Property>> query(Specification specification) {
        if (specification instanceof PaginationMapSpecification) {
            MapSpecification mapSpecification = (MapSpecification) specification;
            // The page arrives as one list. It is flattened so each entity is mapped on its own,
            // then collected back into one list that is emitted once, with the work subscribed on
            // the io scheduler.
            return bribedorApi
                    .getProperties(mapSpecification.toMap())
                    .flatMap(Observable::fromIterable)
                    .map(propertyEntity -> mapper.map(propertyEntity))
                    .toList()
                    .toObservable()
                    .subscribeOn(Schedulers.io());
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Single<Property> get(long id) {
        return null;
    }

    @Override
    public Single<Property> post(Specification specification) {
        if (specification instanceof PostPropertyMapSpecification) {
            PostPropertyMapSpecification postPropertySpecification = (PostPropertyMapSpecification) specification;
            // Creation sends only the specification's map. Mapping inside fromCallable turns a
            // mapper exception into an onError of the returned Single.
            return bribedorApi.postProperty(postPropertySpecification.toMap())
                    .flatMap(propertyEntity -> Single.fromCallable(() -> mapper.map(propertyEntity)));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Single<Property> put(Specification specification) {
        if (specification instanceof PostPropertyMapSpecification) {
            PostPropertyMapSpecification postPropertySpecification = (PostPropertyMapSpecification) specification;
            // Update reuses the creation specification type. The property's id names the resource
            // and the map carries the fields.
            return bribedorApi.putProperty(postPropertySpecification.getProperty().getId(), postPropertySpecification.toMap())
                    .flatMap(propertyEntity -> Single.fromCallable(() -> mapper.map(propertyEntity)));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Completable delete(long id) {
        // No mapping is needed here. The remote call's completion or failure is passed through
        // unchanged.
        return bribedorApi.deleteProperty(id);
    }
}
