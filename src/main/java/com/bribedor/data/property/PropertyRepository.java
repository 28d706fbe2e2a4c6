package com.bribedor.data.property;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.property.Property;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface PropertyRepository {

  Single<Property> getLocal(long id);

  Observable<List<Property>> queryLocal(Specification specification);

  Observable<List<Property>> queryRemote(Specification specification);

  Completable insertOrUpdate(Property property);

  Completable insertOrUpdate(Specification specification);

  Completable deleteLocal(Specification specification);

  /**
   * Sends the new object, then re-keys its local row to the server's copy, which it emits.
   */
  Single<Property> post(Specification specification);

  /**
   * Sends the changed object, then stores the server's copy.
   */
  Completable put(Specification specification);

  /**
   * Deletes the object on the server, then on the device.
   */
  Completable deleteRemote(Property property);
}
