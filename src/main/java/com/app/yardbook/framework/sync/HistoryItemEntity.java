package com.app.yardbook.framework.sync;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one deleted object the server reports: the server's model name (Property,
 * Activity, Photo, Note, Expense, TimeSheet, YRoute, RouteItem, BeforeAfterPhoto, Measurement) and
 * its id.
 */
public class HistoryItemEntity {

    private Long id;
    @SerializedName("object_type")
    private String objectName;
    @SerializedName("object_id")
    private Long objectId;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getId() {
        return id;
    }

    public String getObjectName() {
        return objectName;
    }

    public Long getObjectId() {
        return objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
