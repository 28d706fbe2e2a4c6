/*
 * Runs each SQLite-backed local data source against the database that CustomSQLiteHelper opens
 * before every test and closes after it. Each test builds one or two sources over the shared
 * SQLiteDatabase and writes domain objects made by filled() through insertOrUpdate. It then reads
 * them back with query or get and compares them field by field with assertSameFields. The query
 * and run helpers block on the Rx streams, so each write finishes before the next read starts.
 * Specifications passed to insertOrUpdate run bulk updates, such as re-pointing parent ids,
 * marking rows dirty or swapping a local row for the server copy, instead of inserting a single
 * object.
 */
package com.app.yardbook.framework;

import static com.app.yardbook.testutil.DomainFixtures.assertSameFields;
import static com.app.yardbook.testutil.DomainFixtures.filled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.app.yardbook.framework.beforeafter.persistence.BeforeAfterPhotoContentValuesMapper;
import com.app.yardbook.framework.beforeafter.persistence.BeforeAfterPhotoCursorMapper;
import com.app.yardbook.framework.beforeafter.persistence.BeforeAfterPhotoSQLiteDataSource;
import com.app.yardbook.framework.beforeafter.persistence.BeforeAfterPhotosByJobIdSqlSpecification;
import com.app.yardbook.framework.customer.persistence.AllCustomersSqlSpecification;
import com.app.yardbook.framework.customer.persistence.CustomerContentValuesMapper;
import com.app.yardbook.framework.customer.persistence.CustomerCursorMapper;
import com.app.yardbook.framework.customer.persistence.CustomerSQLiteDataSource;
import com.app.yardbook.framework.customer.persistence.SearchCustomersSqlSpecification;
import com.app.yardbook.framework.expense.persistence.ExpenseContentValuesMapper;
import com.app.yardbook.framework.expense.persistence.ExpenseCursorMapper;
import com.app.yardbook.framework.expense.persistence.ExpenseSQLiteDataSource;
import com.app.yardbook.framework.expense.persistence.ExpensesByJobIdSqlSpecification;
import com.app.yardbook.framework.expense.persistence.ExpensesGroupByColumnSqlSpecification;
import com.app.yardbook.framework.job.JobEntity;
import com.app.yardbook.framework.job.mapper.JobContentValuesMapper;
import com.app.yardbook.framework.job.mapper.JobCursorMapper;
import com.app.yardbook.framework.job.mapper.JobEntityMapper;
import com.app.yardbook.framework.job.model.JobBackup;
import com.app.yardbook.framework.job.persistence.sqlite.JobBackupSqlDataSource;
import com.app.yardbook.framework.job.persistence.sqlite.JobSQLiteDataSource;
import com.app.yardbook.framework.job.persistence.sqlite.JobsByDateAndParentIdSqlSpecification;
import com.app.yardbook.framework.measurement.persistence.GetMeasurementsByPropertyIdSqlSpecification;
import com.app.yardbook.framework.measurement.persistence.MeasurementContentValuesMapper;
import com.app.yardbook.framework.measurement.persistence.MeasurementCursorMapper;
import com.app.yardbook.framework.measurement.persistence.MeasurementSQLDataSource;
import com.app.yardbook.framework.note.persistence.NoteContentValuesMapper;
import com.app.yardbook.framework.note.persistence.NoteCursorMapper;
import com.app.yardbook.framework.note.persistence.NoteSQLiteDataSource;
import com.app.yardbook.framework.note.persistence.NotesForCustomerSqlSpecification;
import com.app.yardbook.framework.note.persistence.NotesForJobSqlSpecification;
import com.app.yardbook.framework.note.persistence.NotesForPropertySqlSpecification;
import com.app.yardbook.framework.photo.persistence.GetPhotosByPropertyIdSqlSpecification;
import com.app.yardbook.framework.photo.persistence.PhotoContentValuesMapper;
import com.app.yardbook.framework.photo.persistence.PhotoCursorMapper;
import com.app.yardbook.framework.photo.persistence.PhotoSQLDataSource;
import com.app.yardbook.framework.property.persistence.GetAllPropertiesSqlSpecification;
import com.app.yardbook.framework.property.persistence.PropertiesByCustomerIdSpecification;
import com.app.yardbook.framework.property.persistence.PropertyContentValuesMapper;
import com.app.yardbook.framework.property.persistence.PropertyCursorMapper;
import com.app.yardbook.framework.property.persistence.PropertySQLDataSource;
import com.app.yardbook.framework.property.persistence.UpdateNotGeoCodedSqlSpecification;
import com.app.yardbook.framework.route.persistence.RouteContentValuesMapper;
import com.app.yardbook.framework.route.persistence.RouteCursorMapper;
import com.app.yardbook.framework.route.persistence.RouteItemContentValuesMapper;
import com.app.yardbook.framework.route.persistence.RouteItemCursorMapper;
import com.app.yardbook.framework.route.persistence.RouteItemSQLDataSource;
import com.app.yardbook.framework.route.persistence.RouteItemsByRouteIdSqlSpecification;
import com.app.yardbook.framework.route.persistence.RouteSQLDataSource;
import com.app.yardbook.framework.route.persistence.RoutesByDateSpecification;
import com.app.yardbook.framework.shared.persistence.CustomSQLiteHelper;
import com.app.yardbook.framework.shared.specification.UpdateCustomerIdSpecification;
import com.app.yardbook.framework.shared.specification.UpdatePropertyIdSpecification;
import com.app.yardbook.framework.shared.specification.UpdateTimesheetIdSpecification;
import com.app.yardbook.framework.timeclock.persistence.GetTimesheetsByDateSqlSpecification;
import com.app.yardbook.framework.timeclock.persistence.TimesheetContentValuesMapper;
import com.app.yardbook.framework.timeclock.persistence.TimesheetCursorMapper;
import com.app.yardbook.framework.timeclock.persistence.TimesheetLocationContentValuesMapper;
import com.app.yardbook.framework.timeclock.persistence.TimesheetLocationCursorMapper;
import com.app.yardbook.framework.timeclock.persistence.TimesheetLocationSQLDataSource;
import com.app.yardbook.framework.timeclock.persistence.TimesheetSQLDataSource;
import com.app.yardbook.models.SyncObjectData;
import com.app.yardbook.sqlite.daos.SyncObjectDataDao;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.customer.UpdateCustomerByLocalIdSpecification;
import com.bribedor.data.job.specification.GetNotSyncedJobsByStartDateSpecification;
import com.bribedor.data.job.specification.PutJobStatusMapSpecification;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.DirtyStartDate;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.exception.ItemNotFoundException;
import com.bribedor.domain.expense.Expense;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.job.JobType;
import com.bribedor.domain.measurement.Measurement;
import com.bribedor.domain.note.Note;
import com.bribedor.domain.note.NoteParent;
import com.bribedor.domain.photo.Photo;
import com.bribedor.domain.property.Property;
import com.bribedor.domain.route.Route;
import com.bribedor.domain.route.RouteItem;
import com.bribedor.domain.timeclock.Timesheet;
import com.bribedor.domain.timeclock.TimesheetLocation;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Each SQLite data source family writing and reading through the app's real schema: rows come
 * back as stored, the queries of its specifications pick the right rows, and the sync's updates
 * (by local id, re-pointed parent ids, dirty state) land. A plain Application hosts them: the
 * data sources need nothing of the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SQLiteDataSourcesTest {

    /**
     * Kept past openSchema so close() can release what it opened and the conflict test can call
     * truncateAllTables on it.
     */
    private CustomSQLiteHelper helper;
    private SQLiteDatabase db;

    @Before
    public void openSchema() {
        // Robolectric's application context backs the helper, so the database lives in the test
        // sandbox and every source below shares this one connection.
        helper = new CustomSQLiteHelper(RuntimeEnvironment.getApplication());
        db = helper.getWritableDatabase();
    }

    @After
    public void close() {
        // Releases the helper opened in openSchema so the next test opens its own; db must not be
        // used after this.
        helper.close();
    }

    @Test
    public void customersAreListedSearchedAndReplacedByTheServerCopy() {
        CustomerSQLiteDataSource source = new CustomerSQLiteDataSource(db, new CustomerCursorMapper(), new CustomerContentValuesMapper());
        Customer local = filled(new Customer(1557000000000L));
        local.setContactFirstName("Ann");
        local.setContactLastName("O'Brien");
        local.setDirty(Dirty.ADDED);
        Customer deleted = filled(new Customer(2));
        deleted.setDirty(Dirty.DELETED);
        // andThen chains the Completables, so the DELETED customer is written only after the first
        // insert has completed.
        run(source.insertOrUpdate(local).andThen(source.insertOrUpdate(deleted)));

        // Two rows are stored but one is listed: the full list is expected to leave out the
        // DELETED customer.
        List<Customer> all = query(source, new AllCustomersSqlSpecification());
        assertEquals(1, all.size());
        assertSameFields(local, all.get(0));
        // The search is expected to span first and last name, ignore case and keep the apostrophe
        // as text, so "ann o'b" finds Ann O'Brien and "Smith" finds nothing.
        assertEquals(1, query(source, new SearchCustomersSqlSpecification("ann o'b")).size());
        assertEquals(0, query(source, new SearchCustomersSqlSpecification("Smith")).size());

        // an older copy never overwrites a newer row
        Customer older = filled(new Customer(local.getId()));
        // Same id but updatedAt one day earlier, so insertOrUpdate is expected to keep the stored
        // row and the first name read back stays Ann.
        older.setUpdatedAt(local.getUpdatedAt().minusDays(1));
        run(source.insertOrUpdate(older));
        assertEquals("Ann", query(source, new AllCustomersSqlSpecification()).get(0).getContactFirstName());

        // the sync posts the ADDED customer and stores the server copy under the server id
        assertEquals(2, query(source, new GetNotSyncedObjectsSpecification()).size());
        // The not-synced count of 2 above covers both the ADDED and the DELETED customer; the
        // server copy arrives marked SYNCED.
        Customer server = filled(new Customer(40));
        server.setDirty(Dirty.SYNCED);
        // Swaps the row stored under local.getId() for the server copy under id 40, so get(40)
        // finds it and only the DELETED customer is left unsynced, taking the count from 2 to 1.
        run(source.insertOrUpdate(new UpdateCustomerByLocalIdSpecification(local.getId(), server)));
        assertEquals(40, source.get(40).blockingGet().getId());
        assertEquals(1, query(source, new GetNotSyncedObjectsSpecification()).size());
    }

    @Test
    public void propertiesFollowTheirCustomerAndUnlocatedOnesAreSentAgain() {
        PropertySQLDataSource source = new PropertySQLDataSource(db, new PropertyCursorMapper(), new PropertyContentValuesMapper());
        Property located = filled(new Property(1));
        located.setCustomerId(7);
        located.setDirty(Dirty.SYNCED);
        Property unlocated = filled(new Property(2));
        unlocated.setCustomerId(7);
        // A zero latitude and longitude marks this property as not geocoded, the case
        // UpdateNotGeoCodedSqlSpecification is expected to pick up below.
        unlocated.setLatitude(0);
        unlocated.setLongitude(0);
        unlocated.setDirty(Dirty.SYNCED);
        run(source.insertOrUpdate(located).andThen(source.insertOrUpdate(unlocated)));
        assertSameFields(located, source.get(1).blockingGet());

        // Moves every property from customer id 7 to 70, the step taken once a customer's server
        // id is known; both rows are expected to follow.
        run(source.insertOrUpdate(new UpdateCustomerIdSpecification(70, 7)));
        assertEquals(2, query(source, new PropertiesByCustomerIdSpecification(70)).size());

        // Marks only the unlocated SYNCED property UPDATED so the next sync sends it again; the
        // located one stays SYNCED and is not listed.
        run(source.insertOrUpdate(new UpdateNotGeoCodedSqlSpecification()));
        List<Property> notSynced = query(source, new GetNotSyncedObjectsSpecification());
        assertEquals(1, notSynced.size());
        assertEquals(2, notSynced.get(0).getId());
        assertEquals(Dirty.UPDATED, notSynced.get(0).getDirty());

        // Deletes by id through a specification; GetAllPropertiesSqlSpecification is then expected
        // to list property 2 alone.
        run(source.delete(new ObjectByIdSpecification(1)));
        assertEquals(1, query(source, new GetAllPropertiesSqlSpecification()).size());
    }

    @Test
    public void jobsAreReadByDayParentAndPendingReschedule() {
        JobSQLiteDataSource source = new JobSQLiteDataSource(db, new JobCursorMapper(), new JobContentValuesMapper());
        Job job = filled(new Job(11));
        job.setStartDate(new DateTime(2019, 5, 10, 8, 30));
        job.setParentId(3);
        // A pending start date change is what GetNotSyncedJobsByStartDateSpecification is expected
        // to select below.
        job.setDirtyStartDate(DirtyStartDate.UPDATED);
        run(source.insertOrUpdate(job));

        assertSameFields(job, source.get(11).blockingGet());
        // 23:00 on the same day still matches the 08:30 job while midnight of the next day does
        // not, so the query compares whole days, not exact times.
        assertEquals(1, query(source, new JobsByDateAndParentIdSqlSpecification(new DateTime(2019, 5, 10, 23, 0), 3)).size());
        assertEquals(0, query(source, new JobsByDateAndParentIdSqlSpecification(new DateTime(2019, 5, 11, 0, 0), 3)).size());
        assertEquals(1, query(source, new GetNotSyncedJobsByStartDateSpecification()).size());
        // A missing id is expected to end in ItemNotFoundException rather than completing empty;
        // test() observes the error without throwing it.
        source.get(12).test().assertError(ItemNotFoundException.class);

        JobBackupSqlDataSource backups = new JobBackupSqlDataSource(db,
                new JobBackupSqlDataSource.JobBackupCursorMapper(), new JobBackupSqlDataSource.JobBackupContentValuesMapper());
        // Two backups for job 11: the second is expected to replace the first, so get(11) returns
        // the job's 08:30 start, compared in millis so time zone objects don't affect the check.
        run(backups.insertOrUpdate(new JobBackup(11, new DateTime(2019, 5, 9, 8, 0))));
        run(backups.insertOrUpdate(new JobBackup(11, job.getStartDate())));
        assertEquals(job.getStartDate().getMillis(), backups.get(11).blockingGet().getStartDate().getMillis());
    }

    @Test
    public void aTurkishDeviceStoresReadsAndSendsBackAJobFromTheServer() {
        // Locale.setDefault is JVM-wide, so the device locale is saved here and restored in
        // finally to keep it from leaking into later tests.
        Locale device = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            JobSQLiteDataSource source = new JobSQLiteDataSource(db, new JobCursorMapper(), new JobContentValuesMapper());
            // The JSON goes through Gson and JobEntityMapper the way a server reply would, then
            // into SQLite and back out.
            run(source.insertOrUpdate(new JobEntityMapper().map(
                    new Gson().fromJson("{\"id\":11,\"type\":\"Visit\",\"status\":\"Active\"}", JobEntity.class))));
            Job job = source.get(11).blockingGet();
            assertEquals(JobType.VISIT, job.getType());
            assertEquals(JobStatus.ACTIVE, job.getStatus());
            // The outgoing request must still carry the server's spelling "Active", not a
            // Turkish-cased form of it.
            assertEquals("Active", new PutJobStatusMapSpecification(job).toMap().get("status"));
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void notesAreListedPerParentAndFollowTheirProperty() {
        NoteSQLiteDataSource source = new NoteSQLiteDataSource(db, new NoteCursorMapper(), new NoteContentValuesMapper());
        Note jobNote = note(1, NoteParent.JOB, Dirty.ADDED);
        Note customerNote = note(2, NoteParent.CUSTOMER, Dirty.SYNCED);
        Note propertyNote = note(3, NoteParent.PROPERTY, Dirty.SYNCED);
        // The DELETED note also has the JOB parent, yet jobNote is expected to be the only note in
        // its job's list.
        Note deletedNote = note(4, NoteParent.JOB, Dirty.DELETED);
        run(source.insertOrUpdate(jobNote).andThen(source.insertOrUpdate(customerNote))
                .andThen(source.insertOrUpdate(propertyNote)).andThen(source.insertOrUpdate(deletedNote)));

        List<Note> jobNotes = query(source, new NotesForJobSqlSpecification(jobNote.getJobId()));
        assertEquals(1, jobNotes.size());
        assertSameFields(jobNote, jobNotes.get(0));
        assertEquals(2, query(source, new NotesForCustomerSqlSpecification(customerNote.getCustomerId())).get(0).getId());

        // Moves notes from the property's local id to 900, so note 3 is then found under 900.
        run(source.insertOrUpdate(new UpdatePropertyIdSpecification(900, propertyNote.getPropertyId())));
        assertEquals(3, query(source, new NotesForPropertySqlSpecification(900)).get(0).getId());
        // Two notes are unsynced, the ADDED and the DELETED one; the SYNCED customer and property
        // notes are left out.
        assertEquals(2, query(source, new GetNotSyncedObjectsSpecification()).size());
    }

    @Test
    public void propertyPhotosAndMeasurementsAreListedPerProperty() {
        PhotoSQLDataSource photos = new PhotoSQLDataSource(db, new PhotoCursorMapper(), new PhotoContentValuesMapper());
        Photo photo = filled(new Photo(1));
        photo.setDirty(Dirty.ADDED);
        run(photos.insertOrUpdate(photo));
        List<Photo> propertyPhotos = query(photos, new GetPhotosByPropertyIdSqlSpecification(photo.getPropertyId()));
        assertEquals(1, propertyPhotos.size());
        assertSameFields(photo, propertyPhotos.get(0));

        MeasurementSQLDataSource measurements = new MeasurementSQLDataSource(db, new MeasurementCursorMapper(), new MeasurementContentValuesMapper());
        Measurement outlined = filled(new Measurement(2));
        Measurement empty = filled(new Measurement(3));
        // With no outline points, the measurement must store and read back an empty list; a null
        // would fail isEmpty below.
        empty.getGeoCodes().clear();
        run(measurements.insertOrUpdate(outlined).andThen(measurements.insertOrUpdate(empty)));
        List<Measurement> listed = query(measurements, new GetMeasurementsByPropertyIdSqlSpecification(outlined.getPropertyId()));
        assertEquals(2, listed.size());
        // The property's measurements are expected in insert order: the outlined one first, the
        // empty one second.
        assertSameFields(outlined, listed.get(0));
        assertTrue(listed.get(1).getGeoCodes().isEmpty());
    }

    @Test
    public void expensesAndBeforeAfterPhotosAreListedPerJob() {
        ExpenseSQLiteDataSource expenses = new ExpenseSQLiteDataSource(db, new ExpenseCursorMapper(), new ExpenseContentValuesMapper());
        Expense first = expense(1, "Home Depot", new DateTime(2019, 5, 1, 9, 0));
        Expense latest = expense(2, "Home Depot", new DateTime(2019, 5, 3, 9, 0));
        Expense other = expense(3, "Gas Station", new DateTime(2019, 5, 2, 9, 0));
        run(expenses.insertOrUpdate(first).andThen(expenses.insertOrUpdate(latest)).andThen(expenses.insertOrUpdate(other)));

        List<Expense> ofJob = query(expenses, new ExpensesByJobIdSqlSpecification(first.getJobId()));
        assertEquals(3, ofJob.size());
        assertSameFields(first, expenses.get(1).blockingGet());
        // Grouping by paidTo folds the two expenses with the same payee into one row, giving 2
        // rows; "Gas Station" sorts first and the folded row is expected to be expense 2, the
        // later of the pair.
        List<Expense> paidTo = query(expenses, new ExpensesGroupByColumnSqlSpecification("paidTo"));
        assertEquals(2, paidTo.size());
        assertEquals("Gas Station", paidTo.get(0).getPaidTo());
        assertEquals(2, paidTo.get(1).getId());

        BeforeAfterPhotoSQLiteDataSource beforeAfter = new BeforeAfterPhotoSQLiteDataSource(db,
                new BeforeAfterPhotoCursorMapper(), new BeforeAfterPhotoContentValuesMapper());
        BeforeAfterPhoto photo = filled(new BeforeAfterPhoto(4));
        photo.setDirty(Dirty.UPDATED);
        run(beforeAfter.insertOrUpdate(photo));
        List<BeforeAfterPhoto> ofJobPhotos = query(beforeAfter, new BeforeAfterPhotosByJobIdSqlSpecification(photo.getJobId()));
        assertEquals(1, ofJobPhotos.size());
        assertSameFields(photo, ofJobPhotos.get(0));
    }

    @Test
    public void routesAreListedPerDayAndTheirStopsInOrder() {
        RouteSQLDataSource routes = new RouteSQLDataSource(db, new RouteCursorMapper(), new RouteContentValuesMapper());
        Route route = filled(new Route(1));
        route.setDate(new DateTime(2019, 5, 10, 0, 0));
        run(routes.insertOrUpdate(route));
        // 17:00 on the route's day matches a route dated at midnight, while the next midnight does
        // not, so the query compares whole days.
        List<Route> ofDay = query(routes, new RoutesByDateSpecification(new DateTime(2019, 5, 10, 17, 0)));
        assertEquals(1, ofDay.size());
        assertSameFields(route, ofDay.get(0));
        assertEquals(0, query(routes, new RoutesByDateSpecification(new DateTime(2019, 5, 11, 0, 0))).size());

        RouteItemSQLDataSource items = new RouteItemSQLDataSource(db, new RouteItemCursorMapper(), new RouteItemContentValuesMapper());
        RouteItem second = routeItem(2, 2);
        RouteItem first = routeItem(3, 1);
        // The position-2 item is written before the position-1 item, so the stop list must sort by
        // position rather than by insertion; stops.get(0) is the position-1 item.
        run(items.insertOrUpdate(second).andThen(items.insertOrUpdate(first)));
        List<RouteItem> stops = query(items, new RouteItemsByRouteIdSqlSpecification(1));
        assertEquals(2, stops.size());
        assertSameFields(first, stops.get(0));
    }

    @Test
    public void unsentTimesheetsAreListedAndLocationsFollowTheirTimesheet() {
        TimesheetSQLDataSource timesheets = new TimesheetSQLDataSource(db, new TimesheetCursorMapper(), new TimesheetContentValuesMapper());
        Timesheet finished = filled(new Timesheet(1));
        finished.setDate(DateTime.now());
        finished.setEmployeeId(4);
        Timesheet running = filled(new Timesheet(2));
        // An open timesheet: no out time and zero hours, clocked in one hour after the finished
        // one.
        running.setOutTime(null);
        running.setHours(0);
        running.setInTime(finished.getInTime().plusHours(1));
        Timesheet synced = filled(new Timesheet(3));
        synced.setDirty(Dirty.SYNCED);
        run(timesheets.insertOrUpdate(finished).andThen(timesheets.insertOrUpdate(running)).andThen(timesheets.insertOrUpdate(synced)));

        // Timesheets 1 and 2 are expected here and 3 is left out as SYNCED, with the finished
        // timesheet first.
        List<Timesheet> toSend = query(timesheets, new GetNotSyncedObjectsSpecification());
        assertEquals(2, toSend.size());
        assertSameFields(finished, toSend.get(0));
        // Only the finished timesheet was given today's date and employee 4, so one row matches.
        assertEquals(1, query(timesheets, new GetTimesheetsByDateSqlSpecification(DateTime.now(), 4)).size());

        TimesheetLocationSQLDataSource locations = new TimesheetLocationSQLDataSource(db,
                new TimesheetLocationCursorMapper(), new TimesheetLocationContentValuesMapper());
        TimesheetLocation location = filled(new TimesheetLocation(4));
        location.setTimesheetId(2);
        run(locations.insertOrUpdate(location));
        // Re-points locations from timesheet local id 2 to server id 20.
        run(locations.insertOrUpdate(new UpdateTimesheetIdSpecification(20, 2)));
        List<TimesheetLocation> locationsToSend = query(locations, new GetNotSyncedObjectsSpecification());
        assertEquals(1, locationsToSend.size());
        assertEquals(20, locationsToSend.get(0).getTimesheetId());
        // The extra argument skips getTimesheetId, which now holds 20 while the object in memory
        // still holds 2.
        assertSameFields(location, locationsToSend.get(0), "getTimesheetId");

        TimesheetLocation clockIn = filled(new TimesheetLocation(5));
        clockIn.setTimesheetId(1);
        run(locations.insertOrUpdate(clockIn));
        // Used on the location source, the same specification is expected to select locations
        // whose timesheet falls on today for employee 4; only clockIn, tied to timesheet 1, does.
        List<TimesheetLocation> todays = query(locations, new GetTimesheetsByDateSqlSpecification(DateTime.now(), 4));
        assertEquals(1, todays.size());
        assertSameFields(clockIn, todays.get(0));
    }

    @Test
    public void conflictRecordsLiveInSyncObjectAndGoWithTheOtherTables() {
        SyncObjectDataDao dao = new SyncObjectDataDao(db);
        SyncObjectData conflict = new SyncObjectData();
        conflict.setObjectType("customer");
        conflict.setObjectId(5L);
        conflict.setConflictContent("{}");
        conflict.setObjectStatus(SyncObjectData.OBJECT_STATUS_CONFLICT);
        dao.insert(conflict);
        // getAll takes a selection with a ? placeholder, its values as strings, two nulls and an
        // order clause; + "" turns the status constant into the string that gets bound.
        List<SyncObjectData> conflicts = dao.getAll("object_status=?",
                new String[]{SyncObjectData.OBJECT_STATUS_CONFLICT + ""}, null, null, "id asc ");
        assertEquals(1, conflicts.size());
        assertEquals(Long.valueOf(5), conflicts.get(0).getObjectId());

        // truncateAllTables is expected to empty the sync object table along with the data tables,
        // so the dao then lists nothing.
        helper.truncateAllTables(db);
        assertTrue(dao.getAll().isEmpty());
    }

    /**
     * A filled note given the parent kind and dirty state each test case needs; every other field
     * comes from filled.
     */
    private static Note note(long id, NoteParent parent, Dirty dirty) {
        Note note = filled(new Note(id));
        note.setParent(parent);
        note.setDirty(dirty);
        return note;
    }

    private static Expense expense(long id, String paidTo, DateTime createdAt) {
        Expense expense = filled(new Expense(id));
        expense.setPaidTo(paidTo);
        expense.setCreatedAt(createdAt);
        return expense;
    }

    /**
     * Every item belongs to route 1, the id RouteItemsByRouteIdSqlSpecification(1) reads, so only
     * the position differs between stops.
     */
    private static RouteItem routeItem(long id, int position) {
        RouteItem item = filled(new RouteItem(id));
        item.setRouteId(1);
        item.setPosition(position);
        return item;
    }

    /**
     * blockingFirst takes only the first emitted list, so the call returns even when the query
     * stream keeps emitting on later changes.
     */
    private static <T> List<T> query(LocalDataSource<T> source, Specification specification) {
        return source.query(specification).blockingFirst();
    }

    /**
     * blockingAwait waits for the write and rethrows its error, so a failed write fails the test
     * at the call that made it.
     */
    private static void run(io.reactivex.Completable completable) {
        completable.blockingAwait();
    }
}
