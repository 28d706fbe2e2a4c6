/*
 * The kinds a Job can be; a new Job starts as JOB.
 */
package com.bribedor.domain.job;

public enum JobType {
  JOB,
  TASK,
  VISIT
}
