/*
 * Defines only post itself; queryLocal and both insertOrUpdate overloads of the interface come
 * from BaseRepository.
 */
package com.bribedor.data.timeclock;

import com.bribedor.data.BaseRepository;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.timeclock.TimesheetLocation;

import io.reactivex.Completable;

public class TimesheetLocationRepositoryImpl extends BaseRepository<TimesheetLocation> implements TimesheetLocationRepository {

  public TimesheetLocationRepositoryImpl(LocalDataSource<TimesheetLocation> localDataSource,
                                         RemoteDataSource<TimesheetLocation> remoteDataSource,
                                         NetworkStateProvider networkStateProvider) {
    super(localDataSource, remoteDataSource, networkStateProvider);
  }

  @Override
  public Completable post(Specification specification) {
    // Needs a PostTimesheetLocationSpecification, whose location id picks the local row to re-key;
    // ignoreElement discards the server copy, so callers get only completion or error.
    return sendAndReplaceLocal(remoteDataSource.post(specification),
      ((PostTimesheetLocationSpecification) specification).getLocation().getId(),
      UpdateTimesheetLocationByLocalIdSpecification::new).ignoreElement();
  }
}
