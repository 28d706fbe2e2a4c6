/*
 * Dagger MembersInjector for SettingsFragment: injectMembers asks the provider for an
 * AppPreferences on each call and assigns it to the fragment's field through the static
 * injectAppPreferences.
 */
package com.app.yardbook.presentation.sync;

import com.app.yardbook.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SettingsFragment's package-visible appPreferences field from the provider.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public SettingsFragment_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new SettingsFragment_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  /**
   * Static, so code that already holds an AppPreferences can set the field without a provider; the
   * field must not be private for this assignment to compile.
   */
  public static void injectAppPreferences(SettingsFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
