package com.bribedor.data.note;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.note.Note;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface NoteRepository {

  Single<Note> getRemote(long id);

  Observable<List<Note>> queryLocal(Specification specification);

  Observable<List<Note>> queryRemote(Specification specification);

  Completable insertOrUpdate(Note note);

  Completable insertOrUpdate(Specification specification);

  Completable deleteLocal(Specification specification);

  /**
   * Deletes the note on the device only.
   */
  Completable delete(Note note);

  /**
   * With a DeleteFromServerSpecification: deletes the note on the server, then on the device.
   */
  Completable delete(Specification specification);

  /**
   * Sends the new object, then re-keys its local row to the server's copy.
   */
  Completable post(Specification specification);
}
