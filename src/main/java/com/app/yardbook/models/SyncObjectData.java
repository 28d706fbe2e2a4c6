package com.app.yardbook.models;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Serializable;

/**
 * One object a sync pass reported on, as kept in the sync_object table. A conflict carries, per
 * field, the server's and the phone's values as JSON (see ConflictObjectFragment).
 */
public class SyncObjectData implements Serializable {

    public static final int OBJECT_STATUS_CONFLICT = 1;

    private long id;
    private Long syncId;
    private String objectType;
    private Long objectId;
    private String conflictContent;
    private Integer objectStatus;

    public SyncObjectData() {
    }

    public SyncObjectData(Cursor cursor) {
        id = cursor.getLong(cursor.getColumnIndex("id"));
        syncId = cursor.getLong(cursor.getColumnIndex("sync_id"));
        objectType = cursor.getString(cursor.getColumnIndex("object_type"));
        objectId = cursor.getLong(cursor.getColumnIndex("object_id"));
        conflictContent = cursor.getString(cursor.getColumnIndex("conflict_content"));
        objectStatus = cursor.getInt(cursor.getColumnIndex("object_status"));
    }

    /**
     * The id is left out until the row has one, so an insert gets the next AUTOINCREMENT id.
     */
    public ContentValues generateContentValuesFromObject() {
        ContentValues values = new ContentValues();
        if (id > 0) {
            values.put("id", id);
        }
        values.put("sync_id", syncId);
        values.put("object_type", objectType);
        values.put("object_id", objectId);
        values.put("conflict_content", conflictContent);
        values.put("object_status", objectStatus);
        return values;
    }

    public long getId() {
        return id;
    }

    public void setSyncId(Long syncId) {
        this.syncId = syncId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public Long getObjectId() {
        return objectId;
    }

    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }

    public String getConflictContent() {
        return conflictContent;
    }

    public void setConflictContent(String conflictContent) {
        this.conflictContent = conflictContent;
    }

    public void setObjectStatus(Integer objectStatus) {
        this.objectStatus = objectStatus;
    }
}
