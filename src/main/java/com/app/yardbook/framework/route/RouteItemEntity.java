package com.app.yardbook.framework.route;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one stop of a route as the server sends it. The job id comes as activity_id.
 */
public class RouteItemEntity {

    private Long id;
    @SerializedName("route_id")
    private Long routeId;
    @SerializedName("activity_id")
    private Long jobId;
    private String name;
    private Integer position;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getId() {
        return id;
    }

    public Long getRouteId() {
        return routeId;
    }

    public Long getJobId() {
        return jobId;
    }

    public String getName() {
        return name;
    }

    public Integer getPosition() {
        return position;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
