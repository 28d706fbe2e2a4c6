package com.bribedor.data.job;

import com.bribedor.data.BaseRepository;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.job.specification.PutJobStartDateMapSpecification;
import com.bribedor.data.job.specification.PutJobStatusMapSpecification;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.DirtyStartDate;
import com.bribedor.domain.job.Job;

import io.reactivex.Completable;

public class JobRepositoryImpl extends BaseRepository<Job> implements JobRepository {

  public JobRepositoryImpl(LocalDataSource<Job> localDataSource,
                           RemoteDataSource<Job> remoteDataSource,
                           NetworkStateProvider networkStateProvider) {
    super(localDataSource, remoteDataSource, networkStateProvider);
  }

  @Override
  public Completable putJobStatus(Job job) {
    if (!networkStateProvider.isConnected()) {
      return Completable.complete();
    }
    // A server error (its message carries the HTTP code, e.g. 422) reaches the caller as is.
    return remoteDataSource.put(new PutJobStatusMapSpecification(job))
      .flatMapCompletable(serverJob -> {
        job.setDirty(Dirty.SYNCED);
        return replaceLocal(job);
      });
  }

  @Override
  public Completable putJobStartDate(Job job) {
    if (!networkStateProvider.isConnected()) {
      return Completable.complete();
    }
    return remoteDataSource.put(new PutJobStartDateMapSpecification(job))
      .flatMapCompletable(serverJob -> {
        job.setDirtyStartDate(DirtyStartDate.SYNCED);
        return replaceLocal(job);
      });
  }

  @Override
  public Completable updateJobStatusRealTime(Job job) {
    return localDataSource.insertOrUpdate(job).andThen(putJobStatus(job));
  }

  /**
   * The local store keeps a row unless the new copy is newer; the sent job has the same time, so
   * its row is replaced outright to record that it reached the server.
   */
  private Completable replaceLocal(Job job) {
    return localDataSource.delete(job).andThen(localDataSource.insertOrUpdate(job));
  }
}
