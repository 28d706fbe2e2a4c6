/*
 * Builds a JobListViewModel over a real Robolectric SQLite database and a fake remote source, then
 * drives it through browsing, listing, rescheduling and status updates. Results are checked both
 * in the stored rows and in the events captured from a private EventBus. setUp wires the job and
 * backup data sources onto one database, makes every scheduler run on the calling thread, and
 * registers the test as a subscriber. The store helper writes a synced job row straight into the
 * table, while posted and first search the captured events by type.
 */
package com.app.yardbook.presentation.job.viewmodel;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.framework.job.mapper.JobContentValuesMapper;
import com.app.yardbook.framework.job.mapper.JobCursorMapper;
import com.app.yardbook.framework.job.model.JobBackup;
import com.app.yardbook.framework.job.persistence.sqlite.JobBackupSqlDataSource;
import com.app.yardbook.framework.job.persistence.sqlite.JobFilterLocalDataSource;
import com.app.yardbook.framework.job.persistence.sqlite.JobSQLiteDataSource;
import com.app.yardbook.framework.shared.persistence.CustomSQLiteHelper;
import com.app.yardbook.models.User;
import com.app.yardbook.presentation.job.event.BrowsedDateChangedEvent;
import com.app.yardbook.presentation.job.event.JobUpdate422ErrorEvent;
import com.app.yardbook.presentation.job.event.RescheduleCompletedEvent;
import com.app.yardbook.presentation.job.event.Show14DaysWarningEvent;
import com.app.yardbook.presentation.job.event.UnableToRescheduleEvent;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.bribedor.data.FakeDataSources;
import com.bribedor.data.job.JobFilterRepositoryImpl;
import com.bribedor.data.job.JobRepositoryImpl;
import com.bribedor.data.scheduler.SchedulerProvider;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.DirtyStartDate;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.job.JobType;
import com.google.gson.Gson;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the job list rests on, over the app's SQLite tables: the 14-day browsing limit, the
 * order of the day's jobs, the reschedule refusal for a recurring job whose sibling already sits
 * on the target day, and the removal of a job the server answers 422 for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JobListRulesTest {

    /**
     * Every event posted on eventBus, in posting order; tests clear it between steps so later
     * checks see only the events of the step after.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * A bus of its own rather than the default one, so only this test's view models and this
     * subscriber meet on it.
     */
    private final EventBus eventBus = EventBus.builder().build();
    /**
     * Remote side of the job repository; the 422 test sets its error field to stand for the
     * server's failed answer.
     */
    private final FakeDataSources.Remote<Job> server = new FakeDataSources.Remote<>();
    private SQLiteDatabase database;
    private JobSQLiteDataSource jobs;
    private JobBackupSqlDataSource backups;
    private JobListViewModel viewModel;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        database = new CustomSQLiteHelper(app).getWritableDatabase();
        // The job and backup sources share one database handle, so rows written by store are the
        // rows the view model reads and the asserts read back.
        jobs = new JobSQLiteDataSource(database, new JobCursorMapper(), new JobContentValuesMapper());
        backups = new JobBackupSqlDataSource(database, new JobBackupSqlDataSource.JobBackupCursorMapper(),
                new JobBackupSqlDataSource.JobBackupContentValuesMapper());
        // Trampoline runs each task on the calling thread, so every Rx chain started by the view
        // model has finished when the call returns and the asserts can follow at once.
        SchedulerProvider now = new SchedulerProvider() {
            @Override
            public Scheduler computation() {
                return Schedulers.trampoline();
            }

            @Override
            public Scheduler io() {
                return Schedulers.trampoline();
            }

            @Override
            public Scheduler ui() {
                return Schedulers.trampoline();
            }
        };
        // A user parsed from JSON with an empty permissions list; every other field keeps Gson's
        // default.
        User user = new Gson().fromJson("{\"permissions\":[]}", User.class);
        // The view model posts on the same bus the test subscribes to, so its events reach
        // onEvent.
        viewModel = new JobListViewModel(now, new JobRepositoryImpl(jobs, server, () -> true), null, null, null,
                new JobFilterRepositoryImpl(new JobFilterLocalDataSource(new AppPreferences(app))), backups, user, eventBus);
        eventBus.register(this);
    }

    /**
     * With EventBus's default inheritance, a subscriber to Object receives every event type, and
     * the default posting thread mode delivers it synchronously inside post.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    /**
     * Writes a job already marked synced, created and updated 30 days before its start, and blocks
     * until the insert finishes so the next view model call sees it. Tests pass parentId 0 for a
     * single job and a shared non-zero parentId (77) for recurring siblings.
     */
    private Job store(long id, JobStatus status, DateTime startDate, long parentId) {
        Job job = new Job(id);
        job.setName("Job " + id);
        job.setType(JobType.JOB);
        job.setStatus(status);
        job.setStartDate(startDate);
        job.setParentId(parentId);
        job.setCreatedAt(startDate.minusDays(30));
        job.setUpdatedAt(startDate.minusDays(30));
        job.setDirty(Dirty.SYNCED);
        job.setDirtyStartDate(DirtyStartDate.SYNCED);
        jobs.insertOrUpdate(job).blockingAwait();
        return job;
    }

    /**
     * True when any captured event is of the given type or a subtype of it.
     */
    private boolean posted(Class<?> type) {
        for (Object event : events) {
            if (type.isInstance(event)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void daysOlderThanFourteenDaysFromMidnightAreRefused() {
        JobsViewModel jobsViewModel = new JobsViewModel(eventBus);
        // Midnight 14 days back is the earliest day the view model accepts; one millisecond
        // earlier falls outside the range.
        DateTime oldestDay = DateTime.now().minusDays(14).withTimeAtStartOfDay();

        // A refused date posts the warning and leaves the browsed date unset, here still null.
        jobsViewModel.showJobsOnDate(oldestDay.minusMillis(1));
        assertTrue(posted(Show14DaysWarningEvent.class));
        assertNull(jobsViewModel.getBrowsedDate().get());

        events.clear();
        jobsViewModel.showJobsOnDate(oldestDay);
        assertEquals(oldestDay, ((BrowsedDateChangedEvent) events.get(0)).getDateTime());

        events.clear();
        // Stepping back from the oldest allowed day is refused as well, and the browsed date stays
        // on that day.
        jobsViewModel.onPrevDateClicked();
        assertTrue(posted(Show14DaysWarningEvent.class));
        assertEquals(oldestDay, jobsViewModel.getBrowsedDate().get());
    }

    @Test
    public void theDaysJobsComeActiveThenCompletedThenCancelledEachByStartTime() {
        // 06:00 today; jobs 1 to 5 fall on this day, while job 6 is tomorrow and must be left out
        // of the list.
        DateTime day = DateTime.now().withTime(6, 0, 0, 0);
        store(1, JobStatus.CANCELLED, day.plusHours(1), 0);
        store(2, JobStatus.COMPLETED, day.plusHours(3), 0);
        store(3, JobStatus.ACTIVE, day.plusHours(4), 0);
        store(4, JobStatus.COMPLETED, day.plusHours(2), 0);
        store(5, JobStatus.ACTIVE, day.plusHours(1), 0);
        store(6, JobStatus.ACTIVE, day.plusDays(1), 0);

        viewModel.onBrowsedDateChanged(day);

        List<Long> ids = new ArrayList<>();
        for (Job job : viewModel.getJobsLiveData().getValue()) {
            ids.add(job.getId());
        }
        // Worked order: active 5 (07:00) then 3 (10:00), completed 4 (08:00) then 2 (09:00), then
        // cancelled 1 (07:00).
        assertEquals(Arrays.asList(5L, 3L, 4L, 2L, 1L), ids);
    }

    @Test
    public void aRecurringJobIsNotMovedOntoADayWithItsSibling() {
        // Jobs 1 and 2 share parent 77, with job 2 on the next day at 15:00; job 3 has no parent.
        DateTime day = DateTime.now().withTime(9, 0, 0, 0);
        Job recurring = store(1, JobStatus.ACTIVE, day, 77);
        store(2, JobStatus.ACTIVE, day.plusDays(1).withHourOfDay(15), 77);
        Job single = store(3, JobStatus.ACTIVE, day, 0);
        viewModel.onBrowsedDateChanged(day);

        viewModel.onJobItemClickedInActionMode(recurring);
        viewModel.onJobItemClickedInActionMode(single);
        // With both jobs selected the request is refused as a whole: the event is posted and
        // neither stored start date changes.
        viewModel.rescheduleSelectedJobs(0);

        assertTrue(posted(UnableToRescheduleEvent.class));
        assertEquals(day.getMillis(), jobs.get(1).blockingGet().getStartDate().getMillis());
        assertEquals(day.getMillis(), jobs.get(3).blockingGet().getStartDate().getMillis());

        events.clear();
        // A second click toggles the recurring job out of the selection, so the next call moves
        // job 3 alone.
        viewModel.onJobItemClickedInActionMode(recurring);
        viewModel.rescheduleSelectedJobs(6);

        assertTrue(posted(RescheduleCompletedEvent.class));
        Job moved = jobs.get(3).blockingGet();
        // Job 3 lands exactly one week later at the same time, and its start date is flagged
        // UPDATED for the next sync.
        assertEquals(day.plusWeeks(1).getMillis(), moved.getStartDate().getMillis());
        assertEquals(DirtyStartDate.UPDATED, moved.getDirtyStartDate());
        // The backup row for job 3 keeps the start date it had before the move.
        JobBackup backup = backups.get(3).blockingGet();
        assertEquals(day.getMillis(), backup.getStartDate().getMillis());
    }

    @Test
    public void aStatusChangeTheServerAnswers422ForRemovesTheJob() {
        DateTime day = DateTime.now().withTime(9, 0, 0, 0);
        Job gone = store(1, JobStatus.ACTIVE, day, 0);
        Job kept = store(2, JobStatus.ACTIVE, day, 0);
        viewModel.onBrowsedDateChanged(day);

        // Retrofit reports a non-2xx answer as HttpException; here the status is 422 with an empty
        // body.
        server.error = new HttpException(Response.error(422, ResponseBody.create(null, "")));
        gone.setStatus(JobStatus.COMPLETED);
        viewModel.updateJobStatus(gone);

        // The event names job 1, and job 1 leaves the list, so job 2 is the only row left.
        assertEquals(1, ((JobUpdate422ErrorEvent) first(JobUpdate422ErrorEvent.class)).getJobId());
        assertEquals(1, viewModel.getJobsLiveData().getValue().size());
        assertEquals(2, viewModel.getJobsLiveData().getValue().get(0).getId());

        // A 500 answer only posts the general ErrorEvent, and the local row keeps the COMPLETED
        // status it was given.
        server.error = new HttpException(Response.error(500, ResponseBody.create(null, "")));
        kept.setStatus(JobStatus.COMPLETED);
        viewModel.updateJobStatus(kept);

        assertTrue(posted(ErrorEvent.class));
        assertEquals(JobStatus.COMPLETED, jobs.get(2).blockingGet().getStatus());
    }

    /**
     * Like posted, but returns the first matching event and fails the test when there is none.
     */
    private Object first(Class<?> type) {
        for (Object event : events) {
            if (type.isInstance(event)) {
                return event;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
