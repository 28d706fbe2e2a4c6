/*
 * Dagger members injector for SyncFragment. It holds a Provider of AppPreferences and, on each
 * injectMembers call, takes an instance from it and assigns it to the fragment's package-visible
 * appPreferences field.
 */
package com.app.yardbook.presentation.sync;

import com.app.yardbook.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncFragment_MembersInjector implements MembersInjector<SyncFragment> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public SyncFragment_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<SyncFragment> create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new SyncFragment_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(SyncFragment instance) {
    // Calls get once per injection, so whether instances are shared depends on the provider's
    // scope.
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectAppPreferences(SyncFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
