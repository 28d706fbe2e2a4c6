/*
 * Dagger members injector for BribedorApp. It holds one provider per injected field, and on
 * injectMembers it takes a value from each and writes it into the instance. The static inject
 * methods let one field be set without the other.
 */
package com.app.yardbook;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector. It assigns BribedorApp's package-private appPreferences and gson fields
 * from their providers.
 */
public final class BribedorApp_MembersInjector implements MembersInjector<BribedorApp> {
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;

    public BribedorApp_MembersInjector(Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<BribedorApp> create(Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider) {
        return new BribedorApp_MembersInjector(appPreferencesProvider, gsonProvider);
    }

    @Override
    public void injectMembers(BribedorApp instance) {
        // Each injectMembers call asks the providers again, and whether that yields new or shared
        // objects depends on how they are bound.
        injectAppPreferences(instance, appPreferencesProvider.get());
        injectGson(instance, gsonProvider.get());
    }

    public static void injectAppPreferences(BribedorApp instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    public static void injectGson(BribedorApp instance, Gson gson) {
        instance.gson = gson;
    }
}
