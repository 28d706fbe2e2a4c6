package com.app.yardbook.models;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * One sync pass as kept in the sync_history table: when it started and finished (epoch millis)
 * and its status (1 in progress, 2 finished, 5 failed).
 */
public class SyncHistoryData {

    private long id;
    private long startTime;
    private long finishTime;
    private int syncStatus;

    public SyncHistoryData() {
    }

    public SyncHistoryData(Cursor cursor) {
        id = cursor.getLong(cursor.getColumnIndex("id"));
        startTime = cursor.getLong(cursor.getColumnIndex("start_time"));
        finishTime = cursor.getLong(cursor.getColumnIndex("finish_time"));
        syncStatus = cursor.getInt(cursor.getColumnIndex("sync_status"));
    }

    /**
     * The id is left out until the row has one, so an insert gets the next AUTOINCREMENT id.
     */
    public ContentValues generateContentValuesFromObject() {
        ContentValues values = new ContentValues();
        if (id > 0) {
            values.put("id", id);
        }
        values.put("start_time", startTime);
        values.put("finish_time", finishTime);
        values.put("sync_status", syncStatus);
        return values;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }
}
