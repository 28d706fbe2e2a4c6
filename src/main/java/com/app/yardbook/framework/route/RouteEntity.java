package com.app.yardbook.framework.route;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a route (a named day plan) as the server sends it.
 */
public class RouteEntity {

    private Long id;
    private String name;
    private String date;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
