package com.app.yardbook.presentation.timeclock.event;

/**
 * Asks the host to let the user choose the job or task to clock in to.
 */
public class ChooseJobOrTaskToTrackEvent {
}
