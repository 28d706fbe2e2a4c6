/*
 * Holds one stop on a Route: it links a routeId to a jobId and places the stop by an int position,
 * with a name as its label. EntityMappersTest reads route_id into routeId, activity_id into jobId
 * and position into position.
 */
package com.bribedor.domain.route;

import com.bribedor.domain.BaseObject;

public class RouteItem extends BaseObject {

  private long jobId;
  private long routeId;
  /**
   * Nothing here keeps positions unique or contiguous within a route; the value is stored exactly
   * as given.
   */
  private int position;
  private String name;

  public RouteItem(long id) {
    super(id);
  }

  public long getJobId() {
    return jobId;
  }

  public void setJobId(long jobId) {
    this.jobId = jobId;
  }

  public long getRouteId() {
    return routeId;
  }

  public void setRouteId(long routeId) {
    this.routeId = routeId;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return "RouteItem (id: " + getId() +
      ", createdAt: " + getCreatedAt() +
      ", updatedAt: " + getUpdatedAt() +
      ", jobId: " + jobId +
      ", routeId: " + routeId +
      ", position: " + position +
      ", name: " + name +
      ", dirty: " + getDirty() + ")";
  }
}
