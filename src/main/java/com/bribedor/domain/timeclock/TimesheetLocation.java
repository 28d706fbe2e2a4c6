/*
 * Holds one recorded point of a timesheet: its latitude and longitude, a description, the moment
 * it was taken, and the owning timesheet's id. The Timesheet object itself is attached after
 * loading, is not stored and is left out of toString. EntityMappersTest checks that its post
 * request map comes back unchanged after a trip through TimesheetLocationEntity.
 */
package com.bribedor.domain.timeclock;

import com.bribedor.domain.BaseObject;

import org.joda.time.DateTime;

public class TimesheetLocation extends BaseObject {

  /**
   * Both coordinates start at 0.0 until set.
   */
  private double latitude;
  private double longitude;
  private String description;
  /**
   * A Joda DateTime, so the zone or offset it was parsed with stays attached.
   */
  private DateTime time;
  /**
   * The timesheet field below is meant to hold the Timesheet with this id; the setters keep the
   * two apart.
   */
  private long timesheetId;
  // attached after loading, not stored
  private Timesheet timesheet;

  public TimesheetLocation(long id) {
    super(id);
  }

  public double getLatitude() {
    return latitude;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public DateTime getTime() {
    return time;
  }

  public void setTime(DateTime time) {
    this.time = time;
  }

  public long getTimesheetId() {
    return timesheetId;
  }

  public void setTimesheetId(long timesheetId) {
    this.timesheetId = timesheetId;
  }

  public Timesheet getTimesheet() {
    return timesheet;
  }

  public void setTimesheet(Timesheet timesheet) {
    this.timesheet = timesheet;
  }

  @Override
  public String toString() {
    return "TimesheetLocation (id: " + getId() +
      ", createdAt: " + getCreatedAt() +
      ", updatedAt: " + getUpdatedAt() +
      ", latitude: " + latitude +
      ", longitude: " + longitude +
      ", description: " + description +
      ", time: " + time +
      ", timesheetId: " + timesheetId +
      ", dirty: " + getDirty() + ")";
  }
}
