/*
 * Clock-in use case: builds a new Timesheet stamped with the current time and employee, optionally
 * tied to a job or a task name, saves it through TimesheetRepository and emits that object once
 * the write completes.
 */
package com.bribedor.data.interactor;

import com.bribedor.data.scheduler.SchedulerProvider;
import com.bribedor.data.timeclock.TimesheetRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.Observable;

import org.joda.time.DateTime;

public class ClockInJobUseCase extends UseCase<Timesheet, ClockInJobUseCase.Params> {

  private TimesheetRepository timesheetRepository;

  public ClockInJobUseCase(SchedulerProvider schedulerProvider, TimesheetRepository timesheetRepository) {
    super(schedulerProvider);
    this.timesheetRepository = timesheetRepository;
  }

  @Override
  protected Observable<Timesheet> buildUseCaseObservable(Params params) {
    Timesheet timesheet = createTimesheet(params);

    // toSingleDefault emits the locally built timesheet after insertOrUpdate completes; an insert
    // error reaches the subscriber instead.
    return timesheetRepository.insertOrUpdate(timesheet)
      .toSingleDefault(timesheet)
      .toObservable();
  }

  private Timesheet createTimesheet(Params params) {
    // The id is the current epoch time in milliseconds.
    Timesheet timesheet = new Timesheet(System.currentTimeMillis());
    timesheet.setCreatedAt(DateTime.now());
    // updatedAt and inTime reuse the createdAt DateTime, so all three hold the same instant.
    timesheet.setUpdatedAt(timesheet.getCreatedAt());

    timesheet.setInTime(timesheet.getCreatedAt());
    timesheet.setEmployeeId(params.getEmployeeId());

    if (params.getJobId() > 0) {
      timesheet.setJobId(params.getJobId());
    }

    if (params.getTaskName() != null) {
      timesheet.setTaskName(params.getTaskName());
    }

    // Truncates a separate now() to the start of its day, e.g. 14:37:05.120 becomes 00:00:00.000
    // on the same date.
    timesheet.setDate(DateTime.now().withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0));
    timesheet.setDirty(Dirty.ADDED);

    return timesheet;
  }

  /**
   * Carries either a job id or a task name; the other keeps its default of 0 or null, which
   * createTimesheet skips.
   */
  public static class Params {

    private long employeeId;
    private long jobId;
    private String taskName;


    public Params(long employeeId, long jobId) {
      this.employeeId = employeeId;
      this.jobId = jobId;
    }

    public Params(long employeeId, String taskName) {
      this.employeeId = employeeId;
      this.taskName = taskName;
    }

    public long getEmployeeId() {
      return employeeId;
    }

    public long getJobId() {
      return jobId;
    }

    public String getTaskName() {
      return taskName;
    }
  }
}
