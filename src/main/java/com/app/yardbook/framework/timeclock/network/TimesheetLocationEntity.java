/*
 * Gson model of a location recorded during a timesheet. Numbers are boxed and stay null when their
 * key is absent, and times stay text for TimesheetLocationEntityMapper.
 */
package com.app.yardbook.framework.timeclock.network;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a location recorded while a timesheet runs, as the server sends it.
 */
public class TimesheetLocationEntity {

    private Long id;
    /**
     * The server id of the timesheet this location belongs to.
     */
    @SerializedName("time_sheet_id")
    private Long timesheetId;
    /**
     * Boxed coordinates; the mapper turns a null into 0.0.
     */
    private Double latitude;
    private Double longitude;
    private String description;
    /**
     * The location's timestamp as text, parsed later with stringToDate like created_at and
     * updated_at.
     */
    private String time;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getId() {
        return id;
    }

    public Long getTimesheetId() {
        return timesheetId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
