package com.bribedor.data.job;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.job.Job;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface JobRepository {

  Single<Job> getLocal(long id);

  Observable<List<Job>> queryLocal(Specification specification);

  Observable<List<Job>> queryRemote(Specification specification);

  Completable insertOrUpdate(Job job);

  Completable deleteLocal(Job job);

  Completable deleteLocal(Specification specification);

  /**
   * Sends the job's status when online; offline the job stays marked for the sync.
   */
  Completable putJobStatus(Job job);

  /**
   * Sends the job's start date when online; offline the job stays marked for the sync.
   */
  Completable putJobStartDate(Job job);

  /**
   * Saves the job on the device, then sends its status when online.
   */
  Completable updateJobStatusRealTime(Job job);
}
