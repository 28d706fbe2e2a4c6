package com.app.yardbook.presentation.timeclock.event;

/**
 * Asks the host to open the manual timesheet entry.
 */
public class EnterManuallyClickEvent {
}
