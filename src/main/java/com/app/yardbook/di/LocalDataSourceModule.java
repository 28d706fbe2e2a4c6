/*
 * Dagger module that binds the job filter's local data source to a JobFilterLocalDataSource backed
 * by AppPreferences.
 */
package com.app.yardbook.di;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.framework.job.persistence.sqlite.JobFilterLocalDataSource;
import com.bribedor.data.LocalDataSource;
import com.bribedor.domain.job.JobFilter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class LocalDataSourceModule {

    /**
     * Singleton, so every injection of LocalDataSource<JobFilter> shares one instance and its
     * preferences.
     */
    @Provides @Singleton
    LocalDataSource<JobFilter> provideJobFilterLocalDataSource(AppPreferences preferences) {
        return new JobFilterLocalDataSource(preferences);
    }
}
