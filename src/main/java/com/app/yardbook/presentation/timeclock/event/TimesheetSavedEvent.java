package com.app.yardbook.presentation.timeclock.event;

/**
 * Posted once a manually entered timesheet is stored.
 */
public class TimesheetSavedEvent {
}
