/*
 * Adds the server write paths for properties on top of BaseRepository, whose inherited members
 * serve the other interface methods; post and put both expect a PostPropertyMapSpecification.
 */
package com.bribedor.data.property;

import com.bribedor.data.BaseRepository;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.property.Property;

import io.reactivex.Completable;
import io.reactivex.Single;

public class PropertyRepositoryImpl extends BaseRepository<Property> implements PropertyRepository {

  public PropertyRepositoryImpl(LocalDataSource<Property> localDataSource,
                                RemoteDataSource<Property> remoteDataSource,
                                NetworkStateProvider networkStateProvider) {
    super(localDataSource, remoteDataSource, networkStateProvider);
  }

  @Override
  public Single<Property> post(Specification specification) {
    // The local id is the Property's id at the time the spec was built; any other Specification
    // type fails here with ClassCastException.
    return sendAndReplaceLocal(remoteDataSource.post(specification),
      ((PostPropertyMapSpecification) specification).getProperty().getId(),
      UpdatePropertyByLocalIdSpecification::new);
  }

  @Override
  public Completable put(Specification specification) {
    // Same re-keying as post, but ignoreElement drops the server copy and passes on only
    // completion or error.
    return sendAndReplaceLocal(remoteDataSource.put(specification),
      ((PostPropertyMapSpecification) specification).getProperty().getId(),
      UpdatePropertyByLocalIdSpecification::new).ignoreElement();
  }

  @Override
  public Completable deleteRemote(Property property) {
    // andThen starts the device delete only after the server delete completes, so a failed server
    // call leaves the local row in place.
    return remoteDataSource.delete(property.getId()).andThen(localDataSource.delete(property));
  }
}
