/*
 * Passes each query straight to the remote source, with no local copy and no network check, so
 * both results and errors come from the server call unchanged.
 */
package com.bribedor.data.sync;

import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.sync.HistoryItem;

import io.reactivex.Observable;

import java.util.List;

public class HistoryItemRepositoryImpl implements HistoryItemRepository {

  private final RemoteDataSource<HistoryItem> remoteDataSource;

  public HistoryItemRepositoryImpl(RemoteDataSource<HistoryItem> remoteDataSource) {
    this.remoteDataSource = remoteDataSource;
  }

  @Override
  public Observable<List<HistoryItem>> query(Specification specification) {
    return remoteDataSource.query(specification);
  }
}
