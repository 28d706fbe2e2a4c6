/*
 * Builds AppPreferences by calling AppModule.provideAppPreferences with the Context read from
 * contextProvider when get() runs, and rejects a null result. DaggerAppComponent wraps create() in
 * DoubleCheck, which caches the first AppPreferences returned.
 */
package com.app.yardbook.di;

import android.content.Context;

import com.app.yardbook.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppPreferencesFactory
    implements Factory<AppPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppPreferencesFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return proxyProvideAppPreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideAppPreferencesFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideAppPreferencesFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideAppPreferences(Context)}. */
  public static AppPreferences proxyProvideAppPreferences(
      AppModule instance, Context context) {
    // A null from the module method fails here with a NullPointerException and this message,
    // rather than later as a null injected field.
    return Preconditions.checkNotNull(
        instance.provideAppPreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
