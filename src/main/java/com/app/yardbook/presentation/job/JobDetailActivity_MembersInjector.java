/*
 * Assigns an AppPreferences to a JobDetailActivity's appPreferences field: injectMembers takes one
 * value from the provider on each call and passes it to the static injectAppPreferences, which can
 * also be called directly with a ready value.
 */
package com.app.yardbook.presentation.job;

import com.app.yardbook.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills JobDetailActivity's package-visible appPreferences field from the provider.
 */
public final class JobDetailActivity_MembersInjector implements MembersInjector<JobDetailActivity> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public JobDetailActivity_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<JobDetailActivity> create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new JobDetailActivity_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(JobDetailActivity instance) {
    // The provider is asked on every call, so each injected activity gets whatever it returns at
    // that moment.
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectAppPreferences(JobDetailActivity instance, AppPreferences appPreferences) {
    // This assignment depends on the field being package-visible, with this class in the same
    // package.
    instance.appPreferences = appPreferences;
  }
}
