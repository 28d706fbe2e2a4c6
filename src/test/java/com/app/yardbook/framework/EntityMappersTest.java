/*
 * Checks that domain objects survive a trip out to the server's JSON and back through the entities
 * and their mappers. For most types, the object is turned into its post request map, the map is
 * stored the way the stub server stores a form, the result is parsed into the entity class, mapped
 * back, and turned into a request map again; both maps must match and the id must be the server's.
 * Notes are checked once for each parent kind. Jobs take a separate path through JobMapper, and
 * routes, route items and deleted-object records are read from fixed JSON.
 */
package com.app.yardbook.framework;

import static com.app.yardbook.testutil.DomainFixtures.assertSameFields;
import static com.app.yardbook.testutil.DomainFixtures.filled;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.app.yardbook.framework.beforeafter.BeforeAfterPhotoEntity;
import com.app.yardbook.framework.beforeafter.network.BeforeAfterPhotoEntityMapper;
import com.app.yardbook.framework.customer.CustomerEntity;
import com.app.yardbook.framework.customer.network.CustomerEntityMapper;
import com.app.yardbook.framework.expense.ExpenseEntity;
import com.app.yardbook.framework.expense.network.ExpenseEntityMapper;
import com.app.yardbook.framework.job.JobEntity;
import com.app.yardbook.framework.job.mapper.JobEntityMapper;
import com.app.yardbook.framework.job.mapper.JobMapper;
import com.app.yardbook.framework.measurement.MeasurementEntity;
import com.app.yardbook.framework.measurement.network.MeasurementEntityMapper;
import com.app.yardbook.framework.note.NoteEntity;
import com.app.yardbook.framework.note.network.NoteEntityMapper;
import com.app.yardbook.framework.photo.PhotoEntity;
import com.app.yardbook.framework.photo.network.PhotoEntityMapper;
import com.app.yardbook.framework.property.PropertyEntity;
import com.app.yardbook.framework.property.network.PropertyEntityMapper;
import com.app.yardbook.framework.route.RouteEntity;
import com.app.yardbook.framework.route.RouteItemEntity;
import com.app.yardbook.framework.route.network.RouteEntityMapper;
import com.app.yardbook.framework.route.network.RouteItemEntityMapper;
import com.app.yardbook.framework.sync.HistoryItemEntity;
import com.app.yardbook.framework.sync.HistoryItemEntityMapper;
import com.app.yardbook.framework.timeclock.TimesheetEntity;
import com.app.yardbook.framework.timeclock.network.TimesheetEntityMapper;
import com.app.yardbook.framework.timeclock.network.TimesheetLocationEntity;
import com.app.yardbook.framework.timeclock.network.TimesheetLocationEntityMapper;
import com.bribedor.data.Base64Encoder;
import com.bribedor.data.Mapper;
import com.bribedor.data.beforeafter.PostBeforeAfterPhotoSpecification;
import com.bribedor.data.customer.PostCustomerMapSpecification;
import com.bribedor.data.expense.PostExpenseMapSpecification;
import com.bribedor.data.measurement.PostMeasurementSpecification;
import com.bribedor.data.note.PostNoteMapSpecification;
import com.bribedor.data.photo.PostPhotoSpecification;
import com.bribedor.data.property.PostPropertyMapSpecification;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.timeclock.PostTimesheetLocationSpecification;
import com.bribedor.data.timeclock.PostTimesheetMapSpecification;
import com.bribedor.domain.BaseObject;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.expense.Expense;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.measurement.Measurement;
import com.bribedor.domain.note.Note;
import com.bribedor.domain.note.NoteParent;
import com.bribedor.domain.photo.Photo;
import com.bribedor.domain.property.Property;
import com.bribedor.domain.route.Route;
import com.bribedor.domain.route.RouteItem;
import com.bribedor.domain.sync.HistoryItem;
import com.bribedor.domain.timeclock.Timesheet;
import com.bribedor.domain.timeclock.TimesheetLocation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * What the sync sends comes back through the entities and their mappers unchanged: each object's
 * request map, stored by the server as its JSON (with the server's id and times), read into the
 * entity and mapped back, gives the same request map again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EntityMappersTest {

    /** No files here: every link counts as a server link. */
    private static final Base64Encoder NO_FILES = path -> null;

    /**
     * A default Gson uses field names exactly as written, so snake_case keys such as route_id
     * reach the entities only through their own field names or annotations.
     */
    private final Gson gson = new Gson();

    /**
     * Each object gets its own id, 1 to 8, and every one is replaced by the server id on the way
     * back; the photo, expense and before-after specifications also take the encoder.
     */
    @Test
    public void sentObjectsComeBackUnchanged() {
        assertRoundTrip(filled(new Customer(1)), CustomerEntity.class, new CustomerEntityMapper(), PostCustomerMapSpecification::new);
        assertRoundTrip(filled(new Property(2)), PropertyEntity.class, new PropertyEntityMapper(), PostPropertyMapSpecification::new);
        assertRoundTrip(filled(new Photo(3)), PhotoEntity.class, new PhotoEntityMapper(), p -> new PostPhotoSpecification(p, NO_FILES));
        assertRoundTrip(filled(new Expense(4)), ExpenseEntity.class, new ExpenseEntityMapper(), e -> new PostExpenseMapSpecification(e, NO_FILES));
        assertRoundTrip(filled(new Measurement(5)), MeasurementEntity.class, new MeasurementEntityMapper(), PostMeasurementSpecification::new);
        assertRoundTrip(filled(new Timesheet(6)), TimesheetEntity.class, new TimesheetEntityMapper(), PostTimesheetMapSpecification::new);
        assertRoundTrip(filled(new TimesheetLocation(7)), TimesheetLocationEntity.class, new TimesheetLocationEntityMapper(),
                PostTimesheetLocationSpecification::new);
        assertRoundTrip(filled(new BeforeAfterPhoto(8)), BeforeAfterPhotoEntity.class, new BeforeAfterPhotoEntityMapper(),
                p -> new PostBeforeAfterPhotoSpecification(p, NO_FILES));
    }

    @Test
    public void notesBelongToTheirJobElseTheirPropertyElseTheirCustomer() {
        // All three parents run through the same round trip, each with a freshly filled note.
        for (NoteParent parent : NoteParent.values()) {
            Note note = filled(new Note(9));
            note.setParent(parent);
            // Only a JOB parent gets a job id. Every parent except CUSTOMER gets a property id,
            // which gives the three id patterns the mapper must tell apart.
            note.setJobId(parent == NoteParent.JOB ? 3 : 0);
            note.setPropertyId(parent == NoteParent.CUSTOMER ? 0 : 5);
            Note back = assertRoundTrip(note, NoteEntity.class, new NoteEntityMapper(), n -> new PostNoteMapSpecification(n, 12, NO_FILES));
            // Matching request maps is not enough on its own, so the recovered parent is also
            // compared directly.
            assertEquals(parent, back.getParent());
        }
    }

    @Test
    public void jobsRoundTripThroughTheirEntity() {
        Job job = filled(new Job(10));
        // Jobs do not use a request specification here: JobMapper gives the entity form, Gson
        // writes it out and reads it back as a JobEntity, and JobEntityMapper maps that back.
        Job back = new JobEntityMapper().map(gson.fromJson(gson.toJson(new JobMapper().map(job)), JobEntity.class));
        // the dirty flags stay local
        assertSameFields(job, back, "getDirty", "getDirtyStartDate");
        // Whatever dirty value filled() set, the mapped job comes back SYNCED.
        assertEquals(Dirty.SYNCED, back.getDirty());
    }

    @Test
    public void downloadedRoutesAndDeletedObjectsAreRead() {
        // The JSON gives the date with an explicit offset, and the toString check below requires
        // that this offset is kept, not converted to the device's zone.
        Route route = new RouteEntityMapper().map(gson.fromJson(
                "{\"id\":1,\"name\":\"Monday north\",\"date\":\"2019-05-13T00:00:00.000-05:00\","
                        + "\"created_at\":\"2019-05-01T10:00:00.000-05:00\",\"updated_at\":\"2019-05-02T10:00:00.000-05:00\"}",
                RouteEntity.class));
        assertEquals("Monday north", route.getName());
        assertEquals("2019-05-13T00:00:00.000-05:00", route.getDate().toString());

        // The server names the job activity_id; the mapper must move it into jobId, which is why
        // 11 is expected there.
        RouteItem item = new RouteItemEntityMapper().map(gson.fromJson(
                "{\"id\":2,\"route_id\":1,\"activity_id\":11,\"name\":\"Smith lawn\",\"position\":3}", RouteItemEntity.class));
        assertEquals(1, item.getRouteId());
        assertEquals(11, item.getJobId());
        assertEquals(3, item.getPosition());

        // object_type fills objectName and object_id fills objectId, both taken as the server sent
        // them.
        HistoryItem deleted = new HistoryItemEntityMapper().map(gson.fromJson(
                "{\"id\":3,\"object_type\":\"Activity\",\"object_id\":11}", HistoryItemEntity.class));
        assertEquals("Activity", deleted.getObjectName());
        assertEquals(11, deleted.getObjectId());
    }

    /**
     * The server stores a posted form as a JSON object of its fields (JSON text such as geo_codes
     * stored parsed) and adds id, created_at and updated_at.
     */
    private <T extends BaseObject, E> T assertRoundTrip(T object, Class<E> entityType, Mapper<E, T> mapper,
                                                        Function<T, MapSpecification> request) {
        // This map is both what gets stored and the expected result of the final comparison.
        Map<String, String> sent = request.apply(object).toMap();
        JsonObject stored = new JsonObject();
        for (Map.Entry<String, String> field : sent.entrySet()) {
            String value = field.getValue();
            // A value that starts with "[" is stored as a parsed JSON array, so the entity reads a
            // list, not a string; every other value is stored as a string, and a null value
            // becomes JSON null.
            if (value != null && value.startsWith("[")) {
                stored.add(field.getKey(), JsonParser.parseString(value));
            } else {
                stored.addProperty(field.getKey(), value);
            }
        }
        // addProperty replaces any key of the same name, so the id stored is always 500, whatever
        // id the sent map carried.
        stored.addProperty("id", 500);
        stored.addProperty("created_at", "2019-05-10T09:00:00.000-05:00");
        stored.addProperty("updated_at", "2019-05-10T09:30:00.000-05:00");

        // Gson reads straight from the JsonObject tree, with no text in between.
        T back = mapper.map(gson.fromJson(stored, entityType));
        // Comparing request maps, not objects, covers only the fields the sync actually sends; the
        // message names the entity class, so a failure shows which type broke.
        assertEquals(entityType.getSimpleName(), sent, request.apply(back).toMap());
        // The local id, such as 1 for the customer, must give way to the server's 500.
        assertEquals(500, back.getId());
        // The mapped object is returned, so callers such as the note test can check fields the
        // request map does not show directly.
        return back;
    }
}
