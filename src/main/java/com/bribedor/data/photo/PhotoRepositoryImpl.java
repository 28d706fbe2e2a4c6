/*
 * Photo repository on top of BaseRepository, which adds post, put and a server-then-device delete.
 * Post and put hand the server's reply, the photo's local id and the
 * UpdatePhotoByLocalIdSpecification constructor to sendAndReplaceLocal, then drop the emitted
 * copy.
 */
package com.bribedor.data.photo;

import com.bribedor.data.BaseRepository;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.photo.Photo;

import io.reactivex.Completable;

public class PhotoRepositoryImpl extends BaseRepository<Photo> implements PhotoRepository {

  public PhotoRepositoryImpl(LocalDataSource<Photo> localDataSource,
                             RemoteDataSource<Photo> remoteDataSource,
                             NetworkStateProvider networkStateProvider) {
    super(localDataSource, remoteDataSource, networkStateProvider);
  }

  @Override
  public Completable post(Specification specification) {
    return sendAndReplaceLocal(remoteDataSource.post(specification),
      ((PostPhotoSpecification) specification).getPhoto().getId(),
      UpdatePhotoByLocalIdSpecification::new).ignoreElement();
  }

  @Override
  public Completable put(Specification specification) {
    // Put reuses post's body type, so it also needs a PostPhotoSpecification, or
    // ClassCastException is thrown.
    return sendAndReplaceLocal(remoteDataSource.put(specification),
      ((PostPhotoSpecification) specification).getPhoto().getId(),
      UpdatePhotoByLocalIdSpecification::new).ignoreElement();
  }

  @Override
  public Completable deleteRemote(Photo photo) {
    // If the server delete fails, the photo stays on the device, because andThen subscribes the
    // local delete only after the server call completes.
    return remoteDataSource.delete(photo.getId()).andThen(localDataSource.delete(photo));
  }
}
