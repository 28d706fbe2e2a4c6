/*
 * Declares route access as device and server queries, a single-route save and device deletes, with
 * no call that writes to the server.
 */
package com.bribedor.data.route;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.route.Route;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface RouteRepository {

  Observable<List<Route>> queryLocal(Specification specification);

  Observable<List<Route>> queryRemote(Specification specification);

  Completable insertOrUpdate(Route route);

  Completable deleteLocal(Specification specification);
}
