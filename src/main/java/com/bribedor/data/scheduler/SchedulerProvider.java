/*
 * Supplies the RxJava schedulers that use cases run and observe on.
 */
package com.bribedor.data.scheduler;

import io.reactivex.Scheduler;

public interface SchedulerProvider {
  Scheduler computation();

  Scheduler io();

  Scheduler ui();
}
