/*
 * Note repository on top of BaseRepository, which adds a device-only delete, a server-then-device
 * delete and post. Post hands the server's reply to the PostNoteMapSpecification body, the note's
 * local id and the UpdateNoteByLocalIdSpecification constructor to sendAndReplaceLocal.
 */
package com.bribedor.data.note;

import com.bribedor.data.BaseRepository;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.DeleteFromServerSpecification;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.note.Note;

import io.reactivex.Completable;

public class NoteRepositoryImpl extends BaseRepository<Note> implements NoteRepository {

  public NoteRepositoryImpl(LocalDataSource<Note> localDataSource,
                            RemoteDataSource<Note> remoteDataSource,
                            NetworkStateProvider networkStateProvider) {
    super(localDataSource, remoteDataSource, networkStateProvider);
  }

  @Override
  public Completable delete(Note note) {
    return localDataSource.delete(note);
  }

  @Override
  public Completable delete(Specification specification) {
    // Only a DeleteFromServerSpecification is accepted; any other type throws ClassCastException
    // before anything runs.
    long id = ((DeleteFromServerSpecification) specification).getId();
    // The server delete comes first; if it fails, andThen never subscribes the local delete and
    // the device row stays. The same id picks the device row.
    return remoteDataSource.delete(id).andThen(localDataSource.delete(new ObjectByIdSpecification(id)));
  }

  @Override
  public Completable post(Specification specification) {
    // The cast needs a PostNoteMapSpecification, and the server's copy is dropped after re-keying.
    return sendAndReplaceLocal(remoteDataSource.post(specification),
      ((PostNoteMapSpecification) specification).getNote().getId(),
      UpdateNoteByLocalIdSpecification::new).ignoreElement();
  }
}
