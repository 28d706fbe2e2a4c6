package com.bribedor.data.note;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.note.Note;

/**
 * Overwrites the row kept under a local id with the server's copy, which carries the server id.
 */
public class UpdateNoteByLocalIdSpecification implements Specification {

  private final long localId;
  private final Note serverNote;

  public UpdateNoteByLocalIdSpecification(long localId, Note serverNote) {
    this.localId = localId;
    this.serverNote = serverNote;
  }

  public long getLocalId() {
    return localId;
  }

  public Note getServerNote() {
    return serverNote;
  }
}
