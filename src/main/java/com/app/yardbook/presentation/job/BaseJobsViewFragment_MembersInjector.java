/*
 * Dagger members injector that sets the fragment's package-visible appPreferences field from a
 * provider.
 */
package com.app.yardbook.presentation.job;

import com.app.yardbook.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseJobsViewFragment_MembersInjector implements MembersInjector<BaseJobsViewFragment> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public BaseJobsViewFragment_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<BaseJobsViewFragment> create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new BaseJobsViewFragment_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseJobsViewFragment instance) {
    // Asks the provider for a value on every call, then hands it to the static setter below, which
    // callers can also use directly.
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectAppPreferences(
      BaseJobsViewFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
