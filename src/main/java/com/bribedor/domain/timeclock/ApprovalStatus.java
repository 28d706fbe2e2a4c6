package com.bribedor.domain.timeclock;

/**
 * Time Entry Approval Status
 */
public enum ApprovalStatus {
    /**
     * The only value, so every new Timesheet starts and stays ACTIVE.
     */
    ACTIVE
}
