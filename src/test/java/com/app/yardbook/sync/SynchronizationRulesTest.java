/*
 * Checks the ordering and id-mapping rules of a full sync against the stub server. stages collects
 * the progress lines the sync logs as INFO under the Crashlytics tag, skipping lines that start
 * with User. The first test checks the page numbers of the customer download and the order of the
 * stages. The second inserts linked local objects with local ids, syncs, and checks that
 * references now hold server ids. The sync helper requires status 2 after every sync, so a failed
 * sync stops a test before its own checks.
 */
package com.app.yardbook.sync;

import android.database.Cursor;
import android.util.Log;

import com.app.yardbook.BribedorApp;
import com.app.yardbook.framework.customer.CustomerInjection;
import com.app.yardbook.framework.property.PropertyInjection;
import com.app.yardbook.framework.timeclock.TimeClockInjection;
import com.app.yardbook.services.SyncService;
import com.app.yardbook.testutil.AppDriver;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.property.Property;
import com.bribedor.domain.timeclock.Timesheet;
import com.bribedor.domain.timeclock.TimesheetLocation;
import com.google.gson.JsonParser;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.app.yardbook.testutil.AppDriver.api;
import static com.app.yardbook.testutil.AppDriver.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules the sync jobs rest on: the order of the stages and the paging of each download, and
 * the re-pointing of local references when an upload gives an object its server id.
 */
@RunWith(RobolectricTestRunner.class)
public class SynchronizationRulesTest {

    /**
     * The signed-in user's token, for creating records on the server as that user.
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
     * Starting, running and awaiting the service are all needed: SyncService.sync only asks for
     * the service, and runStartedSyncService runs it.
     */
    private static void sync() {
        SyncService.sync(app());
        AppDriver.runStartedSyncService();
        assertEquals(2, Synchronization.getLastSyncHistory().getSyncStatus());
    }

