/*
 * Holds the choices a job list applies: one route id, one employee name, and lists of statuses,
 * types and crew names. The lists start empty rather than null. The setters keep the caller's list
 * itself, so changing that list later also changes the filter.
 */
package com.bribedor.domain.job;

import java.util.ArrayList;
import java.util.List;

/**
 * What the job list and map show: statuses, types, employee, crews and route.
 */
public class JobFilter {

  /**
   * This stays 0 until set.
   */
  private long routeId;
  private List<JobStatus> statuses = new ArrayList<>();
  private List<JobType> types = new ArrayList<>();
  private String employeeName;
  private List<String> crews = new ArrayList<>();

  public long getRouteId() {
    return routeId;
  }

  public void setRouteId(long routeId) {
    this.routeId = routeId;
  }

  public List<JobStatus> getStatuses() {
    return statuses;
  }

  public void setStatuses(List<JobStatus> statuses) {
    this.statuses = statuses;
  }

  public List<JobType> getTypes() {
    return types;
  }

  public void setTypes(List<JobType> types) {
    this.types = types;
  }

  public String getEmployeeName() {
    return employeeName;
  }

  public void setEmployeeName(String employeeName) {
    this.employeeName = employeeName;
  }

  public List<String> getCrews() {
    return crews;
  }

  public void setCrews(List<String> crews) {
    this.crews = crews;
  }
}
