/*
 * Generic repository core that forwards reads, writes and deletes to one of two data sources. get
 * and query have Local and Remote variants, while insertOrUpdate and deleteLocal touch only the
 * device store. The NetworkStateProvider is held for subclasses, which decide when to go online.
 * sendAndReplaceLocal joins the two sides: a server request is followed by a local overwrite, so
 * the device row picks up the server's id.
 */
package com.bribedor.data;

import com.bribedor.data.shared.specification.Specification;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

import java.util.List;

/**
 * What every repository does: local calls go to the device's store, remote ones to the server.
 */
public abstract class BaseRepository<T> {

  protected final LocalDataSource<T> localDataSource;
  protected final RemoteDataSource<T> remoteDataSource;
  protected final NetworkStateProvider networkStateProvider;

  public BaseRepository(LocalDataSource<T> localDataSource,
                        RemoteDataSource<T> remoteDataSource,
                        NetworkStateProvider networkStateProvider) {
    this.localDataSource = localDataSource;
    this.remoteDataSource = remoteDataSource;
    this.networkStateProvider = networkStateProvider;
  }

  public Single<T> getLocal(long id) {
    return localDataSource.get(id);
  }

  public Single<T> getRemote(long id) {
    return remoteDataSource.get(id);
  }

  public Observable<List<T>> queryLocal(Specification specification) {
    return localDataSource.query(specification);
  }

  public Observable<List<T>> queryRemote(Specification specification) {
    return remoteDataSource.query(specification);
  }

  public Completable insertOrUpdate(T item) {
    return localDataSource.insertOrUpdate(item);
  }

  public Completable insertOrUpdate(Specification specification) {
    return localDataSource.insertOrUpdate(specification);
  }

  public Completable deleteLocal(T item) {
    return localDataSource.delete(item);
  }

  public Completable deleteLocal(Specification specification) {
    return localDataSource.delete(specification);
  }

  /**
   * Sends the object to the server, then overwrites the row kept under localId with the server's
   * copy (server id included) and emits that copy.
   */
  protected Single<T> sendAndReplaceLocal(Single<T> request, long localId,
                                          BiFunction<Long, T, Specification> updateByLocalId) {
    // flatMap runs the local write only after the server emits; if the request fails, the local
    // row is left untouched and the error passes on. toSingleDefault then re-emits serverItem once
    // the write completes. For example, a row saved offline under local id 5 is rewritten through
    // the specification built from (5, serverItem).
    return request.flatMap(serverItem ->
      localDataSource.insertOrUpdate(updateByLocalId.apply(localId, serverItem))
        .toSingleDefault(serverItem));
  }
}
