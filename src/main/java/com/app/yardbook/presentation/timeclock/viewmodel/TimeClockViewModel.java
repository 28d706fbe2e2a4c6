/*
 * Runs the clock-in/clock-out screen for one employee. timesheetLiveData holds the timesheet
 * currently being tracked and is null when the employee is clocked out, while timesheetsLiveData
 * holds all of today's timesheets for that employee. init or startTracking loads a stored
 * timesheet as the running one. A clock click either asks the screen to choose a job or task or
 * closes the running entry: it computes its hours, saves it, clears it and reloads today's list.
 * Jobs are joined onto timesheets with their property and customer, and the screen is driven by
 * EventBus events.
 */
package com.app.yardbook.presentation.timeclock.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.yardbook.framework.timeclock.persistence.GetTimesheetsByDateSqlSpecification;
import com.app.yardbook.presentation.shared.base.BaseViewModel;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.app.yardbook.presentation.timeclock.event.ChooseJobOrTaskToTrackEvent;
import com.app.yardbook.presentation.timeclock.event.EnterManuallyClickEvent;
import com.app.yardbook.presentation.timeclock.event.ShowJobCompletionDialogEvent;
import com.app.yardbook.presentation.timeclock.event.StartLocationDetectionEvent;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.timeclock.TimesheetRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class TimeClockViewModel extends BaseViewModel {
    private TimesheetRepository timesheetRepository;
    private JobRepository jobRepository;
    private PropertyRepository propertyRepository;
    private CustomerRepository customerRepository;
    private EventBus eventBus;

    /**
     * Set by init; loadTimesheetsForToday filters on it, so calling that earlier queries with 0.
     */
    private long employeeId;
    private MutableLiveData<Timesheet> timesheetLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Timesheet>> timesheetsLiveData = new MutableLiveData<>();

    TimeClockViewModel(TimesheetRepository timesheetRepository, JobRepository jobRepository,
                       PropertyRepository propertyRepository,
                       CustomerRepository customerRepository, EventBus eventBus) {
        this.timesheetRepository = timesheetRepository;
        this.jobRepository = jobRepository;
        this.propertyRepository = propertyRepository;
        this.customerRepository = customerRepository;
        this.eventBus = eventBus;
    }

    public MutableLiveData<Timesheet> getTimesheetLiveData() {
        return timesheetLiveData;
    }

    public LiveData<List<Timesheet>> getTimesheetsLiveData() {
        return timesheetsLiveData;
    }

    public void onClockInOutClicked() {
        Timesheet timesheet = timesheetLiveData.getValue();

        // Nothing is being tracked, so the screen is asked to let the user pick a job or task.
        if (timesheet == null) {
            eventBus.post(new ChooseJobOrTaskToTrackEvent());
        } else {
            timesheet.setUpdatedAt(DateTime.now());
            timesheet.setOutTime(DateTime.now());
            // Both timestamps come from separate now() calls, so updatedAt and outTime can differ
            // by a few milliseconds.
            long millis = timesheet.getOutTime().getMillis() - timesheet.getInTime().getMillis();
            // Milliseconds to hours, for example in at 9:00 and out at 10:30 gives 5,400,000 ms,
            // which is 5400 s, then 90 min, then 1.5 hours.
            float hours = millis / 1000f / 60 / 60;
            timesheet.setHours(hours);
            // A timesheet that is still ADDED keeps that state; only one that was already stored
            // becomes UPDATED.
            if (timesheet.getDirty() != Dirty.ADDED) {
                timesheet.setDirty(Dirty.UPDATED);
            }

            disposables.add(timesheetRepository.insertOrUpdate(timesheet)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            () -> {
                                // Posted after clock-out as well, carrying the closed timesheet's
                                // id.
                                eventBus.post(new StartLocationDetectionEvent(timesheet.getId()));

                                // Clearing the running timesheet makes the next click ask for a
                                // new job or task.
                                timesheetLiveData.setValue(null);
                                loadTimesheetsForToday();

                                // Offers to complete the job only when the timesheet has a job
                                // that is not already COMPLETED.
                                if (timesheet.getJob() != null && timesheet.getJob().getStatus() != JobStatus.COMPLETED) {
                                    eventBus.post(new ShowJobCompletionDialogEvent(timesheet.getJobId()));
                                }
                            },
                            error -> eventBus.post(new ErrorEvent(error))
                    ));
        }
    }

    public void onEnterManuallyClicked() {
        eventBus.post(new EnterManuallyClickEvent());
    }

    /**
     * A positive timesheetId resumes tracking that stored timesheet; otherwise the screen starts
     * clocked out.
     */
    public void init(long timesheetId, long employeeId) {
        this.employeeId = employeeId;

        if (timesheetId > 0) {
            // Unlike the daily list, an error while attaching the job here fails the whole load,
            // and the running timesheet is left as it was.
            disposables.add(timesheetRepository.getLocal(timesheetId)
                    .flatMapObservable(this::appendJobToTimesheet)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            timesheet -> timesheetLiveData.setValue(timesheet),
                            error -> eventBus.post(new ErrorEvent(error))
                    ));
        } else {
            timesheetLiveData.setValue(null);
        }

        // Starts right away without waiting for the timesheet lookup above.
        loadTimesheetsForToday();
    }

    /**
     * Makes a stored timesheet the running one and starts location detection for it once it has
     * loaded.
     */
    public void startTracking(long timesheetId) {
        disposables.add(timesheetRepository.getLocal(timesheetId)
                .flatMapObservable(this::appendJobToTimesheet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        timesheet -> {
                            timesheetLiveData.setValue(timesheet);
                            eventBus.post(new StartLocationDetectionEvent(timesheet.getId()));
                        },
                        error -> eventBus.post(new ErrorEvent(error))
                ));
    }

    /**
     * Marks the job COMPLETED and UPDATED and saves it; success needs no further action, and only
     * a failure is reported.
     */
    public void completeJob(long jobId) {
        disposables.add(jobRepository.getLocal(jobId)
                .flatMapCompletable(job -> {
                    job.setStatus(JobStatus.COMPLETED);
                    job.setUpdatedAt(DateTime.now());
                    job.setDirty(Dirty.UPDATED);

                    return jobRepository.insertOrUpdate(job);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                        },
                        error -> eventBus.post(new ErrorEvent(error))
                ));
    }

    /**
     * Uses the current date and employeeId; if attaching a timesheet's job fails, the bare
     * timesheet is kept so one bad job does not empty the list.
     */
    public void loadTimesheetsForToday() {
        disposables.add(timesheetRepository.queryLocal(new GetTimesheetsByDateSqlSpecification(DateTime.now(), employeeId))
                .flatMap(Observable::fromIterable)
                .flatMap(timesheet -> appendJobToTimesheet(timesheet).onErrorResumeNext(Observable.just(timesheet)))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        timesheets -> timesheetsLiveData.setValue(timesheets),
                        error -> eventBus.post(new ErrorEvent(error))
                ));
    }

    /**
     * Does nothing while clocked out.
     */
    public void startLocationDetection() {
        Timesheet timesheet = timesheetLiveData.getValue();
        if (timesheet != null) {
            eventBus.post(new StartLocationDetectionEvent(timesheet.getId()));
        }
    }

    /**
     * Timesheets with a job id of 0 or less pass through as they are; otherwise the job is loaded,
     * given its property and customer, and set on the timesheet, and errors from the job lookup
     * itself are passed on.
     */
    private Observable<Timesheet> appendJobToTimesheet(@NonNull Timesheet timesheet) {
        if (timesheet.getJobId() > 0) {
            return jobRepository.getLocal(timesheet.getJobId())
                    .flatMapObservable(this::attachProperty)
                    .flatMap(this::attachCustomer)
                    .map(job -> {
                        timesheet.setJob(job);
                        return timesheet;
                    });
        } else {
            return Observable.just(timesheet);
        }
    }

    /**
     * A property id of 0 or less, or a failed lookup, keeps the job as it is; a lookup that
     * completes empty emits no job at all.
     */
    private Observable<Job> attachProperty(Job job) {
        if (job.getPropertyId() > 0) {
            return propertyRepository.getLocal(job.getPropertyId())
                    .toObservable()
                    .flatMap(
                            property -> {
                                job.setProperty(property);
                                return Observable.just(job);
                            },
                            error -> Observable.just(job), Observable::empty,
                            1
                    );
        } else {
            return Observable.just(job);
        }
    }

    /**
     * Same rules as attachProperty, applied to the job's customer.
     */
    private Observable<Job> attachCustomer(Job job) {
        if (job.getCustomerId() > 0) {
            return customerRepository.getLocal(job.getCustomerId())
                    .toObservable()
                    .flatMap(
                            customer -> {
                                job.setCustomer(customer);
                                return Observable.just(job);
                            },
                            error -> Observable.just(job), Observable::empty,
                            1
                    );
        } else {
            return Observable.just(job);
        }
    }
}
