package com.bribedor.domain.job;

/**
 * Kept in this order: lists sort by ordinal and the map passes the ordinal around.
 */
public enum JobStatus {
  ACTIVE,
  COMPLETED,
  CANCELLED
}
