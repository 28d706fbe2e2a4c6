package com.bribedor.data.timeclock;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.timeclock.TimesheetLocation;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface TimesheetLocationRepository {

  Observable<List<TimesheetLocation>> queryLocal(Specification specification);

  Completable insertOrUpdate(TimesheetLocation location);

  Completable insertOrUpdate(Specification specification);

  /**
   * Sends the new object, then re-keys its local row to the server's copy.
   */
  Completable post(Specification specification);
}
