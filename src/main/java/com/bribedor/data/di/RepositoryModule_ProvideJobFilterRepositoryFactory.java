/*
 * Dagger Factory for the job filter repository: it holds the module and a provider of the data
 * source, and each get() pulls a data source and passes it through the module's @Provides method.
 */
package com.bribedor.data.di;

import com.bribedor.data.LocalDataSource;
import com.bribedor.data.job.JobFilterRepository;
import com.bribedor.domain.job.JobFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideJobFilterRepositoryFactory implements Factory<JobFilterRepository> {
  private final RepositoryModule module;

  private final Provider<LocalDataSource<JobFilter>> dataSourceProvider;

  public RepositoryModule_ProvideJobFilterRepositoryFactory(RepositoryModule module, Provider<LocalDataSource<JobFilter>> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public JobFilterRepository get() {
    // Nothing is cached here; every call asks dataSourceProvider for a data source and builds a
    // fresh repository.
    return proxyProvideJobFilterRepository(module, dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideJobFilterRepositoryFactory create(RepositoryModule module, Provider<LocalDataSource<JobFilter>> dataSourceProvider) {
    return new RepositoryModule_ProvideJobFilterRepositoryFactory(module, dataSourceProvider);
  }

  public static JobFilterRepository proxyProvideJobFilterRepository(RepositoryModule instance, LocalDataSource<JobFilter> dataSource) {
    // A null result from the module method fails with a NullPointerException carrying this
    // message, because the method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideJobFilterRepository(dataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
