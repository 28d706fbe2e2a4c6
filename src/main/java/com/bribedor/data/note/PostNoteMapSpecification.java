package com.bribedor.data.note;

import com.bribedor.data.Base64Encoder;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.note.Note;

/**
 * The body of a new note. The ids tell what it belongs to: a job note has activity_id (and the
 * customer's id), a property note property_id (and the customer's id), a customer note only
 * customer_id. An attached file goes as Base64 under "attachment".
 */
public class PostNoteMapSpecification extends MapSpecification {

  private final Note note;

  public PostNoteMapSpecification(Note note, int userId, Base64Encoder encoder) {
    this.note = note;
    putId("user_id", userId);
    put("text", note.getText());
    put("is_public", String.valueOf(note.isPublic()));
    putId("activity_id", note.getJobId());
    putId("customer_id", note.getCustomerId());
    putId("property_id", note.getPropertyId());
    putFile("attachment", note.getAttachmentLink(), note.getAttachmentFileName(),
      note.getAttachmentContentType(), encoder);
  }

  public Note getNote() {
    return note;
  }
}
