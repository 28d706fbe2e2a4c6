/*
 * Loads one timesheet from local storage and, when it references a job, loads that job and
 * attaches its property and customer before emitting the timesheet. Lookups run in sequence:
 * timesheet, then job, then property, then customer. A failed property or customer lookup is
 * swallowed and leaves the job without that part, while a timesheet or job failure reaches the
 * subscriber.
 */
package com.bribedor.data.interactor;

import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.scheduler.SchedulerProvider;
import com.bribedor.data.timeclock.TimesheetRepository;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.Observable;

public class GetTimesheetUseCase extends UseCase<Timesheet, Long> {

  private TimesheetRepository timesheetRepository;
  private JobRepository jobRepository;
  private PropertyRepository propertyRepository;
  private CustomerRepository customerRepository;

  public GetTimesheetUseCase(SchedulerProvider schedulerProvider,
                             TimesheetRepository timesheetRepository,
                             JobRepository jobRepository,
                             PropertyRepository propertyRepository,
                             CustomerRepository customerRepository) {
    super(schedulerProvider);
    this.timesheetRepository = timesheetRepository;
    this.jobRepository = jobRepository;
    this.propertyRepository = propertyRepository;
    this.customerRepository = customerRepository;
  }

  @Override
  protected Observable<Timesheet> buildUseCaseObservable(Long timesheetId) {

    // Ids of 0 or below are turned into an error before any repository call.
    if (timesheetId <= 0) {
      return Observable.error(new IllegalStateException("Incorrect Timesheet ID received: " + timesheetId));
    }

    return timesheetRepository.getLocal(timesheetId)
      .flatMapObservable(this::appendJobToTimesheet);
  }

  private Observable<Timesheet> appendJobToTimesheet(Timesheet timesheet) {
    // A jobId of 0 or less means no job, so the timesheet is emitted as loaded.
    if (timesheet.getJobId() > 0) {
      return jobRepository.getLocal(timesheet.getJobId())
        .flatMapObservable(this::attachProperty)
        .flatMap(this::attachCustomer)
        .map(job -> {
          // Mutates and re-emits the same timesheet instance rather than a copy.
          timesheet.setJob(job);
          return timesheet;
        });
    } else {
      return Observable.just(timesheet);
    }
  }

  private Observable<Job> attachProperty(Job job) {
    if (job.getPropertyId() > 0) {
      return propertyRepository.getLocal(job.getPropertyId()).toObservable()
        .flatMap(property -> {
          job.setProperty(property);
          return Observable.just(job);
        }, error -> Observable.just(job), Observable::empty, 1);

    } else {
      return Observable.just(job);
    }
  }

  private Observable<Job> attachCustomer(Job job) {
    if (job.getCustomerId() > 0) {
      return customerRepository.getLocal(job.getCustomerId()).toObservable()
        .flatMap(customer -> {
          job.setCustomer(customer);
          return Observable.just(job);
        }, error -> Observable.just(job), Observable::empty, 1);

    } else {
      return Observable.just(job);
    }
  }
}
