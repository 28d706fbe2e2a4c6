/*
 * Dagger module that binds SchedulerProvider to a DefaultSchedulerProvider, created once per
 * component because the method is marked Singleton.
 */
package com.app.yardbook.di.job;

import com.app.yardbook.framework.shared.scheduler.DefaultSchedulerProvider;
import com.bribedor.data.scheduler.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SchedulersModule {

    @Provides
    @Singleton
    SchedulerProvider provideSchedulersProvider() {
        return new DefaultSchedulerProvider();
    }
}
