/*
 * Device storage for one type: get emits one object by id, query emits matching lists, and each
 * write or delete takes either the object or a Specification.
 */
package com.bribedor.data;

import com.bribedor.data.shared.specification.Specification;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Storage on the device for one kind of object.
 */
public interface LocalDataSource<T> {

  Single<T> get(long id);

  Observable<List<T>> query(Specification specification);

  Completable insertOrUpdate(T item);

  Completable insertOrUpdate(Specification specification);

  Completable delete(T item);

  Completable delete(Specification specification);
}
