/*
 * Defines only post itself; the reads, the save and the local delete of the interface come from
 * BaseRepository.
 */
package com.bribedor.data.timeclock;

import com.bribedor.data.BaseRepository;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.Single;

public class TimesheetRepositoryImpl extends BaseRepository<Timesheet> implements TimesheetRepository {

  public TimesheetRepositoryImpl(LocalDataSource<Timesheet> localDataSource,
                                 RemoteDataSource<Timesheet> remoteDataSource,
                                 NetworkStateProvider networkStateProvider) {
    super(localDataSource, remoteDataSource, networkStateProvider);
  }

  @Override
  public Single<Timesheet> post(Specification specification) {
    // The spec must be a PostTimesheetMapSpecification; its time sheet's id is the local id that
    // is replaced, and the server copy is emitted to the caller.
    return sendAndReplaceLocal(remoteDataSource.post(specification),
      ((PostTimesheetMapSpecification) specification).getTimesheet().getId(),
      UpdateTimesheetByLocalIdSpecification::new);
  }
}
