/*
 * Measurement storage on the device and the server. Reads come from either store, insertOrUpdate
 * writes by object or Specification, deleteLocal deletes by Specification, and post sends a new
 * measurement to the server.
 */
package com.bribedor.data.measurement;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.measurement.Measurement;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface MeasurementRepository {

  Single<Measurement> getLocal(long id);

  Observable<List<Measurement>> queryLocal(Specification specification);

  Observable<List<Measurement>> queryRemote(Specification specification);

  Completable insertOrUpdate(Measurement measurement);

  Completable insertOrUpdate(Specification specification);

  Completable deleteLocal(Specification specification);

  /**
   * Sends the new object, then re-keys its local row to the server's copy.
   */
  Completable post(Specification specification);
}
