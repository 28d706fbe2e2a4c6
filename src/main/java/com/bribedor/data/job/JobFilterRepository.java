/*
 * Reads the stored job filter and saves a changed one.
 */
package com.bribedor.data.job;

import com.bribedor.domain.job.JobFilter;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface JobFilterRepository {

  Single<JobFilter> query();

  Completable save(JobFilter filter);
}
