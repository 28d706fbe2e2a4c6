package com.bribedor.domain;

/**
 * Whether a job's start date was changed on the device and still has to reach the server; kept as
 * its ordinal.
 */
public enum DirtyStartDate {
  SYNCED,
  UPDATED
}
