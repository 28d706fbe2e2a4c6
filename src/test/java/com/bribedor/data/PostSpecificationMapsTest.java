/*
 * Each test builds one domain object, runs it through a post specification's toMap, and checks the
 * keys and string values in the result. The encoder fake prefixes the path of each file it
 * encodes, so a test can tell an encoded local file apart from a link sent as it is, and it
 * returns null for server links.
 */
package com.bribedor.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bribedor.data.beforeafter.PostBeforeAfterPhotoSpecification;
import com.bribedor.data.measurement.PostMeasurementSpecification;
import com.bribedor.data.note.PostNoteMapSpecification;
import com.bribedor.data.timeclock.PostTimesheetMapSpecification;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;
import com.bribedor.domain.measurement.GeoCode;
import com.bribedor.domain.measurement.Measurement;
import com.bribedor.domain.note.Note;
import com.bribedor.domain.note.NoteParent;
import com.bribedor.domain.timeclock.Timesheet;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.junit.Test;

/**
 * The request bodies the sync sends: snake_case server keys, unset ids and null values left out,
 * files taken on the device as Base64.
 */
public class PostSpecificationMapsTest {

  /** Encodes only paths of files on the device; server links are no files here. */
  private final Base64Encoder encoder = path -> path != null && path.startsWith("/") ? "BASE64:" + path : null;

  /**
   * The job id goes out as activity_id, the user id given to the specification as user_id, and
   * is_public as "false" though it was never set.
   */
  @Test
  public void jobNoteCarriesUserJobCustomerAndAttachment() {
    Note note = new Note(1000);
    note.setParent(NoteParent.JOB);
    note.setText("Gate code 1234");
    note.setJobId(7);
    note.setCustomerId(3);
    note.setAttachmentLink("/files/docs/plan.pdf");
    note.setAttachmentFileName("plan.pdf");
    note.setAttachmentContentType("application/pdf");

    Map<String, String> expected = new HashMap<>();
    expected.put("user_id", "12");
    expected.put("text", "Gate code 1234");
    expected.put("is_public", "false");
    expected.put("activity_id", "7");
    expected.put("customer_id", "3");
    expected.put("attachment", "BASE64:/files/docs/plan.pdf");
    expected.put("attachment_file_name", "plan.pdf");
    expected.put("attachment_content_type", "application/pdf");
    // Map equality checks the exact key set, so any extra key, such as the local id 1000, would
    // fail this test.
    assertEquals(expected, new PostNoteMapSpecification(note, 12, encoder).toMap());
  }

  @Test
  public void beforeAfterPhotoSendsOnlyTheImageTakenOnTheDevice() {
    BeforeAfterPhoto photo = new BeforeAfterPhoto(1000);
    photo.setJobId(7);
    photo.setBeforePhotoLink("https://server.example/before.jpg");
    photo.setBeforePhotoFileName("before.jpg");
    photo.setAfterPhotoLink("/files/images/after.jpg");
    photo.setAfterPhotoFileName("after.jpg");
    photo.setAfterPhotoContentType("image/jpeg");

    Map<String, String> map = new PostBeforeAfterPhotoSpecification(photo, encoder).toMap();

    assertEquals("BASE64:/files/images/after.jpg", map.get("after_image"));
    assertEquals("after.jpg", map.get("after_image_file_name"));
    assertEquals("image/jpeg", map.get("after_image_content_type"));
    assertFalse(map.containsKey("before_image"));
    assertFalse(map.containsKey("before_image_file_name"));
  }

  @Test
  public void taskTimesheetHasNoJobAndRunningOneNoOutTime() {
    Timesheet timesheet = new Timesheet(1000);
    timesheet.setTaskName("Shop");
    timesheet.setEmployeeId(4);
    timesheet.setInTime(new DateTime(2026, 5, 4, 8, 0));

    Map<String, String> map = new PostTimesheetMapSpecification(timesheet).toMap();

    assertEquals("Shop", map.get("task_name"));
    assertEquals("4", map.get("employee_id"));
    assertEquals(timesheet.getInTime().toString(), map.get("in_time"));
    assertFalse(map.containsKey("activity_id"));
    assertFalse(map.containsKey("out_time"));
  }

  @Test
  public void measurementOutlineGoesAsJsonPoints() {
    Measurement measurement = new Measurement(1000);
    // getGeoCodes hands back a list the test can add to directly.
    measurement.getGeoCodes().add(new GeoCode(40.5, -74.25));
    measurement.getGeoCodes().add(new GeoCode(40.75, -74.0));

    assertEquals("[{\"lat\":40.5,\"lng\":-74.25},{\"lat\":40.75,\"lng\":-74.0}]",
      new PostMeasurementSpecification(measurement).toMap().get("geo_codes"));
  }
}
