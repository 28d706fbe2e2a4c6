/*
 * Keeps the job filter in a local data source only: query reads it back and save writes it.
 */
package com.bribedor.data.job;

import com.bribedor.data.LocalDataSource;
import com.bribedor.data.job.specification.GetFilterSpecification;
import com.bribedor.domain.job.JobFilter;

import io.reactivex.Completable;
import io.reactivex.Single;

public class JobFilterRepositoryImpl implements JobFilterRepository {

  private final LocalDataSource<JobFilter> dataSource;

  public JobFilterRepositoryImpl(LocalDataSource<JobFilter> dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public Single<JobFilter> query() {
    // Only the first list emitted counts, and its first filter is the result; an empty source or
    // an empty list makes the Single fail.
    return dataSource.query(new GetFilterSpecification())
      .firstOrError()
      .map(filters -> filters.get(0));
  }

  @Override
  public Completable save(JobFilter filter) {
    return dataSource.insertOrUpdate(filter);
  }
}
