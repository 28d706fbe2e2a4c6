/*
 * Checks that NoteRepositoryImpl deletes a note on the server before touching the device, with the
 * connectivity check fixed to true. A successful remote delete is followed by a local delete by
 * id, and a failed one leaves the local source without any specification.
 */
package com.bribedor.data.note;

import static org.junit.Assert.assertEquals;

import com.bribedor.data.FakeDataSources;
import com.bribedor.data.shared.specification.DeleteFromServerSpecification;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.domain.note.Note;

import java.util.Collections;

import org.junit.Test;

public class NoteRepositoryImplTest {

  private final FakeDataSources.Local<Note> local = new FakeDataSources.Local<>(n -> n.getDirty().name());
  private final FakeDataSources.Remote<Note> remote = new FakeDataSources.Remote<>();
  private final NoteRepositoryImpl repository = new NoteRepositoryImpl(local, remote, () -> true);

  @Test
  public void deleteFromServerDeletesThereThenOnTheDevice() {
    repository.delete(new DeleteFromServerSpecification(42)).test().assertComplete();

    assertEquals(Collections.singletonList("delete 42"), remote.calls);
    // The local delete receives an id specification carrying the same id, 42.
    assertEquals(42, ((ObjectByIdSpecification) local.specifications.get(0)).getId());
  }

  @Test
  public void failedServerDeleteKeepsTheNote() {
    remote.error = new RuntimeException("HTTP 500");

    repository.delete(new DeleteFromServerSpecification(42)).test().assertError(RuntimeException.class);

    assertEquals(Collections.emptyList(), local.specifications);
  }
}
