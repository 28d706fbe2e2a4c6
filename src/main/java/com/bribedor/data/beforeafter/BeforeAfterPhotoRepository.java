package com.bribedor.data.beforeafter;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface BeforeAfterPhotoRepository {

  Single<BeforeAfterPhoto> getLocal(long id);

  Single<BeforeAfterPhoto> getRemote(long id);

  Observable<List<BeforeAfterPhoto>> queryLocal(Specification specification);

  Observable<List<BeforeAfterPhoto>> queryRemote(Specification specification);

  Completable insertOrUpdate(BeforeAfterPhoto photo);

  Completable insertOrUpdate(Specification specification);

  Completable deleteLocal(Specification specification);

  /**
   * Sends the new object, then re-keys its local row to the server's copy.
   */
  Completable post(Specification specification);

  /**
   * Sends the changed object, then stores the server's copy.
   */
  Completable put(Specification specification);
}
