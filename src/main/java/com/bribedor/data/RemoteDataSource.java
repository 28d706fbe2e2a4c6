package com.bribedor.data;

import com.bribedor.data.shared.specification.Specification;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * The company server's calls for one kind of object; post and put emit the server's copy.
 */
public interface RemoteDataSource<T> {

  Single<T> get(long id);

  Observable<List<T>> query(Specification specification);

  Single<T> post(Specification specification);

  Single<T> put(Specification specification);

  Completable delete(long id);
}
