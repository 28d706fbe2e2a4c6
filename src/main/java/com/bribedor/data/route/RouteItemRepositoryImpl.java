/*
 * Declares only a constructor, so every RouteItemRepository method is served by members inherited
 * from BaseRepository, working on the local source, remote source and network state provider
 * passed in.
 */
package com.bribedor.data.route;

import com.bribedor.data.BaseRepository;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.domain.route.RouteItem;

public class RouteItemRepositoryImpl extends BaseRepository<RouteItem> implements RouteItemRepository {

  public RouteItemRepositoryImpl(LocalDataSource<RouteItem> localDataSource,
                                 RemoteDataSource<RouteItem> remoteDataSource,
                                 NetworkStateProvider networkStateProvider) {
    super(localDataSource, remoteDataSource, networkStateProvider);
  }
}
