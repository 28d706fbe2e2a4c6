package com.bribedor.data.timeclock;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.timeclock.Timesheet;

/**
 * Overwrites the row kept under a local id with the server's copy, which carries the server id.
 */
public class UpdateTimesheetByLocalIdSpecification implements Specification {

  private final long localId;
  private final Timesheet serverTimesheet;

  public UpdateTimesheetByLocalIdSpecification(long localId, Timesheet serverTimesheet) {
    this.localId = localId;
    this.serverTimesheet = serverTimesheet;
  }

  public long getLocalId() {
    return localId;
  }

  public Timesheet getServerTimesheet() {
    return serverTimesheet;
  }
}
