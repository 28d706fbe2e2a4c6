/*
 * Declares route item access as device and server queries, a single-item save and device deletes
 * by specification; it declares no call that writes to the server.
 */
package com.bribedor.data.route;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.route.RouteItem;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface RouteItemRepository {

  Observable<List<RouteItem>> queryLocal(Specification specification);

  Observable<List<RouteItem>> queryRemote(Specification specification);

  Completable insertOrUpdate(RouteItem routeItem);

  Completable deleteLocal(Specification specification);
}
