package com.app.yardbook.presentation.timeclock.event;

/**
 * Asks the host to record the current place for this timesheet.
 */
public class StartLocationDetectionEvent {

    private long timesheetId;

    public StartLocationDetectionEvent(long timesheetId) {
        this.timesheetId = timesheetId;
    }

    public long getTimesheetId() {
        return timesheetId;
    }
}
