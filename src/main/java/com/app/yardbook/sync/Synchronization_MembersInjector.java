/*
 * Dagger members injector that fills three fields of an existing Synchronization instance from
 * providers. The constructor or create() captures the providers. injectMembers then pulls one
 * value from each provider and hands it to the matching static inject method, which assigns the
 * field directly. Because the fields are written by plain assignment from this package, they must
 * stay non-private in Synchronization.
 */
package com.app.yardbook.sync;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.bribedor.data.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Synchronization_MembersInjector implements MembersInjector<Synchronization> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<YardbookApi> bribedorApiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public Synchronization_MembersInjector(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<YardbookApi> bribedorApiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.bribedorApiProvider = bribedorApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<Synchronization> create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<YardbookApi> bribedorApiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new Synchronization_MembersInjector(
        appPreferencesProvider, bribedorApiProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(Synchronization instance) {
    // get() is called on every injection, so whether instances share one object depends on how
    // each provider is scoped.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectBribedorApi(instance, bribedorApiProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  public static void injectAppPreferences(Synchronization instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectBribedorApi(Synchronization instance, YardbookApi bribedorApi) {
    instance.bribedorApi = bribedorApi;
  }

  public static void injectSchedulerProvider(Synchronization instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
