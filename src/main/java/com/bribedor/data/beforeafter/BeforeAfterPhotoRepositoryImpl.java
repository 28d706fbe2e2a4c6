/*
 * Stores before/after photo pairs. BaseRepository must supply every interface method except post
 * and put, which this class adds. Both hand three things to sendAndReplaceLocal: the server's
 * reply to the PostBeforeAfterPhotoSpecification body, the photo's local id, and the
 * UpdateBeforeAfterPhotoByLocalIdSpecification constructor. Both then drop the emitted copy.
 */
package com.bribedor.data.beforeafter;

import com.bribedor.data.BaseRepository;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

import io.reactivex.Completable;

public class BeforeAfterPhotoRepositoryImpl extends BaseRepository<BeforeAfterPhoto> implements BeforeAfterPhotoRepository {

  public BeforeAfterPhotoRepositoryImpl(LocalDataSource<BeforeAfterPhoto> localDataSource,
                                        RemoteDataSource<BeforeAfterPhoto> remoteDataSource,
                                        NetworkStateProvider networkStateProvider) {
    super(localDataSource, remoteDataSource, networkStateProvider);
  }

  @Override
  public Completable post(Specification specification) {
    // The cast needs a PostBeforeAfterPhotoSpecification; any other type throws ClassCastException
    // as soon as post is called.
    return sendAndReplaceLocal(remoteDataSource.post(specification),
      ((PostBeforeAfterPhotoSpecification) specification).getPhoto().getId(),
      UpdateBeforeAfterPhotoByLocalIdSpecification::new).ignoreElement();
  }

  @Override
  public Completable put(Specification specification) {
    // Put takes the same body type as post, and the server's reply replaces the row under the
    // photo's id in the same way.
    return sendAndReplaceLocal(remoteDataSource.put(specification),
      ((PostBeforeAfterPhotoSpecification) specification).getPhoto().getId(),
      UpdateBeforeAfterPhotoByLocalIdSpecification::new).ignoreElement();
  }
}
