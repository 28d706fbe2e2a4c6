/*
 * Holds one job as Gson parses it from the server's JSON. Gson fills the fields by reflection,
 * matching @SerializedName keys or else the field names. Unlike the customer and expense entities,
 * it has a setter for every field, so instances can also be built or changed in code. No field is
 * checked or converted here: times, dates, duration and status stay strings.
 */
package com.app.yardbook.framework.job;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a job (an activity on the server). Ids and the billable flag are boxed, so a key
 * absent from the JSON stays null; dates stay strings.
 */
public class JobEntity {

    private Long id;
    @SerializedName("customer_id")
    private Long customerId;
    @SerializedName("property_id")
    private Long propertyId;
    private String type;
    /**
     * The JSON key is is_billable, the getter is isBillable and the setter is setBillable. Both
     * pass the boxed value, so null stays possible.
     */
    @SerializedName("is_billable")
    private Boolean isBillable;
    private String name;
    private String detail;
    /**
     * endTime and startDate are separate strings, and nothing here ties one to the other.
     */
    @SerializedName("end_time")
    private String endTime;
    /**
     * duration is text, not a number, so any arithmetic on it needs parsing first.
     */
    private String duration;
    @SerializedName("start_date")
    private String startDate;
    private String num;
    private String status;
    @SerializedName("completed_at")
    private String completedAt;
    @SerializedName("equipment_name")
    private String equipmentName;
    @SerializedName("crew_name")
    private String crewName;
    /**
     * crewId and crewName are each stored as received, and this class does not keep them
     * consistent with each other.
     */
    @SerializedName("crew_id")
    private Long crewId;
    @SerializedName("employee_name")
    private String employeeName;
    @SerializedName("completed_by_user_name")
    private String completedByUserName;
    /**
     * parentId, like the other ids, is a boxed Long and may be null.
     */
    @SerializedName("parent_id")
    private Long parentId;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getId() {
        return id;
    }

    /**
     * Setters accept null, and Gson with its default settings leaves a null field out of the JSON
     * it writes.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Long getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(Long propertyId) {
        this.propertyId = propertyId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the boxed flag, and unboxing a null result into boolean throws NullPointerException.
     */
    public Boolean isBillable() {
        return isBillable;
    }

    public void setBillable(Boolean isBillable) {
        this.isBillable = isBillable;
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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * status is free text, and no set of allowed values is checked here.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * completedAt and completedByUserName are independent strings, and setting one does not touch
     * the other.
     */
    public String getCompletedAt() {
        return completedAt;
    }

    public void setCompletedAt(String completedAt) {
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

    public Long getCrewId() {
        return crewId;
    }

    public void setCrewId(Long crewId) {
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

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
