/*
 * Keeps the job list screen's state: a selection of jobs toggled in action mode, plus the
 * operations run on that selection or on single jobs. A status change is saved locally and marked
 * dirty, then the list reloads and the status is pushed through the repository; a failure whose
 * message contains "422" posts a dedicated event and deletes the local job. Rescheduling first
 * looks, for each selected job with a nonzero parent id, for a local job under the same parent on
 * the target date, and moves the selected jobs only if none is found, saving each old start date
 * as a backup. All results and errors reach the UI as EventBus posts.
 */
package com.app.yardbook.presentation.job.viewmodel;

import android.util.Log;

import com.app.yardbook.framework.job.model.JobBackup;
import com.app.yardbook.framework.job.persistence.sqlite.JobBackupSqlDataSource;
import com.app.yardbook.framework.job.persistence.sqlite.JobsByDateAndParentIdSqlSpecification;
import com.app.yardbook.models.User;
import com.app.yardbook.presentation.job.event.JobUpdate422ErrorEvent;
import com.app.yardbook.presentation.job.event.RescheduleCompletedEvent;
import com.app.yardbook.presentation.job.event.UnableToRescheduleEvent;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.job.JobFilterRepository;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.route.RouteItemRepository;
import com.bribedor.data.scheduler.SchedulerProvider;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.DirtyStartDate;
import com.bribedor.domain.job.Job;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class JobListViewModel extends BaseJobItemsViewModel {
  /**
   * Jobs toggled in action mode; both reschedule steps read it, and only clearSelectedJobs empties
   * it, so old selections persist until that is called.
   */
  private List<Job> selectedJobs = new ArrayList<>();
  private JobBackupSqlDataSource jobBackupSqlDataSource;

  JobListViewModel(SchedulerProvider schedulerProvider, JobRepository jobRepository, CustomerRepository customerRepository, PropertyRepository propertyRepository, RouteItemRepository routeItemRepository, JobFilterRepository jobFilterRepository, JobBackupSqlDataSource jobBackupSqlDataSource, User user, EventBus eventBus) {
    super(schedulerProvider, jobRepository, customerRepository, propertyRepository, routeItemRepository, jobFilterRepository, user, eventBus);
    this.jobBackupSqlDataSource = jobBackupSqlDataSource;
  }

  /**
   * Stores the job locally as updated and then sends its status.
   *
   * @param job job whose status changed
   */
  public void updateJobStatus(Job job) {
    // The timestamp and UPDATED flag are set before saving so the stored row is marked as changed
    // locally; the status push starts only after this save completes.
    job.setUpdatedAt(DateTime.now());
    job.setDirty(Dirty.UPDATED);
    // insertOrUpdate signals only completion, so toSingleDefault(job) turns that into the same job
    // for onUpdateJobStatusSucceed.
    disposables.add(jobRepository.insertOrUpdate(job)
        .toSingleDefault(job)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe(this::onUpdateJobStatusSucceed, throwable -> eventBus.post(new ErrorEvent(throwable))));
  }

  /**
   * Checks if job selected or unselected. Depending of this, add job to list
   * or removes it from list of selected jobs.
   *
   * @param job job clicked by user
   * @return true if selected, false if unselected
   */
  public boolean onJobItemClickedInActionMode(Job job) {
    boolean isSelected;
    // contains and remove go by Job.equals, so a second click on an equal job removes it and no
    // job is held twice.
    if (!selectedJobs.contains(job)) {
      selectedJobs.add(job);
      isSelected = true;
    } else {
      selectedJobs.remove(job);
      isSelected = false;
    }
    return isSelected;
  }

  public void clearSelectedJobs() {
    selectedJobs.clear();
  }

  public int getSelectedJobsCount() {
    return selectedJobs.size();
  }

  public void rescheduleSelectedJobs(int reschedulePeriod) {
    // Jobs with parent id 0 are skipped; each other job queries local jobs with its parent id on
    // its shifted date, and only non-empty results are kept. Example: a job with parent 7 starting
    // on day 10 with period 1 queries day 12 under parent 7, and any hit blocks the whole batch.
    disposables.add(Observable.fromIterable(selectedJobs)
        .filter(job -> job.getParentId() != 0)
        .flatMap(job -> jobRepository.queryLocal(new JobsByDateAndParentIdSqlSpecification(getDateTimeByReschedulePeriod(reschedulePeriod, job.getStartDate()), job.getParentId())))
        .filter(jobs -> !jobs.isEmpty())
        .toList()
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe(jobs -> {
          // Counts result lists, one per conflicting query, not individual jobs.
          Log.d("My", "Cant be rescheduled: " + jobs.size());
          // Also empty when no selected job has a parent id, so such jobs are rescheduled with no
          // check.
          if (jobs.isEmpty()) {
            rescheduleJobs(reschedulePeriod);
          } else {
            eventBus.post(new UnableToRescheduleEvent());
          }
        }, throwable -> eventBus.post(new ErrorEvent(throwable))));
  }

  public void deleteJob(Job job) {
    // Removes only the local copy, then reloads the list on completion.
    disposables.add(jobRepository.deleteLocal(job)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe(this::loadJobs, throwable -> eventBus.post(new ErrorEvent(throwable))));
  }

  private void rescheduleJobs(int reschedulePeriod) {
    // Each selected job is saved with its shifted start date and then its backup is stored;
    // toObservable().toList() emits once after all complete and serves only as a completion
    // signal. The first error stops the batch with an ErrorEvent, leaving jobs already saved in
    // their new state.
    disposables.add(Observable.fromIterable(selectedJobs)
        .flatMapSingle(job -> {
          // Built before setStartDate so the backup holds the original date, not the shifted one.
          JobBackup jobBackup = new JobBackup(job.getId(), job.getStartDate());
          job.setUpdatedAt(DateTime.now());
          job.setDirtyStartDate(DirtyStartDate.UPDATED);
          job.setStartDate(getDateTimeByReschedulePeriod(reschedulePeriod, job.getStartDate()));
          return jobRepository.insertOrUpdate(job)
              .toSingleDefault(jobBackup);
        })
        .flatMapCompletable(jobBackup -> jobBackupSqlDataSource.insertOrUpdate(jobBackup))
        .toObservable()
        .toList()
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe(jobs -> {
          eventBus.post(new RescheduleCompletedEvent());
          this.loadJobs();
        }, throwable -> eventBus.post(new ErrorEvent(throwable))));
  }

  /**
   * Maps a period index to an offset: 0 to 5 add 1 to 6 days, 6 to 8 add 1 to 3 weeks, 9 to 11 add
   * 1 to 3 months; any other value returns startDate unchanged. Example: 7 on day 3 gives day 17;
   * Joda clamps month ends, so 9 on 31 January gives the last day of February.
   */
  private DateTime getDateTimeByReschedulePeriod(int item, DateTime startDate) {
    DateTime dateTime = startDate;
    switch (item) {
      case 0:
        dateTime = startDate.plusDays(1);
        break;
      case 1:
        dateTime = startDate.plusDays(2);
        break;
      case 2:
        dateTime = startDate.plusDays(3);
        break;
      case 3:
        dateTime = startDate.plusDays(4);
        break;
      case 4:
        dateTime = startDate.plusDays(5);
        break;
      case 5:
        dateTime = startDate.plusDays(6);
        break;
      case 6:
        dateTime = startDate.plusWeeks(1);
        break;
      case 7:
        dateTime = startDate.plusWeeks(2);
        break;
      case 8:
        dateTime = startDate.plusWeeks(3);
        break;
      case 9:
        dateTime = startDate.plusMonths(1);
        break;
      case 10:
        dateTime = startDate.plusMonths(2);
        break;
      case 11:
        dateTime = startDate.plusMonths(3);
        break;
    }
    return dateTime;
  }

  void onUpdateJobStatusSucceed(Job job) {
    // Reloading first shows the local change at once; the server push follows.
    this.loadJobs();
    this.putJobStatus(job);
  }

  void putJobStatus(Job job) {
    disposables.add(jobRepository.putJobStatus(job)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe(this::loadJobs, throwable -> {
          // Matches on message text, so any error whose message contains "422" takes this branch;
          // a null message falls to the generic ErrorEvent.
          if (throwable.getMessage() != null && throwable.getMessage().contains("422")) {
            eventBus.post(new JobUpdate422ErrorEvent(job.getId()));
            // Deletes only the local copy and reloads the list.
            deleteJob(job);
          } else {
            eventBus.post(new ErrorEvent(throwable));
          }
        }));
  }
}
