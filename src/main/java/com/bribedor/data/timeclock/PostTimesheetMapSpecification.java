package com.bribedor.data.timeclock;

import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.timeclock.Timesheet;

/**
 * The body of a time sheet: worked on a job (activity_id) or on a task (task_name).
 */
public class PostTimesheetMapSpecification extends MapSpecification {

  private final Timesheet timesheet;

  public PostTimesheetMapSpecification(Timesheet timesheet) {
    this.timesheet = timesheet;
    putId("activity_id", timesheet.getJobId());
    put("task_name", timesheet.getTaskName());
    putId("employee_id", timesheet.getEmployeeId());
    putDate("date", timesheet.getDate());
    putDate("in_time", timesheet.getInTime());
    putDate("out_time", timesheet.getOutTime());
    put("hours", String.valueOf(timesheet.getHours()));
  }

  public Timesheet getTimesheet() {
    return timesheet;
  }
}
