/*
 * Declares only a constructor, so every RouteRepository method comes from BaseRepository, using
 * the given local source, remote source and network state provider.
 */
package com.bribedor.data.route;

import com.bribedor.data.BaseRepository;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.domain.route.Route;

public class RouteRepositoryImpl extends BaseRepository<Route> implements RouteRepository {

  public RouteRepositoryImpl(LocalDataSource<Route> localDataSource,
                             RemoteDataSource<Route> remoteDataSource,
                             NetworkStateProvider networkStateProvider) {
    super(localDataSource, remoteDataSource, networkStateProvider);
  }
}
