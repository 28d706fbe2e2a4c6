/*
 * Builds one new, manually entered timesheet for the user passed to init, which must run first
 * because every setter works on the timesheet it creates. Each setter changes that single
 * Timesheet object, and most republish it through timesheetLiveData. A job and a task name are
 * kept mutually exclusive. The jobs for the chosen date are loaded from local storage with their
 * property and customer attached and exposed through getJobs. saveTimesheet validates, writes on
 * the io scheduler and reports the outcome on the EventBus as a TimesheetSavedEvent or an
 * ErrorEvent.
 */
package com.app.yardbook.presentation.timeclock.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.yardbook.R;
import com.app.yardbook.framework.job.persistence.sqlite.JobByDateAndFilterSqlSpecification;
import com.app.yardbook.models.User;
import com.app.yardbook.presentation.property.event.ValidationMessageEvent;
import com.app.yardbook.presentation.shared.base.BaseViewModel;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.app.yardbook.presentation.timeclock.event.TimesheetSavedEvent;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.scheduler.SchedulerProvider;
import com.bribedor.data.timeclock.TimesheetRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class AddTimesheetViewModel extends BaseViewModel {
    private SchedulerProvider schedulerProvider;
    private TimesheetRepository timesheetRepository;
    private JobRepository jobRepository;
    private PropertyRepository propertyRepository;
    private CustomerRepository customerRepository;
    private EventBus eventBus;

    /**
     * Captured by init so setDate can reload jobs for the same user.
     */
    private User user;
    private Timesheet timesheet;
    private MutableLiveData<Timesheet> timesheetLiveData = new MutableLiveData<>();
    /**
     * Filled only by loadJobs; getJobs reads its current value.
     */
    private MutableLiveData<List<Job>> jobsLiveData = new MutableLiveData<>();
    /**
     * Replaced in init by the user's company timesheet options.
     */
    private List<String> taskNames = new ArrayList<>();

    AddTimesheetViewModel(SchedulerProvider schedulerProvider, TimesheetRepository timesheetRepository,
                          JobRepository jobRepository, PropertyRepository propertyRepository,
                          CustomerRepository customerRepository, EventBus eventBus) {
        this.schedulerProvider = schedulerProvider;
        this.timesheetRepository = timesheetRepository;
        this.jobRepository = jobRepository;
        this.propertyRepository = propertyRepository;
        this.customerRepository = customerRepository;
        this.eventBus = eventBus;
    }

    public LiveData<Timesheet> getTimesheetLiveData() {
        return timesheetLiveData;
    }

    /**
     * Gives an empty list until the first job load has delivered a value.
     */
    public List<Job> getJobs() {
        return jobsLiveData.getValue() != null ? jobsLiveData.getValue() : Collections.emptyList();
    }

    public List<String> getTaskNames() {
        return taskNames;
    }

    public void init(User user) {
        timesheet = new Timesheet(System.currentTimeMillis());
        timesheet.setDate(DateTime.now());
        timesheet.setEmployeeId(user.getEmployeeId());
        timesheet.setCreatedAt(DateTime.now());
        // Copies createdAt so both timestamps are the same instant instead of two slightly
        // different now() readings.
        timesheet.setUpdatedAt(timesheet.getCreatedAt());
        // Marked ADDED because this timesheet has not been stored yet.
        timesheet.setDirty(Dirty.ADDED);
        timesheetLiveData.setValue(timesheet);

        this.user = user;
        this.taskNames = user.getCompanyTimesheetOptionsAsList();
        // Loads the jobs for today's date, the date just set on the timesheet.
        loadJobs(user);
    }

    /**
     * The job list depends on the date, so changing it triggers a fresh query.
     */
    public void setDate(DateTime date) {
        timesheet.setDate(date);
        timesheetLiveData.setValue(timesheet);
        loadJobs(user);
    }

    public DateTime getDate() {
        return timesheet.getDate();
    }

    /**
     * When validation fails nothing is written and no saved event is posted; isTimesheetValid has
     * already posted the message to show.
     */
    public void saveTimesheet() {
        if (!isTimesheetValid()) return;

        // Writes on the io scheduler and delivers the result on the ui scheduler; the subscription
        // is kept in the base class's disposables.
        disposables.add(timesheetRepository.insertOrUpdate(timesheet)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        () -> eventBus.post(new TimesheetSavedEvent()),
                        error -> eventBus.post(new ErrorEvent(error))
                ));
    }

    /**
     * Does not republish timesheetLiveData, so observers see the new hours only on the next
     * publish.
     */
    public void setHours(float hours) {
        timesheet.setHours(hours);
    }

    /**
     * Picking a job clears any task name; job must not be null because its id is read.
     */
    public void setJob(Job job) {
        timesheet.setJob(job);
        timesheet.setJobId(job.getId());
        timesheet.setTaskName(null);
        timesheetLiveData.setValue(timesheet);
    }

    public void setTaskName(String taskName) {
        timesheet.setTaskName(taskName);
        // A job id of 0 means no job, which is what isTimesheetValid checks for.
        timesheet.setJobId(0L);
        timesheet.setJob(null);
        timesheetLiveData.setValue(timesheet);
    }

    /**
     * Checks run in order and only the first failure is reported: with 0 hours and no job or task,
     * only the hours message is posted. Hours are compared to exactly 0, so any nonzero value,
     * negative included, passes that check.
     */
    private boolean isTimesheetValid() {
        if (timesheet.getHours() == 0) {
            eventBus.post(new ValidationMessageEvent(R.string.add_timesheet_screen_type_hours));
            return false;
        } else if (timesheet.getJobId() == 0 && timesheet.getTaskName() == null) {
            eventBus.post(new ValidationMessageEvent(R.string.add_timesheet_choose_job_or_task_message));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Queries the local jobs matching the date and user (with a null filter), splits the list into
     * single jobs, attaches each job's property and customer, then collects them back into one
     * list. flatMap may emit jobs in a different order from the query when lookups finish out of
     * order.
     */
    private void loadJobs(User user) {
        disposables.add(jobRepository.queryLocal(new JobByDateAndFilterSqlSpecification(timesheet.getDate(), user, null))
                .flatMap(Observable::fromIterable)
                .flatMap(this::attachProperty)
                .flatMap(this::attachCustomer)
                .toList()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        jobs -> jobsLiveData.setValue(jobs),
                        error -> eventBus.post(new ErrorEvent(error))
                ));
    }

    /**
     * Jobs with a property id of 0 or less pass through untouched; a failed lookup still emits the
     * job without its property, but a lookup that completes with no value emits nothing, so that
     * job drops out of the list.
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
     * Same rules as attachProperty: no id or a failed lookup keeps the job, and an empty lookup
     * removes it from the result.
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
