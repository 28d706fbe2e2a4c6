/*
 * Body of a start-date change; the job's id stays out of the map and is read through getJobId.
 */
package com.bribedor.data.job.specification;

import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.job.Job;

/**
 * A rescheduled job's new start date.
 */
public class PutJobStartDateMapSpecification extends MapSpecification {

  private final long jobId;

  public PutJobStartDateMapSpecification(Job job) {
    jobId = job.getId();
    putDate("start_date", job.getStartDate());
  }

  public long getJobId() {
    return jobId;
  }
}
