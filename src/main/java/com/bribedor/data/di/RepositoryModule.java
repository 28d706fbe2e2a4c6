/*
 * Dagger module that binds JobFilterRepository to JobFilterRepositoryImpl, wrapping whichever
 * LocalDataSource of JobFilter the graph supplies.
 */
package com.bribedor.data.di;

import com.bribedor.data.LocalDataSource;
import com.bribedor.data.job.JobFilterRepository;
import com.bribedor.data.job.JobFilterRepositoryImpl;
import com.bribedor.domain.job.JobFilter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class RepositoryModule {

  @Singleton
  @Provides
  public JobFilterRepository provideJobFilterRepository(LocalDataSource<JobFilter> jobFilterDataSource) {
    return new JobFilterRepositoryImpl(jobFilterDataSource);
  }
}
