/*
 * Holds a named route with a date held as a Joda DateTime. RouteItem rows point at it through
 * routeId, and JobFilter narrows the job list to one route by the same id. EntityMappersTest reads
 * the date from server JSON and checks that its toString keeps the offset the server sent.
 */
package com.bribedor.domain.route;

import com.bribedor.domain.BaseObject;

import org.joda.time.DateTime;

public class Route extends BaseObject {

  private String name;
  private DateTime date;

  public Route(long id) {
    super(id);
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public DateTime getDate() {
    return date;
  }

  public void setDate(DateTime date) {
    this.date = date;
  }

  @Override
  public String toString() {
    return "Route (id: " + getId() +
      ", createdAt: " + getCreatedAt() +
      ", updatedAt: " + getUpdatedAt() +
      ", name: " + name +
      ", date: " + date +
      ", dirty: " + getDirty() + ")";
  }
}
