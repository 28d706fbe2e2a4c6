/*
 * Fills LogInActivity's four @Inject fields. The providers are captured at construction; each
 * injectMembers call asks every provider for a value once and assigns it through a static setter.
 * The setters write the fields directly, which is why those fields are package-visible rather than
 * private.
 */
package com.app.yardbook.presentation.login;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.google.gson.Gson;
import com.bribedor.data.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogInActivity_MembersInjector implements MembersInjector<LogInActivity> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<YardbookApi> bribedorApiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Providers are stored as given and not read until injectMembers runs, so a value is resolved at
   * injection time.
   */
  public LogInActivity_MembersInjector(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<YardbookApi> bribedorApiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Gson> gsonProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.bribedorApiProvider = bribedorApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory with the same four providers in the same order as the constructor.
   */
  public static MembersInjector<LogInActivity> create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<YardbookApi> bribedorApiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Gson> gsonProvider) {
    return new LogInActivity_MembersInjector(
        appPreferencesProvider, bribedorApiProvider, schedulerProvider, gsonProvider);
  }

  /**
   * Called through Injector's app component in LogInActivity.onCreate; each provider's get runs
   * once per call.
   */
  @Override
  public void injectMembers(LogInActivity instance) {
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectBribedorApi(instance, bribedorApiProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * The static setters can also be used on their own to set one field, for example when a single
   * dependency has to be replaced.
   */
  public static void injectAppPreferences(LogInActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectBribedorApi(LogInActivity instance, YardbookApi bribedorApi) {
    instance.bribedorApi = bribedorApi;
  }

  public static void injectSchedulerProvider(
      LogInActivity instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectGson(LogInActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