    /** The sync's progress lines, as it reports them to crash reporting. */
    private static List<String> stages() {
        List<String> stages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Crashlytics")) {
            // Only INFO lines count as stages, and lines starting with User are left out because
            // they are not stages.
            if (item.type == Log.INFO && !item.msg.startsWith("User")) {
                stages.add(item.msg);
            }
        }
        return stages;
    }

    @Test
    public void downloadsRunTypeByTypePagingUntilAnEmptyPageThenDeletionsThenUploads() throws Exception {
        // 501 customers take two full-or-partial pages of 500 and one empty page
        for (int i = 0; i < 501; i++) {
            Map<String, String> customer = new HashMap<>();
            customer.put("contact_last_name", "Paged" + i);
            // 501 separate api calls, one customer each, all made before the app syncs.
            api("POST", "customers", customer, token);
        }
        // Clearing the log first means only this sync's lines are read.
        ShadowLog.clear();

        sync();

        List<String> stages = stages();
        List<String> customerPages = new ArrayList<>();
        for (String stage : stages) {
            if (stage.startsWith("getCustomersDataFromServer")) {
                customerPages.add(stage);
            }
        }
        // Page 1 is full, page 2 holds the rest, and the empty page 3 ends the paging; this holds
        // while the server has at most 1000 customers in all.
        assertEquals(Arrays.asList("getCustomersDataFromServer: page - 1", "getCustomersDataFromServer: page - 2",
                "getCustomersDataFromServer: page - 3"), customerPages);
        List<String> order = Arrays.asList("getUserProfileFromServer", "Started server-to-local",
                "getCustomersDataFromServer: page - 1", "getNotesDataFromServer: page - 1",
                "getMeasurementsFromServerInBackground: page - 1", "getPropertiesDataFromServer: page - 1",
                "getPhotosDataFromServer: page - 1", "getActivitiesFromServer: page - 1",
                "getExpenseListFromServer: page - 1", "getRoutesFromServer: page - 1",
                "getRouteItemsFromServer: page - 1", "getTimesheetsFromServerInBackground: page - 1",
                "getBeforeAfterPhotosInBackground: page - 1", "getDeletedItems", "Started local-to-server");
        // indexOf finds each stage's first line, and each must come strictly later than the one
        // before; a missing stage gives -1, which fails because last starts at -1.
        int last = -1;
        for (String stage : order) {
            int at = stages.indexOf(stage);
            assertTrue(stage + " comes after the stage before it", at > last);
            last = at;
        }
        try (Cursor cursor = BribedorApp.getInstance().getDatabase()
                .rawQuery("SELECT id FROM customers WHERE contactLastName LIKE 'Paged%'", null)) {
            // At least 501, because the stub server outlives each test and may hold other matching
            // customers.
            assertTrue(cursor.getCount() >= 501);
        }
    }

    @Test
    public void uploadsPointLocalReferencesAtTheNewServerIds() throws Exception {
        // All four local ids derive from one timestamp (+1, +2, +3), so they differ from each
        // other.
        long localCustomerId = System.currentTimeMillis();
        Customer customer = new Customer(localCustomerId);
        customer.setContactLastName("Owner" + System.nanoTime());
        customer.setDirty(Dirty.ADDED);
        CustomerInjection.getCustomerRepository(app()).insertOrUpdate(customer).blockingAwait();
        Property property = new Property(localCustomerId + 1);
        property.setName("Lot of " + customer.getContactLastName());
        // The property points at the customer's local id, which the upload must replace.
        property.setCustomerId(localCustomerId);
        property.setDirty(Dirty.ADDED);
        PropertyInjection.provideRepository(app()).insertOrUpdate(property).blockingAwait();
        long localTimesheetId = localCustomerId + 2;
        Timesheet timesheet = new Timesheet(localTimesheetId);
        timesheet.setDate(DateTime.now());
        timesheet.setInTime(DateTime.now().minusHours(1));
        timesheet.setOutTime(DateTime.now());
        timesheet.setEmployeeId(1);
        timesheet.setDirty(Dirty.ADDED);
        TimeClockInjection.getTimesheetRepository(app()).insertOrUpdate(timesheet).blockingAwait();
        TimesheetLocation location = new TimesheetLocation(localCustomerId + 3);
        location.setDescription("Gate " + System.nanoTime());
        location.setTime(DateTime.now());
        // The location likewise points at the timesheet's local id.
        location.setTimesheetId(localTimesheetId);
        location.setDirty(Dirty.ADDED);
        TimeClockInjection.provideTimesheetLocationRepository(app()).insertOrUpdate(location).blockingAwait();

        sync();

        long serverCustomerId;
        try (Cursor cursor = BribedorApp.getInstance().getDatabase().rawQuery(
                "SELECT id FROM customers WHERE contactLastName = ?", new String[]{customer.getContactLastName()})) {
            // moveToFirst is not checked; with no matching row, getLong throws and the test fails.
            cursor.moveToFirst();
            serverCustomerId = cursor.getLong(0);
        }
        // A different id shows that the upload gave the customer its server id.
        assertNotEquals(localCustomerId, serverCustomerId);
        try (Cursor cursor = BribedorApp.getInstance().getDatabase().rawQuery(
                "SELECT customerId FROM properties WHERE name = ?", new String[]{property.getName()})) {
            cursor.moveToFirst();
            // The property's reference followed the customer to its server id.
            assertEquals(serverCustomerId, cursor.getLong(0));
        }
        long serverTimesheetId;
        try (Cursor cursor = BribedorApp.getInstance().getDatabase().rawQuery(
                "SELECT timesheetId FROM timesheetLocations WHERE description = ?", new String[]{location.getDescription()})) {
            cursor.moveToFirst();
            serverTimesheetId = cursor.getLong(0);
        }
        assertNotEquals(localTimesheetId, serverTimesheetId);
        // The location's new timesheet id must exist as a timesheet on the server.
        assertTrue(new JsonParser().parse(api("GET", "time_sheets/" + serverTimesheetId, null, token))
                .getAsJsonObject().has("id"));
    }
}
