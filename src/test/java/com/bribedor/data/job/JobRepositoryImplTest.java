/*
 * Exercises JobRepositoryImpl against in-memory fakes of the local and remote sources, with the
 * field online as its connectivity check. Each test builds job 7 with status COMPLETED flagged
 * UPDATED and sets online plus the fake remote's answer or error. It then runs the call to
 * completion or failure and compares the remote's recorded calls and the local log of writes and
 * deletes.
 */
package com.bribedor.data.job;

import static org.junit.Assert.assertEquals;

import com.bribedor.data.FakeDataSources;
import com.bribedor.data.job.specification.PutJobStartDateMapSpecification;
import com.bribedor.data.job.specification.PutJobStatusMapSpecification;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.DirtyStartDate;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobStatus;

import java.util.Arrays;
import java.util.Collections;

import org.joda.time.DateTime;
import org.junit.Test;

/**
 * Status changes and reschedules: saved on the device, sent when online, and the local row marked
 * as sent only after the server took them.
 */
public class JobRepositoryImplTest {

  /**
   * Local log entries label a job as its status flag, a slash, then its start-date flag, so
   * UPDATED/SYNCED is status UPDATED with start date SYNCED.
   */
  private final FakeDataSources.Local<Job> local =
    new FakeDataSources.Local<>(job -> job.getDirty() + "/" + job.getDirtyStartDate());
  private final FakeDataSources.Remote<Job> remote = new FakeDataSources.Remote<>();
  /**
   * The lambda reads this field on every check, so setting it inside a test still takes effect
   * after construction.
   */
  private boolean online;
  private final JobRepositoryImpl repository = new JobRepositoryImpl(local, remote, () -> online);

  private Job changedJob() {
    Job job = new Job(7);
    job.setUpdatedAt(new DateTime(2026, 5, 4, 9, 0));
    job.setStatus(JobStatus.COMPLETED);
    job.setDirty(Dirty.UPDATED);
    return job;
  }

  @Test
  public void statusChangeOfflineIsKeptForTheSync() {
    repository.updateJobStatusRealTime(changedJob()).test().assertComplete();

    assertEquals(Collections.emptyList(), remote.calls);
    assertEquals(Collections.singletonList("write 7 UPDATED/SYNCED"), local.log);
  }

  @Test
  public void statusChangeOnlineIsSentAndTheRowMarkedSynced() {
    online = true;
    remote.answer = new Job(7);

    repository.updateJobStatusRealTime(changedJob()).test().assertComplete();

    PutJobStatusMapSpecification sent = (PutJobStatusMapSpecification) remote.calls.get(0);
    assertEquals(7, sent.getJobId());
    assertEquals(Collections.singletonMap("status", "Completed"), sent.toMap());
    // Expected order: the changed row is written, then deleted and written again with both flags
    // SYNCED.
    assertEquals(Arrays.asList("write 7 UPDATED/SYNCED", "delete 7", "write 7 SYNCED/SYNCED"), local.log);
  }

  @Test
  public void rejectedStatusKeepsTheRowUnsentAndPassesTheHttpCodeOn() {
    online = true;
    remote.error = new RuntimeException("HTTP 422 Unprocessable Entity");

    repository.updateJobStatusRealTime(changedJob()).test()
      .assertError(error -> error.getMessage().contains("422"));

    // No delete or SYNCED rewrite follows the failure, so the first write stands.
    assertEquals(Collections.singletonList("write 7 UPDATED/SYNCED"), local.log);
  }

  @Test
  public void sentStartDateClearsOnlyTheStartDateFlag() {
    online = true;
    remote.answer = new Job(7);
    Job job = changedJob();
    job.setDirtyStartDate(DirtyStartDate.UPDATED);
    job.setStartDate(new DateTime(2026, 5, 6, 8, 30));
    // The row goes straight into the fake's rows, so the log shows only the delete and rewrite
    // that follow sending.
    local.rows.put(7L, job);

    repository.putJobStartDate(job).test().assertComplete();

    PutJobStartDateMapSpecification sent = (PutJobStartDateMapSpecification) remote.calls.get(0);
    assertEquals(job.getStartDate().toString(), sent.toMap().get("start_date"));
    // The status flag stays UPDATED and only the start-date flag turns SYNCED.
    assertEquals(Arrays.asList("delete 7", "write 7 UPDATED/SYNCED"), local.log);
  }
}
