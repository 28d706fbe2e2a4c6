/*
 * Sets WeatherFragment's appPreferences field from a Provider, so the fragment receives its
 * preferences without building them.
 */
package com.app.yardbook.presentation.weather;

import com.app.yardbook.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherFragment_MembersInjector implements MembersInjector<WeatherFragment> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public WeatherFragment_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<WeatherFragment> create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new WeatherFragment_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(WeatherFragment instance) {
    // Asks the provider for a value on every call and hands it to the static setter.
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectAppPreferences(
      WeatherFragment instance, AppPreferences appPreferences) {
    // Direct assignment works only because the field is package-private and this class shares its
    // package.
    instance.appPreferences = appPreferences;
  }
}
