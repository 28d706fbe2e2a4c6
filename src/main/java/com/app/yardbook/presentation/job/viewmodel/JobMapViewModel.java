/*
 * Gives the map screen two loads, both run on the io scheduler with results on the ui scheduler
 * and errors posted as ErrorEvent. One reads a job locally, attaches its property and customer
 * through base-class helpers, and posts it for display only when a current route is set or the job
 * starts on the browsed day. The other turns a list of marker positions into a Google Directions
 * API request, decodes the polylines of the first returned route into one point list, and posts
 * it.
 */
package com.app.yardbook.presentation.job.viewmodel;

import android.text.TextUtils;

import com.app.yardbook.Injection;
import com.app.yardbook.framework.job.CurrentRoute;
import com.app.yardbook.framework.shared.network.directions.DirectionApiLeg;
import com.app.yardbook.framework.shared.network.directions.DirectionApiRoute;
import com.app.yardbook.framework.shared.network.directions.DirectionApiStep;
import com.app.yardbook.framework.shared.network.directions.GoogleDirectionApiResponse;
import com.app.yardbook.framework.shared.network.directions.GoogleDirectionsApi;
import com.app.yardbook.models.User;
import com.app.yardbook.presentation.job.event.ShowGoogleDirectionsRouteEvent;
import com.app.yardbook.presentation.job.event.ShowJobOnMapEvent;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.google.android.gms.maps.model.LatLng;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.job.JobFilterRepository;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.route.RouteItemRepository;
import com.bribedor.data.scheduler.SchedulerProvider;
import com.bribedor.domain.job.Job;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class JobMapViewModel extends BaseJobItemsViewModel {
  JobMapViewModel(SchedulerProvider schedulerProvider, JobRepository jobRepository, CustomerRepository customerRepository, PropertyRepository propertyRepository, RouteItemRepository routeItemRepository, JobFilterRepository jobFilterRepository, User user, EventBus eventBus) {
    super(schedulerProvider, jobRepository, customerRepository, propertyRepository, routeItemRepository, jobFilterRepository, user, eventBus);
  }

  public void loadJobById(long jobId) {
    disposables.add(jobRepository.getLocal(jobId)
        .flatMapObservable(this::attachProperty)
        .flatMap(this::attachCustomer)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe(jobViewModel -> {
          DateTime browsedDate = getBrowsedDate();
          DateTime jobStartDate = jobViewModel.getStartDate();
          // With an active route the job is shown whatever its date; otherwise comparing day,
          // month and year ignores time of day, so 09:00 and 17:00 on the browsed day both match,
          // and any other day posts nothing.
          if (CurrentRoute.getInstance().getRoute() != null) {
            eventBus.post(new ShowJobOnMapEvent(jobViewModel));
          } else if (browsedDate.getDayOfMonth() == jobStartDate.getDayOfMonth()
              && browsedDate.getMonthOfYear() == jobStartDate.getMonthOfYear()
              && browsedDate.getYear() == jobStartDate.getYear()) {
            eventBus.post(new ShowJobOnMapEvent(jobViewModel));
          }
        }, throwable -> eventBus.post(new ErrorEvent(throwable))));
  }

  public void loadDirections(List<LatLng> markers, String googleMapsApiKey) {
    // Fewer than two markers cannot give an origin and a destination, so no request is made.
    if (markers.size() < 2) {
      return;
    }

    Map<String, String> options = new HashMap<>();
    options.put("key", googleMapsApiKey);

    // The first marker is the origin, the last the destination, and the ones between become
    // waypoints in order; example: markers A, B, C, D give origin A, destination D, waypoints
    // "B|C".
    LatLng origin = markers.get(0);
    // Coordinates are sent as "lat,lng" using Java's default double-to-string form.
    options.put("origin", origin.latitude + "," + origin.longitude);

    LatLng destination = markers.get(markers.size() - 1);
    options.put("destination", destination.latitude + "," + destination.longitude);

    // With exactly two markers no waypoints key is sent; otherwise the loop takes indexes 1 to
    // size minus 2.
    if (markers.size() >= 3) {
      List<String> waypointsList = new ArrayList<>();
      int i = 1;
      while (i != markers.size() - 1) {
        LatLng waypoint = markers.get(i);
        waypointsList.add(waypoint.latitude + "," + waypoint.longitude);
        i++;
      }

      options.put("waypoints", TextUtils.join("|", waypointsList));
    }

    options.put("sensor", "false");
    options.put("mode", "driving");

    GoogleDirectionsApi googleDirectionsApi = Injection.getGoogleDirectionsApi();
    disposables.add(googleDirectionsApi.loadRoute(options)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe(route -> {
          // A non-OK status or an empty route list is dropped with no event, so the map keeps
          // whatever it showed.
          if (!("OK".equals(route.getStatus())) || route.getRoutes().isEmpty()) {
            return;
          }

          List<LatLng> fullRoute = new ArrayList<>();
          // Only the first route is used; points from every step of every leg are appended in
          // order, so the list runs from origin to destination.
          for (DirectionApiLeg leg : ((DirectionApiRoute) route.getRoutes().get(0)).getLegs()) {
            for (DirectionApiStep step : leg.getSteps()) {
              fullRoute.addAll(GoogleDirectionApiResponse.PolyUtil.decode(step.getPolyline().getPoints()));
            }
          }

          eventBus.post(new ShowGoogleDirectionsRouteEvent(fullRoute));
        }, throwable -> eventBus.post(new ErrorEvent(throwable))));
  }
}
