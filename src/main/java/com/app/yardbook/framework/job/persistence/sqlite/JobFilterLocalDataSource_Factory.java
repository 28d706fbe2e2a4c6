/*
 * Dagger factory that creates JobFilterLocalDataSource from a provider of AppPreferences.
 */
package com.app.yardbook.framework.job.persistence.sqlite;

import com.app.yardbook.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobFilterLocalDataSource_Factory implements Factory<JobFilterLocalDataSource> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public JobFilterLocalDataSource_Factory(Provider<AppPreferences> appPreferencesProvider) {  
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public JobFilterLocalDataSource get() {  
    // Every call asks the provider for preferences and builds a new instance. No caching is done
    // here.
    return new JobFilterLocalDataSource(appPreferencesProvider.get());
  }

  public static JobFilterLocalDataSource_Factory create(Provider<AppPreferences> appPreferencesProvider) {  
    return new JobFilterLocalDataSource_Factory(appPreferencesProvider);
  }

  /** Proxies {@link JobFilterLocalDataSource#JobFilterLocalDataSource(AppPreferences)}. */
  public static JobFilterLocalDataSource newJobFilterLocalDataSource(AppPreferences appPreferences) {  
    // Constructs directly from a ready AppPreferences, bypassing the provider.
    return new JobFilterLocalDataSource(appPreferences);
  }
}
