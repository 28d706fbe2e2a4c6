package com.bribedor.data.timeclock;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.timeclock.TimesheetLocation;

/**
 * Overwrites the row kept under a local id with the server's copy, which carries the server id.
 */
public class UpdateTimesheetLocationByLocalIdSpecification implements Specification {

  private final long localId;
  private final TimesheetLocation serverLocation;

  public UpdateTimesheetLocationByLocalIdSpecification(long localId, TimesheetLocation serverLocation) {
    this.localId = localId;
    this.serverLocation = serverLocation;
  }

  public long getLocalId() {
    return localId;
  }

  public TimesheetLocation getServerLocation() {
    return serverLocation;
  }
}
