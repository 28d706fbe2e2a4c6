/*
 * Creates the job filter LocalDataSource by passing
 * LocalDataSourceModule.provideJobFilterLocalDataSource the AppPreferences read from
 * preferencesProvider on each get(). In DaggerAppComponent that provider is the cached
 * AppPreferences, and create() is itself wrapped in DoubleCheck. As a result, the data source and
 * the preferences it is built from are each created once per component.
 */
package com.app.yardbook.di;

import com.app.yardbook.AppPreferences;
import com.bribedor.data.LocalDataSource;
import com.bribedor.domain.job.JobFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalDataSourceModule_ProvideJobFilterLocalDataSourceFactory
    implements Factory<LocalDataSource<JobFilter>> {
  private final LocalDataSourceModule module;

  private final Provider<AppPreferences> preferencesProvider;

  public LocalDataSourceModule_ProvideJobFilterLocalDataSourceFactory(
      LocalDataSourceModule module, Provider<AppPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocalDataSource<JobFilter> get() {
    // Preferences are fetched only when get() runs, so building this factory in initialize creates
    // nothing yet.
    return proxyProvideJobFilterLocalDataSource(module, preferencesProvider.get());
  }

  public static LocalDataSourceModule_ProvideJobFilterLocalDataSourceFactory create(
      LocalDataSourceModule module, Provider<AppPreferences> preferencesProvider) {
    return new LocalDataSourceModule_ProvideJobFilterLocalDataSourceFactory(
        module, preferencesProvider);
  }

  /** Proxies {@link LocalDataSourceModule#provideJobFilterLocalDataSource(AppPreferences)}. */
  public static LocalDataSource<JobFilter> proxyProvideJobFilterLocalDataSource(
      LocalDataSourceModule instance, AppPreferences preferences) {
    // A null from the module fails fast with a NullPointerException and this message, so the
    // repository never receives a null data source.
    return Preconditions.checkNotNull(
        instance.provideJobFilterLocalDataSource(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
