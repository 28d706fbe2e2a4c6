package com.bribedor.data.photo;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.photo.Photo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface PhotoRepository {

  Observable<List<Photo>> queryLocal(Specification specification);

  Observable<List<Photo>> queryRemote(Specification specification);

  Completable insertOrUpdate(Photo photo);

  Completable insertOrUpdate(Specification specification);

  Completable deleteLocal(Photo photo);

  Completable deleteLocal(Specification specification);

  /**
   * Sends the new object, then re-keys its local row to the server's copy.
   */
  Completable post(Specification specification);

  /**
   * Sends the changed object, then stores the server's copy.
   */
  Completable put(Specification specification);

  /**
   * Deletes the object on the server, then on the device.
   */
  Completable deleteRemote(Photo photo);
}
