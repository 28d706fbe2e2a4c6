/*
 * Loads either the jobs for a browsed date or the jobs of a selected route, and publishes them
 * through two LiveData streams. The selected route lives in the CurrentRoute singleton. When it is
 * set, loadJobs follows the route path and fills routeJobsLiveData; otherwise it queries by
 * browsed date, user and saved filter and fills jobsLiveData. Both pipelines attach each job's
 * property and customer, run on the io scheduler and deliver on the ui scheduler. Failures are
 * posted on the event bus as an ErrorEvent.
 */
package com.app.yardbook.presentation.job.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.app.yardbook.framework.job.CurrentRoute;
import com.app.yardbook.framework.job.persistence.sqlite.JobByDateAndFilterSqlSpecification;
import com.app.yardbook.framework.route.persistence.RouteItemsByRouteIdSqlSpecification;
import com.app.yardbook.models.User;
import com.app.yardbook.presentation.job.event.RemoveRouteFromFiltersEvent;
import com.app.yardbook.presentation.job.event.ShowRouteInFiltersEvent;
import com.app.yardbook.presentation.shared.base.BaseViewModel;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.job.JobFilterRepository;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.route.RouteItemRepository;
import com.bribedor.data.scheduler.SchedulerProvider;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobFilter;
import com.bribedor.domain.route.Route;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class BaseJobItemsViewModel extends BaseViewModel {

    SchedulerProvider schedulerProvider;

    JobRepository jobRepository;

    private CustomerRepository customerRepository;
    private PropertyRepository propertyRepository;
    private RouteItemRepository routeItemRepository;
    private JobFilterRepository jobFilterRepository;
    protected User user;
    protected EventBus eventBus;

    private MutableLiveData<List<Job>> jobsLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Job>> routeJobsLiveData = new MutableLiveData<>();

    /**
     * Day that loadJobs queries; it stays null until onBrowsedDateChanged is first called.
     */
    private DateTime browsedDate;
    private JobFilter jobFilter;

    BaseJobItemsViewModel(SchedulerProvider schedulerProvider, JobRepository jobRepository,
                          CustomerRepository customerRepository, PropertyRepository propertyRepository,
                          RouteItemRepository routeItemRepository, JobFilterRepository jobFilterRepository,
                          User user, EventBus eventBus) {
        this.schedulerProvider = schedulerProvider;
        this.jobRepository = jobRepository;
        this.customerRepository = customerRepository;
        this.propertyRepository = propertyRepository;
        this.routeItemRepository = routeItemRepository;
        this.jobFilterRepository = jobFilterRepository;
        this.user = user;
        this.eventBus = eventBus;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public MutableLiveData<List<Job>> getJobsLiveData() {
        return jobsLiveData;
    }

    public MutableLiveData<List<Job>> getRouteJobsLiveData() {
        return routeJobsLiveData;
    }

    public void onBrowsedDateChanged(DateTime browsedDate) {
        this.browsedDate = browsedDate;
        Route route = CurrentRoute.getInstance().getRoute();
        if (route != null) {
            DateTime routeDate = route.getDate();
            // Compares calendar fields only. A route dated 8:00 on the same day as a browsed
            // midnight is kept, while a route from the previous day is cleared.
            if (routeDate.getYear() != browsedDate.getYear()
                    || routeDate.getMonthOfYear() != browsedDate.getMonthOfYear()
                    || routeDate.getDayOfMonth() != browsedDate.getDayOfMonth()) {
                // The route has to be cleared before loadJobs below runs; otherwise loadJobs would
                // still take the route branch and reload the old route.
                CurrentRoute.getInstance().setRoute(null);
                eventBus.post(new RemoveRouteFromFiltersEvent());
            }
        }
        loadJobs();
    }

    DateTime getBrowsedDate() {
        return browsedDate;
    }

    /**
     * Stores the route globally so that later loadJobs calls follow the route branch. The route
     * must be non-null, because its id is read.
     */
    public void onRouteSelected(Route route) {
        CurrentRoute.getInstance().setRoute(route);
        eventBus.post(new ShowRouteInFiltersEvent());
        loadRoute(route.getId());
    }

    public void onJobFilterUpdated(JobFilter jobFilter) {
        this.jobFilter = jobFilter;
        loadJobs();
    }

    /**
     * Picks its source from CurrentRoute at call time. A selected route reloads routeJobsLiveData
     * and leaves jobsLiveData untouched.
     */
    public void loadJobs() {
        Route route = CurrentRoute.getInstance().getRoute();
        if (route != null) {
            loadRoute(route.getId());
        } else {
            // Reads the saved filter from jobFilterRepository on each load and flattens each
            // queried list into single jobs. It sorts them (sorted buffers all of them first),
            // attaches related data and collects them again. On failure, jobsLiveData keeps its
            // old value.
            disposables.add(jobFilterRepository
                    .query()
                    .flatMapObservable(jobFilter -> jobRepository.queryLocal(
                            new JobByDateAndFilterSqlSpecification(browsedDate, user, jobFilter)))
                    .flatMap(jobs -> Observable.fromIterable(jobs))
                    .sorted((job, t1) -> compareByJobStatusThenByStartDate(job, t1))
                    .flatMap(this::attachProperty)
                    .flatMap(this::attachCustomer)
                    .toList()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(jobs -> jobsLiveData.setValue(jobs),
                            e -> eventBus.post(new ErrorEvent(e))));
        }
    }

    private int compareByJobStatusThenByStartDate(Job job, Job t1) {
        // Status enum position decides first: a job with ordinal 0 starting at 15:00 sorts before
        // one with ordinal 1 starting at 9:00. Equal statuses fall back to ascending start date.
        int result = Integer.compare(job.getStatus().ordinal(), t1.getStatus().ordinal());
        if (result != 0) return result;
        return job.getStartDate().compareTo(t1.getStartDate());
    }

    private void loadRoute(long routeId) {
        // Resolves each route item to its job, drops jobs hidden by the user's permissions, and
        // attaches property and customer to the rest before collecting them.
        disposables.add(routeItemRepository
                .queryLocal(new RouteItemsByRouteIdSqlSpecification(routeId))
                .flatMap(routeItems -> Observable.fromIterable(routeItems))
                .flatMap(routeItem -> attachJob(routeItem.getJobId()))
                .filter(job -> filterJobsByUserPermissions(job))
                .flatMap(this::attachProperty)
                .flatMap(this::attachCustomer)
                .toList()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(jobs -> {
                            Log.d("My", "Route jobs: " + jobs);
                            routeJobsLiveData.setValue(jobs);
                        },
                        e -> {
                            eventBus.post(new ErrorEvent(e));
                            // Setting an empty list lets observers drop the previous route's jobs
                            // after a failed load.
                            routeJobsLiveData.setValue(Collections.emptyList());
                        }));
    }

    // Jobs that fail to load are skipped instead of failing the whole route
    private Observable<Job> attachJob(long jobId) {
        // The completion mapper emits nothing, so a lookup that completes without a job also adds
        // nothing to the route.
        return jobRepository
                .getLocal(jobId)
                .toObservable()
                .flatMap(job -> Observable.just(job), throwable -> Observable.empty(), () -> Observable.empty(), 1);
    }

    /**
     * Sets the property on the job itself when the property id is positive. Ids of zero or below
     * pass the job through unchanged.
     */
    Observable<Job> attachProperty(Job job) {
        if (job.getPropertyId() > 0) {
            return propertyRepository.getLocal(job.getPropertyId())
                    .toObservable()
                    .flatMap(property -> {
                        job.setProperty(property);
                        return Observable.just(job);
                    }, throwable -> {
                        // A failed lookup still emits the job, just without a property, so one bad
                        // record cannot fail the whole list. A lookup that completes empty emits
                        // nothing for this job.
                        return Observable.just(job);
                    }, () -> Observable.empty(), 1);
        } else {
            return Observable.just(job);
        }
    }

    /**
     * Same pattern as attachProperty, applied to the customer id: the job is changed in place and
     * is still emitted when the lookup fails.
     */
    Observable<Job> attachCustomer(Job job) {
        if (job.getCustomerId() > 0) {
            return customerRepository.getLocal(job.getCustomerId())
                    .toObservable()
                    .flatMap(customer -> {
                        job.setCustomer(customer);
                        return Observable.just(job);
                    }, throwable -> {
                        return Observable.just(job);
                    }, () -> Observable.empty(), 1);
        } else {
            return Observable.just(job);
        }
    }

    /**
     * Used only on the route path. With the permission set, a job stays if its employee name
     * equals the user's or its crew is among the user's crews. Without the permission, every job
     * stays.
     */
    private boolean filterJobsByUserPermissions(Job job) {
        if (user.isPermissionAvailable("mobile_hide_jobs_not_assigned_to_me")) {
            String employeeName = job.getEmployeeName();
            return user.getEmployeeName().equals(employeeName) || user.getEmployeeCrewArray().contains(job.getCrewName());
        }
        return true;
    }
}
