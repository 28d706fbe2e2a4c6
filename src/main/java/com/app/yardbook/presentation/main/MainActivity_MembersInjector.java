/*
 * Assigns an AppPreferences to a MainActivity's appPreferences field: injectMembers takes one
 * value from the provider per call and passes it to the static injectAppPreferences, which can
 * also be called directly.
 */
package com.app.yardbook.presentation.main;

import com.app.yardbook.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MainActivity's package-visible appPreferences field from the provider.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public MainActivity_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new MainActivity_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is asked anew on each call rather than once at construction.
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectAppPreferences(MainActivity instance, AppPreferences appPreferences) {
    // This works because the field is package-visible and this class sits in the same package.
    instance.appPreferences = appPreferences;
  }
}
