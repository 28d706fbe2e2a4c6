package com.app.yardbook.presentation.job.model;

/**
 * What a job's map marker carries in its snippet (as JSON) for the info window and the click that
 * opens the job.
 */
public class MarkerInfo {

    private long jobId;
    private String startTime;
    private String jobName;
    private int jobStatus;
    private String address;

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
