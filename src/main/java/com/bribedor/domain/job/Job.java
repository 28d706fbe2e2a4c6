/*
 * Holds one piece of field work at a customer's property, with its customer, property, crew and
 * parent linked by numeric id, and the loaded Property and Customer objects set separately after
 * loading. Equality and hashing use the id alone, so two instances loaded at different times still
 * match, whatever their other fields hold. The type starts as JOB, the status as ACTIVE and the
 * start-date dirty flag as SYNCED, and each keeps that value until a setter changes it. toString
 * prints every stored field plus the base object's times and dirty flag, but not the attached
 * property or customer.
 */
package com.bribedor.domain.job;

import com.bribedor.domain.BaseObject;
import com.bribedor.domain.DirtyStartDate;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.property.Property;

import org.joda.time.DateTime;

/**
 * A job, task or visit at a customer's property.
 */
public class Job extends BaseObject {

  /**
   * Like every long id here, this stays 0 until a setter runs.
   */
  private long customerId;
  private long propertyId;
  private JobType type = JobType.JOB;
  private boolean billable;
  private String name;
  private String detail;
  private DateTime endTime;
  /**
   * The duration is kept as text, so any arithmetic on it needs parsing first.
   */
  private String duration;
  private DateTime startDate;
  private String num;
  private JobStatus status = JobStatus.ACTIVE;
  private DateTime completedAt;
  private String equipmentName;
  private String crewName;
  /**
   * The crew is held twice, as this id and as crewName; the setters do not keep the two in step.
   */
  private long crewId;
  private String employeeName;
  private String completedByUserName;
  private long parentId;
  /**
   * EntityMappersTest compares every other field after a trip through JobMapper and
   * JobEntityMapper, but not this one or the base dirty flag, so it is kept on the device.
   */
  private DirtyStartDate dirtyStartDate = DirtyStartDate.SYNCED;
  // attached after loading, not stored
  private Property property;
  // attached after loading, not stored
  private Customer customer;

  /**
   * The id can only be given here; it goes to BaseObject, which equals and hashCode read.
   */
  public Job(long id) {
    super(id);
  }

  public long getCustomerId() {
    return customerId;
  }

  public void setCustomerId(long customerId) {
    this.customerId = customerId;
  }

  public long getPropertyId() {
    return propertyId;
  }

  public void setPropertyId(long propertyId) {
    this.propertyId = propertyId;
  }

  public JobType getType() {
    return type;
  }

  public void setType(JobType type) {
    this.type = type;
  }

  public boolean isBillable() {
    return billable;
  }

  public void setBillable(boolean billable) {
    this.billable = billable;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDetail() {
    return detail;
  }

  public void setDetail(String detail) {
    this.detail = detail;
  }

  public DateTime getEndTime() {
    return endTime;
  }

  public void setEndTime(DateTime endTime) {
    this.endTime = endTime;
  }

  public String getDuration() {
    return duration;
  }

  public void setDuration(String duration) {
    this.duration = duration;
  }

  public DateTime getStartDate() {
    return startDate;
  }

  public void setStartDate(DateTime startDate) {
    this.startDate = startDate;
  }

  public String getNum() {
    return num;
  }

  public void setNum(String num) {
    this.num = num;
  }

  public JobStatus getStatus() {
    return status;
  }

  public void setStatus(JobStatus status) {
    this.status = status;
  }

  public DateTime getCompletedAt() {
    return completedAt;
  }

  public void setCompletedAt(DateTime completedAt) {
    this.completedAt = completedAt;
  }

  public String getEquipmentName() {
    return equipmentName;
  }

  public void setEquipmentName(String equipmentName) {
    this.equipmentName = equipmentName;
  }

  public String getCrewName() {
    return crewName;
  }

  public void setCrewName(String crewName) {
    this.crewName = crewName;
  }

  public long getCrewId() {
    return crewId;
  }

  public void setCrewId(long crewId) {
    this.crewId = crewId;
  }

  public String getEmployeeName() {
    return employeeName;
  }

  public void setEmployeeName(String employeeName) {
    this.employeeName = employeeName;
  }

  public String getCompletedByUserName() {
    return completedByUserName;
  }

  public void setCompletedByUserName(String completedByUserName) {
    this.completedByUserName = completedByUserName;
  }

  public long getParentId() {
    return parentId;
  }

  public void setParentId(long parentId) {
    this.parentId = parentId;
  }

  public DirtyStartDate getDirtyStartDate() {
    return dirtyStartDate;
  }

  public void setDirtyStartDate(DirtyStartDate dirtyStartDate) {
    this.dirtyStartDate = dirtyStartDate;
  }

  public Property getProperty() {
    return property;
  }

  public void setProperty(Property property) {
    this.property = property;
  }

  public Customer getCustomer() {
    return customer;
  }

  public void setCustomer(Customer customer) {
    this.customer = customer;
  }

  /**
   * Jobs are the same job when their ids are equal, so a reloaded copy matches a selected one.
   */
  @Override
  public boolean equals(Object o) {
    // instanceof is false for null and for other types, so these return false instead of throwing;
    // for example new Job(7) equals another new Job(7) even when their names differ.
    return o instanceof Job && ((Job) o).getId() == getId();
  }

  @Override
  public int hashCode() {
    // This matches equals by hashing only the id: Long.hashCode XORs the high and low 32 bits, so
    // an id of 7 hashes to 7.
    return Long.hashCode(getId());
  }

  @Override
  public String toString() {
    // The attached property and customer are left out, so printing a job does not also print those
    // linked objects.
    return "Job (id: " + getId() +
      ", createdAt: " + getCreatedAt() +
      ", updatedAt: " + getUpdatedAt() +
      ", customerId: " + customerId +
      ", propertyId: " + propertyId +
      ", type: " + type +
      ", billable: " + billable +
      ", name: " + name +
      ", detail: " + detail +
      ", endTime: " + endTime +
      ", duration: " + duration +
      ", startDate: " + startDate +
      ", num: " + num +
      ", status: " + status +
      ", completedAt: " + completedAt +
      ", equipmentName: " + equipmentName +
      ", crewName: " + crewName +
      ", crewId: " + crewId +
      ", employeeName: " + employeeName +
      ", completedByUserName: " + completedByUserName +
      ", parentId: " + parentId +
      ", dirtyStartDate: " + dirtyStartDate +
      ", dirty: " + getDirty() + ")";
  }
}
