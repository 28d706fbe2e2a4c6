/*
 * Runs SyncService through the app's own triggers and checks what a sync leaves behind. The checks
 * cover the status card on the sync screen, the hourly alarm, and local and server records after
 * download, upload and deletion. They also cover the dialogs for a time zone mismatch and a
 * timeout, and the conflict screen. setUp signs a user in on the stub server and keeps its token,
 * so tests can change server data directly through api. Robolectric does not run started services
 * by itself: runStartedSyncService builds and starts each one, then waits until the last sync
 * history no longer has status 1. count checks rows in the app's database directly.
 */
package com.app.yardbook.services;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.BribedorApp;
import com.app.yardbook.R;
import com.app.yardbook.framework.customer.CustomerInjection;
import com.app.yardbook.models.SyncObjectData;
import com.app.yardbook.presentation.main.MainActivity;
import com.app.yardbook.presentation.sync.ResolveActivity;
import com.app.yardbook.sqlite.daos.SyncObjectDataDao;
import com.app.yardbook.sync.Synchronization;
import com.app.yardbook.testutil.AppDriver;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.customer.Customer;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeoutException;

import static com.app.yardbook.testutil.AppDriver.api;
import static com.app.yardbook.testutil.AppDriver.app;
import static com.app.yardbook.testutil.AppDriver.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sync jobs: the manual sync with its status card, the hourly alarm, the sync with the server,
 * the sync warnings and the conflict screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {

    /**
     * The signed-in user's access token, so api calls act as the same user the app syncs for.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
        token = AppDriver.storeSignedInUser();
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.tearDown();
    }

    /**
     * idle(100) runs the work the drawer action posted to the main looper, so the sync fragment is
     * on screen when this returns.
     */
    private static MainActivity openSyncScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu()
                .performIdentifierAction(R.id.nav_sync, 0);
        idle(100);
        return activity;
    }

    /**
     * Throws if the id is missing or is not a TextView.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Form fields for creating a customer through api; only the last name varies.
     */
    private Map<String, String> customer(String lastName) {
        Map<String, String> form = new HashMap<>();
        form.put("contact_first_name", "Pat");
        form.put("contact_last_name", lastName);
        return form;
    }

    @Test
    public void syncNowRunsASyncAndTheCardShowsItsStatus() {
        MainActivity activity = openSyncScreen();
        // Before any sync, the card shows the not-synced-yet text.
        assertEquals(app().getString(R.string.not_sync_yet), text(activity, R.id.tvSyncStatus));

        // The click only starts the service; runStartedSyncService is what runs it and waits for
        // the sync to end.
        activity.findViewById(R.id.btnSync).performClick();
        AppDriver.runStartedSyncService();

        assertEquals(app().getString(R.string.sync_completed), text(activity, R.id.tvSyncStatus));
        // The sync has just ended, so the relative time reads as seconds ago and the time line is
        // shown.
        assertEquals(app().getString(R.string.time_second_ago), text(activity, R.id.tvSyncTime));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvSyncTime).getVisibility());
        assertEquals(com.app.yardbook.testutil.TestServer.EMAIL, text(activity, R.id.tvEmail));
    }

    @Test
    public void theHourlyAlarmStartsASync() {
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        // The alarm must already be scheduled by building MainActivity; if none is scheduled,
        // alarm is null and the next line fails.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        // 60 * 60 * 1000 = 3,600,000 ms, one hour, on the RTC clock.
        assertEquals(60 * 60 * 1000, alarm.getIntervalMs());

        // Firing sends the alarm's intent, which starts the service that runStartedSyncService
        // then runs.
        alarms.fireAlarm(alarm);
        AppDriver.runStartedSyncService();

        // 2 is the same status SynchronizationRulesTest's sync helper requires after a sync; the
        // last sync date is set as well.
        assertEquals(2, Synchronization.getLastSyncHistory().getSyncStatus());
        assertTrue(new AppPreferences(app()).getLastSyncDate() > 0);
    }

    @Test
    public void syncDownloadsServerDataUploadsLocalChangesAndAppliesDeletions() throws Exception {
        // The nanoTime suffixes keep names unique on the stub server, which outlives each test, so
        // counts of exactly 1 are not thrown off by earlier records.
        String downloaded = "Server" + System.nanoTime();
        api("POST", "customers", customer(downloaded), token);
        Map<String, String> property = new HashMap<>();
        property.put("name", "Lot " + downloaded);
        long propertyId = new JsonParser().parse(api("POST", "properties", property, token))
                .getAsJsonObject().get("id").getAsLong();
        String uploaded = "Phone" + System.nanoTime();
        // A local id taken from the clock, marked ADDED so the sync uploads it; blockingAwait
        // makes sure the row exists before the sync starts.
        Customer local = new Customer(System.currentTimeMillis());
        local.setContactFirstName("Pat");
        local.setContactLastName(uploaded);
        local.setDirty(Dirty.ADDED);
        CustomerInjection.getCustomerRepository(app()).insertOrUpdate(local).blockingAwait();

        SyncService.sync(app());
        AppDriver.runStartedSyncService();

        assertEquals(1, count("SELECT id FROM customers WHERE contactLastName = ?", downloaded));
        assertEquals(1, count("SELECT id FROM properties WHERE id = ?", String.valueOf(propertyId)));
        String onServer = api("GET", "customers?contact_last_name=" + uploaded, null, token);
        // get(0) fails if the upload did not reach the server.
        long serverId = new JsonParser().parse(onServer).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsLong();
        // The local row now carries the server's id, so the upload replaced the local id rather
        // than adding a second row.
        assertEquals(1, count("SELECT id FROM customers WHERE id = ? AND contactLastName = ?",
                String.valueOf(serverId), uploaded));
        // After the sync, no local object is left waiting to be uploaded.
        assertTrue(CustomerInjection.getCustomerRepository(app())
                .queryLocal(new GetNotSyncedObjectsSpecification()).blockingFirst().isEmpty());

        // The property is deleted on the server only; the second sync must remove the local copy.
        api("DELETE", "properties/" + propertyId, null, token);
        SyncService.sync(app());
        AppDriver.runStartedSyncService();
        assertEquals(0, count("SELECT id FROM properties WHERE id = ?", String.valueOf(propertyId)));
    }

    @Test
    public void aSyncOnADeviceInAnotherTimeZoneOrATimeoutIsExplained() {
        MainActivity activity = openSyncScreen();
        // The device moves to Tokyo after the screen is built in UTC, the zone setUp gives the
        // company; the 9-hour difference is the argument the message is expected to contain.
        // AppDriver.tearDown restores the zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));

        activity.findViewById(R.id.btnSync).performClick();
        AppDriver.runStartedSyncService();
        idle(100);

        // 5 is the status this test expects when the time zone check stops the sync; the card then
        // shows the failed-with-errors text.
        assertEquals(5, Synchronization.getLastSyncHistory().getSyncStatus());
        AlertDialog timezone = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.error_message_timezone, "9 hours"),
                ((TextView) timezone.findViewById(android.R.id.message)).getText().toString());
        assertEquals(app().getString(R.string.sync_failed_with_errors), text(activity, R.id.tvSyncStatus));

        // A finished-sync broadcast is sent by hand with a TimeoutException as its error, so the
        // timeout dialog can be checked without a real timeout.
        Intent finished = new Intent("com.app.yardbook.SYNC_FINISHED");
        finished.putExtra("sync_status", 5);
        finished.putExtra("sync_error", new TimeoutException());
        LocalBroadcastManager.getInstance(app()).sendBroadcast(finished);
        idle(100);
        AlertDialog timeout = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.message_timeout_exception_during_sync),
                ((TextView) timeout.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theConflictScreenPagesThroughTheRecordedConflicts() {
        // One conflict row: the old_value Austin is expected in the server field and the new_value
        // Dallas in the mobile field.
        SyncObjectData conflict = new SyncObjectData();
        conflict.setSyncId(1L);
        conflict.setObjectType("customer");
        conflict.setObjectId(42L);
        conflict.setConflictContent("{\"city\":[{\"old_value\":\"Austin\"},{\"new_value\":\"Dallas\"}]}");
        conflict.setObjectStatus(SyncObjectData.OBJECT_STATUS_CONFLICT);
        new SyncObjectDataDao(BribedorApp.getInstance().getDatabase()).insert(conflict);

        ResolveActivity activity = Robolectric.buildActivity(ResolveActivity.class).setup().get();
        idle(100);

        // One conflict gives one pager page, labelled 1/1.
        assertEquals(app().getString(R.string.sync_conflict_item, "1/1"),
                ((TextView) activity.findViewById(R.id.txtPageNav)).getText().toString());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals("customer", ((TextView) activity.findViewById(R.id.txtObjectType)).getText().toString());
        assertEquals("Austin", ((TextView) activity.findViewById(R.id.txtServerValue)).getText().toString());
        assertEquals("Dallas", ((TextView) activity.findViewById(R.id.txtMobileValue)).getText().toString());
    }

    /**
     * getCount gives the number of matching rows; try-with-resources closes the cursor even if a
     * query step throws.
     */
    private static int count(String sql, String... args) {
        try (Cursor cursor = BribedorApp.getInstance().getDatabase().rawQuery(sql, args)) {
            return cursor.getCount();
        }
    }
}
