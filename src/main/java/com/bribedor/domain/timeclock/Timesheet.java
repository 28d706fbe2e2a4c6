/*
 * Holds one record of an employee's work on a job: the job and employee ids, a date, a number of
 * hours, clock-in and clock-out times, a task name and an approval status. A loaded Job can also
 * be attached. Every field has a plain getter and setter, with no checks and no link between
 * related fields, so callers must keep them consistent.
 */
package com.bribedor.domain.timeclock;

import com.bribedor.domain.BaseObject;
import com.bribedor.domain.job.Job;

import org.joda.time.DateTime;

public class Timesheet extends BaseObject {

    // per job time tracking
    private long jobId;

    // approval status
    private ApprovalStatus approvalStatus = ApprovalStatus.ACTIVE;

    private DateTime date;

    // employee who is performing the work
    private long employeeId;

    /**
     * Stored on its own; nothing here derives it from inTime and outTime or checks that they
     * agree.
     */
    private float hours;

    private DateTime inTime;

    private DateTime outTime;

    private String taskName;

    /**
     * Kept separately from jobId, and neither setter updates the other, so the two can refer to
     * different jobs.
     */
    private Job job;

    /**
     * Only the id is set here; other fields keep their defaults, such as approvalStatus ACTIVE,
     * zero ids and hours, and null times, task and job.
     */
    public Timesheet(long id) {
        super(id);
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public ApprovalStatus getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(ApprovalStatus approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(long employeeId) {
        this.employeeId = employeeId;
    }

    public float getHours() {
        return hours;
    }

    public void setHours(float hours) {
        this.hours = hours;
    }

    public DateTime getInTime() {
        return inTime;
    }

    public void setInTime(DateTime inTime) {
        this.inTime = inTime;
    }

    public DateTime getOutTime() {
        return outTime;
    }

    public void setOutTime(DateTime outTime) {
        this.outTime = outTime;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public Job getJob() {
        return job;
    }

    public void setJob(Job job) {
        this.job = job;
    }

    @Override
    public String toString() {
        // Leaves out date and job; a null taskName or time prints as the text null.
        return "Timesheet (" +
                "id: " + getId() +
                ", createdAt: " + getCreatedAt() +
                ", updatedAt: " + getUpdatedAt() +
                ", jobId: " + jobId +
                ", employeeId: " + employeeId +
                ", hours: " + hours +
                ", inTime: " + inTime +
                ", outTime: " + outTime +
                ", taskName: " + taskName +
                ", approvalStatus: " + approvalStatus +
                ", dirty: " + getDirty() +
                ')';
    }
}
