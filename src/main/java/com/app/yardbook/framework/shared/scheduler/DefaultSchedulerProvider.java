/*
 * Supplies RxJava schedulers through SchedulerProvider: the shared computation and io pools, and
 * Android's main-thread scheduler as ui.
 */
package com.app.yardbook.framework.shared.scheduler;

import com.bribedor.data.scheduler.SchedulerProvider;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's schedulers: RxJava's computation and io pools and Android's main thread.
 */
public class DefaultSchedulerProvider implements SchedulerProvider {

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        // Work observed on this scheduler is posted to the main looper, where views may be
        // touched.
        return AndroidSchedulers.mainThread();
    }
}
