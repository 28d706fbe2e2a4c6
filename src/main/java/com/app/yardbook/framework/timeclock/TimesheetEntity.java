/*
 * Gson model of a server timesheet. Boxed fields stay null when their key is absent, and all dates
 * and times stay raw strings for TimesheetEntityMapper to parse.
 */
package com.app.yardbook.framework.timeclock;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a timesheet as the server sends it. The job id comes as activity_id.
 */
public class TimesheetEntity {

    /**
     * Boxed, so a missing id reads as null and not as 0.
     */
    private Long id;
    @SerializedName("activity_id")
    private Long jobId;
    private String date;
    @SerializedName("employee_id")
    private Long employeeId;
    /**
     * A Float, so absent hours read as null; TimesheetEntityMapper turns that into 0f.
     */
    private Float hours;
    /**
     * in_time and out_time, like date, created_at and updated_at, are kept as text and parsed by
     * stringToDate in the mapper.
     */
    @SerializedName("in_time")
    private String inTime;
    @SerializedName("out_time")
    private String outTime;
    @SerializedName("task_name")
    private String taskName;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getId() {
        return id;
    }

    public Long getJobId() {
        return jobId;
    }

    public String getDate() {
        return date;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public Float getHours() {
        return hours;
    }

    public String getInTime() {
        return inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
