/*
 * Local and Remote stand in for a repository's LocalDataSource and RemoteDataSource and record
 * what the repository does in public fields that tests check. Local keeps rows by id in insertion
 * order and adds a log line for each accepted write or delete, while writes and deletes by
 * specification are only collected. Remote answers get, post and put with the same preset answer
 * or error and records each argument in calls. Local writes take effect only when the returned
 * Completable is subscribed, whereas Remote records a call as soon as the method is invoked.
 */
package com.bribedor.data;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.BaseObject;
import com.bribedor.domain.exception.ItemNotFoundException;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * In-memory data sources for the repository tests. The local one keeps a row unless the new copy
 * is newer, as the SQLite sources do, and logs every write.
 */
public final class FakeDataSources {

  private FakeDataSources() {
  }

  public static class Local<T extends BaseObject> implements LocalDataSource<T> {
    public final Map<Long, T> rows = new LinkedHashMap<>();
    public final List<String> log = new ArrayList<>();
    public final List<Specification> specifications = new ArrayList<>();
    /**
     * Supplies the end of each write's log line, e.g. a customer's dirty name gives "write 1000
     * ADDED".
     */
    private final Function<T, String> state;

    public Local(Function<T, String> state) {
      this.state = state;
    }

    @Override
    public Single<T> get(long id) {
      // The row is looked up when get is called, not when the Single is subscribed.
      return rows.containsKey(id) ? Single.just(rows.get(id)) : Single.error(new ItemNotFoundException("no " + id));
    }

    @Override
    public Observable<List<T>> query(Specification specification) {
      throw new UnsupportedOperationException();
    }

    @Override
    public Completable insertOrUpdate(T item) {
      return Completable.fromAction(() -> {
        T stored = rows.get(item.getId());
        // An equal timestamp keeps the stored row and logs nothing; an item without an updatedAt
        // throws here when a row already exists.
        if (stored == null || item.getUpdatedAt().isAfter(stored.getUpdatedAt())) {
          rows.put(item.getId(), item);
          log.add("write " + item.getId() + " " + state.apply(item));
        }
      });
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
      return Completable.fromAction(() -> specifications.add(specification));
    }

    @Override
    public Completable delete(T item) {
      return Completable.fromAction(() -> {
        // The delete is logged even when no row had that id.
        rows.remove(item.getId());
        log.add("delete " + item.getId());
      });
    }

    @Override
    public Completable delete(Specification specification) {
      return Completable.fromAction(() -> specifications.add(specification));
    }
  }

  public static class Remote<T> implements RemoteDataSource<T> {
    public final List<Object> calls = new ArrayList<>();
    /**
     * A null answer with no error makes Single.just throw NullPointerException.
     */
    public T answer;
    public Throwable error;

    private Single<T> reply(Object call) {
      calls.add(call);
      // A set error takes precedence over answer.
      return error != null ? Single.error(error) : Single.just(answer);
    }

    @Override
    public Single<T> get(long id) {
      return reply(id);
    }

    @Override
    public Observable<List<T>> query(Specification specification) {
      throw new UnsupportedOperationException();
    }

    @Override
    public Single<T> post(Specification specification) {
      return reply(specification);
    }

    @Override
    public Single<T> put(Specification specification) {
      return reply(specification);
    }

    @Override
    public Completable delete(long id) {
      // Delete records a string rather than the bare id, which keeps it distinct from a get of the
      // same id in calls.
      calls.add("delete " + id);
      return error != null ? Completable.error(error) : Completable.complete();
    }
  }
}
