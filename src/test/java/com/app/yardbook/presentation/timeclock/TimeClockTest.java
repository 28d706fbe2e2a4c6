/*
 * Robolectric tests of the time clock, reached through MainActivity's drawer, along with its
 * options, manual-entry and job-detail screens. The helpers build timesheets and jobs straight
 * into the repositories. clockInThroughOptions replays the activity-for-result round trip by hand:
 * it builds the started screen from the recorded intent and feeds its result back to MainActivity.
 * The current timesheet id in AppPreferences marks clocked-in state and is 0 when clocked out. The
 * activity field is set by openTimeClock and read by later helpers, so openTimeClock must run
 * first.
 */
package com.app.yardbook.presentation.timeclock;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.Injection;
import com.app.yardbook.R;
import com.app.yardbook.framework.timeclock.TimeClockInjection;
import com.app.yardbook.models.managers.TimeClockLocationDetector;
import com.app.yardbook.presentation.job.JobDetailActivity;
import com.app.yardbook.presentation.main.MainActivity;
import com.app.yardbook.testutil.AppDriver;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.timeclock.Timesheet;
import com.bribedor.domain.timeclock.TimesheetLocation;
import com.google.android.material.navigation.NavigationView;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Consumer;

import static com.app.yardbook.testutil.AppDriver.app;
import static com.app.yardbook.testutil.AppDriver.idle;
import static com.app.yardbook.testutil.AppDriver.idleUntil;
import static com.app.yardbook.testutil.AppDriver.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Time Clock screen from the drawer: the clock and today's timesheets, clocking in by task or
 * job, clocking out and completing the job, entering a timesheet by hand, and the clock-in place.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeClockTest {

    /**
     * Set by openTimeClock. The helpers that read started activities or open the drawer use it, so
     * it is null until a screen is opened.
     */
    private MainActivity activity;
    /** 08:00 today: the timesheets meant to be today's stay on today at any hour of the run. */
    private DateTime today;

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
        // Set per test before any data is stored. Timesheets at today plus up to three hours fall
        // between 08:00 and 11:00.
        today = DateTime.now().withTime(8, 0, 0, 0);
        AppDriver.storeSignedInUser();
        new AppPreferences(app()).setLastSyncDate(System.currentTimeMillis());
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.tearDown();
        // the detector is a process-wide singleton holding the last test's database
        Field instance = TimeClockLocationDetector.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private TimeClockFragment openTimeClock() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        NavigationView drawer = activity.findViewById(R.id.navigationView);
        // Picking the drawer item swaps the TimeClockFragment into frameLayout. The idles let the
        // transaction commit and let the fragment load its data before it is returned.
        drawer.getMenu().performIdentifierAction(R.id.nav_time_clock, 0);
        idle(100);
        TimeClockFragment fragment = (TimeClockFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        idle(500);
        return fragment;
    }

    private static String timesheetsShown(TimeClockFragment fragment) {
        return screenText(fragment.getView().findViewById(R.id.recyclerView));
    }

    private static Button clockButton(TimeClockFragment fragment) {
        return fragment.getView().findViewById(R.id.btnClockState);
    }

    /**
     * Builds a timesheet for employee 1 dated at the start of the given day, clocked in at date.
     * When hours > 0, outTime is date plus hours*60 minutes, truncated to an int: 2.5 gives 150
     * minutes. When hours is 0, outTime stays null and the timesheet counts as still running.
     */
    private static Timesheet timesheet(long id, DateTime date, String taskName, float hours) {
        Timesheet timesheet = new Timesheet(id);
        timesheet.setDate(date.withTimeAtStartOfDay());
        timesheet.setInTime(date);
        timesheet.setOutTime(hours > 0 ? date.plusMinutes((int) (hours * 60)) : null);
        timesheet.setHours(hours);
        timesheet.setTaskName(taskName);
        timesheet.setEmployeeId(1);
        timesheet.setCreatedAt(date);
        timesheet.setUpdatedAt(date);
        timesheet.setDirty(Dirty.ADDED);
        return timesheet;
    }

    private static void store(Timesheet timesheet) {
        TimeClockInjection.getTimesheetRepository(app()).insertOrUpdate(timesheet).blockingAwait();
    }

    private static Timesheet stored(long id) {
        return TimeClockInjection.getTimesheetRepository(app()).getLocal(id).blockingGet();
    }

    /**
     * A job starting now and ACTIVE, stored at once, so the options screen lists it among today's
     * jobs.
     */
    private static Job todaysJob(long id, String name) {
        Job job = new Job(id);
        job.setName(name);
        job.setStartDate(DateTime.now());
        job.setStatus(JobStatus.ACTIVE);
        job.setCreatedAt(DateTime.now());
        job.setUpdatedAt(DateTime.now());
        Injection.getJobRepository(app()).insertOrUpdate(job).blockingAwait();
        return job;
    }

    /** Taps the clock button, lets the user pick in the options screen and hands its answer back. */
    private void clockInThroughOptions(TimeClockFragment fragment, Consumer<TimeSheetOptionsActivity> pick) {
        clockButton(fragment).performClick();
        idle(100);
        // The click only records the start under Robolectric. The options screen is built here
        // from that same recorded intent.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TimeSheetOptionsActivity.class.getName(), request.getComponent().getClassName());
        TimeSheetOptionsActivity options = Robolectric.buildActivity(TimeSheetOptionsActivity.class, request).setup().get();
        idle(500);
        pick.accept(options);
        idleUntil(options::isFinishing);
        // The options screen's result code and data are delivered to MainActivity as if the system
        // returned them.
        shadowOf(activity).receiveResult(request, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        // Waiting for the button to read clock-out ensures the new timesheet and its id are saved
        // before the caller reads them.
        idleUntil(() -> clockButton(fragment).getText().toString().equals(app().getString(R.string.clock_out)));
    }

    @Test
    public void theScreenShowsTheClockTheClockedOutStateAndTodaysTimesheets() {
        store(timesheet(500, today, "Mulching", 2.5f));

        TimeClockFragment fragment = openTimeClock();
        idleUntil(() -> timesheetsShown(fragment).contains("Mulching"));

        assertTrue(timesheetsShown(fragment).contains("2.50 h"));
        assertEquals(app().getString(R.string.clock_in), clockButton(fragment).getText().toString());
        TextView time = fragment.getView().findViewById(R.id.time);
        // The clock shows 12-hour time with seconds, for example "08:05:09 AM".
        assertTrue(time.getText().toString(), time.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d (AM|PM)"));
    }

    @Test
    public void clockingInForATaskStartsATimesheetAndShowsTheClockedInState() {
        TimeClockFragment fragment = openTimeClock();

        clockInThroughOptions(fragment, options -> options.findViewById(R.id.btnGeneral).performClick());

        // While clocked in, AppPreferences holds the running timesheet's id.
        long id = new AppPreferences(app()).getCurrentTimesheetId();
        Timesheet running = stored(id);
        assertEquals("General", running.getTaskName());
        assertEquals(Dirty.ADDED, running.getDirty());
        assertEquals(1, running.getEmployeeId());
        TextView name = fragment.getView().findViewById(R.id.name);
        assertEquals(app().getString(R.string.task_label) + " General", name.getText().toString());
        // Manual entry is hidden while a timesheet is running.
        assertFalse(fragment.getView().findViewById(R.id.btnEnterManually).isShown());
    }

    @Test
    public void clockingOutOfAJobSavesTheTimesAndCanMarkTheJobCompleted() {
        todaysJob(700, "Front lawn");
        TimeClockFragment fragment = openTimeClock();
        clockInThroughOptions(fragment, options -> {
            RecyclerView jobs = options.findViewById(R.id.recyclerViewJobs);
            // measure and layout make the RecyclerView create its rows, so getChildAt(0) is the
            // first job.
            jobs.measure(0, 0);
            jobs.layout(0, 0, 1000, 1000);
            assertTrue(screenText(jobs).contains("Front lawn"));
            jobs.getChildAt(0).performClick();
        });
        long id = new AppPreferences(app()).getCurrentTimesheetId();
        assertEquals(700, stored(id).getJobId());

        // Clocking out writes the out time, resets the current id to 0 and returns the button to
        // clock-in. It then shows a dialog about the job.
        clockButton(fragment).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Timesheet done = stored(id);
        assertNotNull(done.getOutTime());
        assertEquals(0, new AppPreferences(app()).getCurrentTimesheetId());
        assertEquals(app().getString(R.string.clock_in), clockButton(fragment).getText().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> Injection.getJobRepository(app()).getLocal(700).blockingGet().getStatus() == JobStatus.COMPLETED);
        assertEquals(Dirty.UPDATED, Injection.getJobRepository(app()).getLocal(700).blockingGet().getDirty());
    }

    @Test
    public void aTimesheetEnteredByHandIsSavedAndListed() {
        TimeClockFragment fragment = openTimeClock();
        fragment.getView().findViewById(R.id.btnEnterManually).performClick();
        idle(100);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddTimesheetActivity add = Robolectric.buildActivity(AddTimesheetActivity.class, request).setup().get();
        idle(200);

        ((TextView) add.findViewById(R.id.editHours)).setText("3.25");
        add.findViewById(R.id.editTaskName).performClick();
        ListView tasks = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Mowing", tasks.getAdapter().getItem(0));
        shadowOf(tasks).performItemClick(0);
        idle(100);
        shadowOf(add).clickMenuItem(R.id.action_save);
        idleUntil(add::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Only the result code is passed back, with null data, and the fragment reloads today's
        // list after it.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        idleUntil(() -> timesheetsShown(fragment).contains("Mowing"));
        assertTrue(timesheetsShown(fragment).contains("3.25 h"));
    }

    @Test
    public void theClockInPlaceIsStoredAndATurnedOffLocationIsPromptedFor() {
        // Without both location permissions the clock-in place would not be sought.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        TimeClockFragment fragment = openTimeClock();
        clockInThroughOptions(fragment, options -> options.findViewById(R.id.btnLunch).performClick());
        long id = new AppPreferences(app()).getCurrentTimesheetId();

        // A GPS fix 12 m accurate reaches the running timesheet, which is stored as a not-synced
        // TimesheetLocation.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2672);
        fix.setLongitude(-97.7431);
        fix.setAccuracy(12);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        idleUntil(() -> !notSyncedLocations().isEmpty());

        TimesheetLocation place = notSyncedLocations().get(0);
        assertEquals(id, place.getTimesheetId());
        assertEquals(30.2672, place.getLatitude(), 1e-6);
        assertEquals(-97.7431, place.getLongitude(), 1e-6);

        // the next clock event finds location turned off
        clockButton(fragment).performClick();
        idle(200);
        // GPS is turned off after the click, and the prompt then asks the user to turn location
        // on.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        idle(200);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.message_activate_location_detection),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // The positive button opens the system location settings.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        Intent started;
        // Started activities come out of a queue in order, so earlier ones are drained until the
        // settings intent turns up. The loop ends with null if it never does.
        while ((started = shadowOf(activity).getNextStartedActivity()) != null
                && !Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(started.getAction())) {
            // the earlier screens this test opened
        }
        assertNotNull(started);
    }

    /**
     * Locations not yet sent to the server, which the tests take to be those the detector stored.
     */
    private static List<TimesheetLocation> notSyncedLocations() {
        return TimeClockInjection.provideTimesheetLocationRepository(app())
                .queryLocal(new GetNotSyncedObjectsSpecification()).blockingFirst();
    }

    @Test
    public void aJobsDetailShowsTheJobClockedInElsewhereAndOpensIt() {
        todaysJob(710, "Hedges");
        Job other = todaysJob(711, "Back yard");
        // A task-less timesheet clocked in 25 h 5 min ago on job 711, with 0 hours and a null out
        // time. The current-id preference marks it as running.
        Timesheet running = timesheet(612, DateTime.now().minusHours(25).minusMinutes(5), null, 0);
        running.setJobId(711);
        store(running);
        new AppPreferences(app()).setCurrentTimesheetId(612);

        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class,
                JobDetailActivity.buildIntent(app(), 710, JobStatus.ACTIVE)).setup().get();
        android.view.View panel = detail.findViewById(R.id.frameLayoutTimeClock);
        // Job 710's detail shows, in its time-clock panel, the other job the user is clocked in
        // on, with its start time and a show-job button.
        idleUntil(() -> panel.findViewById(R.id.btnShowJob) != null
                && ((TextView) panel.findViewById(R.id.name)).getText().toString().equals("Back yard"));
        assertTrue(((TextView) panel.findViewById(R.id.startedAt)).getText().length() > 0);

        panel.findViewById(R.id.btnShowJob).performClick();
        Intent opened = shadowOf(detail).getNextStartedActivityForResult().intent;
        Intent expected = JobDetailActivity.buildIntent(app(), other.getId(), JobStatus.ACTIVE);
        assertEquals(JobDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Intent has no value equality, so the extras are compared key by key against a fresh
        // intent for job 711.
        for (String key : expected.getExtras().keySet()) {
            assertEquals(expected.getExtras().get(key), opened.getExtras().get(key));
        }
        // the opened job's clock counts the whole time since clock-in, past a day
        JobDetailActivity shown = Robolectric.buildActivity(JobDetailActivity.class, opened).setup().get();
        idleUntil(() -> shown.findViewById(R.id.btnClockOut) != null
                && !((TextView) shown.findViewById(R.id.time)).getText().toString().equals("00:00:00"));
        String elapsed = ((TextView) shown.findViewById(R.id.time)).getText().toString();
        // The elapsed time does not wrap at a day: 25 h 5 min shows as "25:05:..", not "01:05:..".
        assertTrue(elapsed, elapsed.startsWith("25:"));
    }

    @Test
    public void hoursWorkedAreTheTimeBetweenClockInAndClockOutAndASyncedTimesheetBecomesUpdated() {
        // Clocked in 90 minutes ago and already SYNCED, so clocking out must move it to UPDATED.
        Timesheet running = timesheet(600, DateTime.now().minusMinutes(90), "Break", 0);
        running.setDirty(Dirty.SYNCED);
        store(running);
        new AppPreferences(app()).setCurrentTimesheetId(600);
        TimeClockFragment fragment = openTimeClock();
        idleUntil(() -> clockButton(fragment).getText().toString().equals(app().getString(R.string.clock_out)));

        clockButton(fragment).performClick();
        idleUntil(() -> stored(600).getOutTime() != null);

        // The hours are derived from the out time minus the in time: 90 min / 60 = 1.5.
        assertEquals(1.5, stored(600).getHours(), 0.01);
        assertEquals(Dirty.UPDATED, stored(600).getDirty());
    }

    @Test
    public void todaysListHoldsOnlyTheUsersFinishedTimesheetsOfToday() {
        // Only 501 qualifies. 502 is dated yesterday, 503 is still running with a null out time,
        // and 504 belongs to employee 2.
        store(timesheet(501, today, "Mowing", 1f));
        store(timesheet(502, DateTime.now().minusDays(1), "Trimming", 1f));
        store(timesheet(503, today.plusHours(3), "Break", 0));
        Timesheet someoneElses = timesheet(504, today.plusHours(2), "Mulching", 1f);
        someoneElses.setEmployeeId(2);
        store(someoneElses);

        TimeClockFragment fragment = openTimeClock();
        idleUntil(() -> timesheetsShown(fragment).contains("Mowing"));

        // Hours are shown with two decimals, so 1f becomes "1.00 h".
        assertEquals("Mowing\n1.00 h\n", timesheetsShown(fragment));
    }

    @Test
    public void onlyTheFirstFixWithin25MetresIsStored() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        TimeClockFragment fragment = openTimeClock();
        clockInThroughOptions(fragment, options -> options.findViewById(R.id.btnDriving).performClick());

        // The latitudes become 30.06, 30.025 and 30.005. Only the 25 m fix is kept, so a 25 m
        // accuracy passes, 60 m fails, and the better 5 m fix that follows is not stored.
        float[] accuracies = {60, 25, 5};
        for (float accuracy : accuracies) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(30 + accuracy / 1000);
            fix.setAccuracy(accuracy);
            fix.setTime(System.currentTimeMillis());
            shadowOf(locationManager).simulateLocation(fix);
            idle(500);
        }
        idleUntil(() -> !notSyncedLocations().isEmpty());
        // The extra idle gives any later fix time to be stored wrongly before the count is
        // checked.
        idle(500);

        assertEquals(1, notSyncedLocations().size());
        assertEquals(30.025, notSyncedLocations().get(0).getLatitude(), 1e-6);
    }

    @Test
    public void aClockInPlaceStillAwaitedAtLogoutIsNotStoredAfterIt() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        TimeClockFragment fragment = openTimeClock();
        clockInThroughOptions(fragment, options -> options.findViewById(R.id.btnLunch).performClick());

        NavigationView drawer = activity.findViewById(R.id.navigationView);
        // Logout goes through the drawer and its confirmation dialog while the clock-in place is
        // still awaited.
        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        idle(100);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setAccuracy(12);
        fix.setTime(System.currentTimeMillis());
        // A fix that arrives after logout stores nothing.
        shadowOf(locationManager).simulateLocation(fix);
        idle(500);
        assertTrue(notSyncedLocations().isEmpty());
    }

    @Test
    public void toastsTellWhatAHandEnteredTimesheetLacks() {
        // Opened with no intent, the screen starts with no hours and no job or task.
        AddTimesheetActivity add = Robolectric.buildActivity(AddTimesheetActivity.class).setup().get();
        idle(200);

        // The hours are checked first. With hours set, the missing job or task gets its own toast,
        // and the screen stays open.
        shadowOf(add).clickMenuItem(R.id.action_save);
        idle(100);
        assertEquals(app().getString(R.string.add_timesheet_screen_type_hours), ShadowToast.getTextOfLatestToast());

        ((TextView) add.findViewById(R.id.editHours)).setText("2");
        shadowOf(add).clickMenuItem(R.id.action_save);
        idle(100);
        assertEquals(app().getString(R.string.add_timesheet_choose_job_or_task_message), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
