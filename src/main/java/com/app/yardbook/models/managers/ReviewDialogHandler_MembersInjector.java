/*
 * Dagger members injector for ReviewDialogHandler: it pulls preferences, the API client and
 * schedulers from their providers and writes them into the handler's package-visible fields.
 */
package com.app.yardbook.models.managers;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.bribedor.data.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewDialogHandler_MembersInjector implements MembersInjector<ReviewDialogHandler> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<YardbookApi> bribedorApiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ReviewDialogHandler_MembersInjector(Provider<AppPreferences> appPreferencesProvider, Provider<YardbookApi> bribedorApiProvider, Provider<SchedulerProvider> schedulerProvider) {  
      this.appPreferencesProvider = appPreferencesProvider;
      this.bribedorApiProvider = bribedorApiProvider;
      this.schedulerProvider = schedulerProvider;
  }

  /**
   * Factory used in place of the constructor; it only wraps the three providers.
   */
  public static MembersInjector<ReviewDialogHandler> create(Provider<AppPreferences> appPreferencesProvider, Provider<YardbookApi> bribedorApiProvider, Provider<SchedulerProvider> schedulerProvider) {  
      return new ReviewDialogHandler_MembersInjector(appPreferencesProvider, bribedorApiProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(ReviewDialogHandler instance) {  
    // Each call asks every provider again, so whether the handler gets shared or fresh instances
    // depends on how those providers are scoped.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectBribedorApi(instance, bribedorApiProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  /**
   * Static setters assign the field directly, which works only because the injector shares the
   * handler's package and the fields are not private.
   */
  public static void injectAppPreferences(ReviewDialogHandler instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectBribedorApi(ReviewDialogHandler instance, YardbookApi bribedorApi) {
    instance.bribedorApi = bribedorApi;
  }

  public static void injectSchedulerProvider(ReviewDialogHandler instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
