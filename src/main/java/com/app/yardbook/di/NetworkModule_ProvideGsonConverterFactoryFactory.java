/*
 * Wraps NetworkModule.provideGsonConverterFactory, feeding it the Gson from gsonProvider whenever
 * get() is called. In DaggerAppComponent both the Gson provider and this factory sit inside
 * DoubleCheck, so the converter Retrofit receives is built around the one shared Gson instance.
 */
package com.app.yardbook.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideGsonConverterFactoryFactory
    implements Factory<GsonConverterFactory> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideGsonConverterFactoryFactory(
      NetworkModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // The Gson is resolved on each call and not stored, so this factory keeps no state beyond its
    // two constructor arguments.
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static NetworkModule_ProvideGsonConverterFactoryFactory create(
      NetworkModule module, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  /** Proxies {@link NetworkModule#provideGsonConverterFactory(Gson)}. */
  public static GsonConverterFactory proxyProvideGsonConverterFactory(
      NetworkModule instance, Gson gson) {
    // A null converter factory from the module fails fast with a NullPointerException and this
    // message.
    return Preconditions.checkNotNull(
        instance.provideGsonConverterFactory(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
