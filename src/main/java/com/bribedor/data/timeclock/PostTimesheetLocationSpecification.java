/*
 * Builds the body of one location point from the TimesheetLocation at construction time; null
 * strings and null dates are left out.
 */
package com.bribedor.data.timeclock;

import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.timeclock.TimesheetLocation;

/**
 * The body of a place where the employee was while clocked in.
 */
public class PostTimesheetLocationSpecification extends MapSpecification {

  private final TimesheetLocation location;

  public PostTimesheetLocationSpecification(TimesheetLocation location) {
    this.location = location;
    // Left out when the time sheet id is 0 or below.
    putId("time_sheet_id", location.getTimesheetId());
    put("latitude", String.valueOf(location.getLatitude()));
    put("longitude", String.valueOf(location.getLongitude()));
    put("description", location.getDescription());
    // Joda's DateTime.toString gives an ISO 8601 timestamp; a null time is omitted.
    putDate("time", location.getTime());
  }

  public TimesheetLocation getLocation() {
    return location;
  }
}
