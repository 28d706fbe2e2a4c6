package com.bribedor.data.job.specification;

import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.job.Job;

import java.util.Locale;

/**
 * A job's new status, in the server's words: Active, Completed or Cancelled.
 */
public class PutJobStatusMapSpecification extends MapSpecification {

  private final long jobId;

  public PutJobStatusMapSpecification(Job job) {
    jobId = job.getId();
    String status = job.getStatus().name();
    put("status", status.charAt(0) + status.substring(1).toLowerCase(Locale.ROOT));
  }

  public long getJobId() {
    return jobId;
  }
}
