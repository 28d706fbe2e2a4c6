/*
 * Calls the YardbookApi note endpoints for get, delete, paged query and post. Every NoteEntity
 * that comes back is turned into a Note with the injected mapper. Query and post check the
 * specification type on the call and throw a RuntimeException for any other type. Only query sets
 * a scheduler (IO); the get, post and delete streams keep the scheduling of the API calls
 * themselves.
 */
package com.app.yardbook.framework.note.network;

import com.app.yardbook.framework.note.NoteEntity;
import com.app.yardbook.framework.shared.network.PaginationMapSpecification;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.note.PostNoteMapSpecification;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.note.Note;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Remote source for notes backed by the Bribedor API.
 */
public class NoteRetrofitRemoteDataSource implements RemoteDataSource<Note> {
    private YardbookApi bribedorApi;
    private Mapper<NoteEntity, Note> mapper;

    public NoteRetrofitRemoteDataSource(YardbookApi bribedorApi, Mapper<NoteEntity, Note> mapper) {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    @Override
    public Single<Note> get(long id) {
        // The mapping runs inside fromCallable, so a mapper exception reaches subscribers as
        // onError rather than escaping the flatMap lambda.
        return bribedorApi.getNote(id)
                .flatMap(noteEntity -> Single.fromCallable(() -> mapper.map(noteEntity)));
    }

    @Override
    public Observable<List<Note>> query(Specification specification) {
        Observable<List<Note>> observable;

        if (!(specification instanceof PaginationMapSpecification)) {
            throw new RuntimeException(Specification.class.getSimpleName() + " not implemented yet");
        }

        MapSpecification mapSpecification = (MapSpecification) specification;

        // Every list the API emits is flattened, mapped entity by entity and collected into one
        // list emitted on completion. An empty page gives one empty list.
        observable = bribedorApi.getNotes(mapSpecification.toMap())
                            .flatMap(Observable::fromIterable)
                            .map(noteEntity -> mapper.map(noteEntity))
                            .toList()
                            .toObservable()
                            .subscribeOn(Schedulers.io());

        return observable;
    }

    @Override
    public Single<Note> put(Specification specification) {
        return null;
    }

    @Override
    public Completable delete(long id) {
        // The API's Completable is passed through unchanged; no local mapping or scheduling is
        // added.
        return bribedorApi.deleteNote(id);
    }

    @Override
    public Single<Note> post(Specification specification) {
        Single<Note> single;

        if (!(specification instanceof PostNoteMapSpecification)) {
            throw new RuntimeException(Specification.class.getSimpleName() + " not implemented yet");
        }

        MapSpecification mapSpecification = (MapSpecification) specification;

        // toMap supplies the fields sent to postNote. The entity the server returns, not the
        // input, is mapped and emitted, so the resulting Note reflects what the server stored.
        single = bribedorApi.postNote(mapSpecification.toMap())
                .flatMap(noteEntity -> Single.fromCallable(() -> mapper.map(noteEntity)));

        return single;
    }
}
