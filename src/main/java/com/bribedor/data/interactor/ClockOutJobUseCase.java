/*
 * Clock-out use case: stamps the out time on an existing timesheet, computes its worked hours,
 * marks it for saving and writes it through TimesheetRepository.
 */
package com.bribedor.data.interactor;

import com.bribedor.data.scheduler.SchedulerProvider;
import com.bribedor.data.timeclock.TimesheetRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;

@Singleton
public class ClockOutJobUseCase extends UseCase<Void, Timesheet> {

  private TimesheetRepository timesheetRepository;

  @Inject
  public ClockOutJobUseCase(SchedulerProvider schedulerProvider, TimesheetRepository timesheetRepository) {
    super(schedulerProvider);
    this.timesheetRepository = timesheetRepository;
  }

  @Override
  protected Observable<Void> buildUseCaseObservable(Timesheet timesheet) {
    timesheet.setUpdatedAt(DateTime.now());
    timesheet.setOutTime(DateTime.now());
    // Milliseconds between in and out time, converted to hours as a float, e.g. 5,400,000 ms gives
    // 1.5.
    timesheet.setHours((float) (timesheet.getOutTime().getMillis() - timesheet.getInTime().getMillis()) / 1000 / 60 / 60);

    // An ADDED timesheet stays ADDED; every other state becomes UPDATED.
    if (timesheet.getDirty() != Dirty.ADDED) {
      timesheet.setDirty(Dirty.UPDATED);
    }

    // The Void stream emits no items, only completion or the repository's error.
    return timesheetRepository.insertOrUpdate(timesheet)
      .toObservable();
  }
}
