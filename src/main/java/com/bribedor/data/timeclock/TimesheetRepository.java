package com.bribedor.data.timeclock;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface TimesheetRepository {

  Single<Timesheet> getLocal(long id);

  Observable<List<Timesheet>> queryLocal(Specification specification);

  Observable<List<Timesheet>> queryRemote(Specification specification);

  Completable insertOrUpdate(Timesheet timesheet);

  Completable deleteLocal(Specification specification);

  /**
   * Sends the new object, then re-keys its local row to the server's copy, which it emits.
   */
  Single<Timesheet> post(Specification specification);
}
