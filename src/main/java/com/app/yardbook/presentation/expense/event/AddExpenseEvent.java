package com.app.yardbook.presentation.expense.event;

/**
 * Asks the host to open the expense editor for a new expense of this job.
 */
public class AddExpenseEvent {

    private long jobId;

    public AddExpenseEvent(long jobId) {
        this.jobId = jobId;
    }

    public long getJobId() {
        return jobId;
    }
}
