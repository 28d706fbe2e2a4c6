/*
 * Sets the two @Inject fields of SyncService, appPreferences and gson, from their providers.
 * injectMembers asks each Provider for a value on every call and assigns it. The static inject
 * methods let a component set a single field directly, which works because the fields are
 * package-private in this same package.
 */
package com.app.yardbook.services;

import com.app.yardbook.AppPreferences;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<Gson> gsonProvider;

  public SyncService_MembersInjector(
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SyncService> create(
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider) {
    return new SyncService_MembersInjector(appPreferencesProvider, gsonProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    // The two fields are independent, so the order of these assignments has no effect.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectAppPreferences(SyncService instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectGson(SyncService instance, Gson gson) {
    instance.gson = gson;
  }
}
