/*
 * Dagger factory for Retrofit that depends on two other providers. get pulls an OkHttpClient and a
 * GsonConverterFactory from them at call time, not at construction, and passes them to
 * NetworkModule.provideRetrofit through proxyProvideRetrofit. That proxy rejects a null result
 * with a NullPointerException.
 */
package com.app.yardbook.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Queried on each get; whether it hands back a shared client depends on the provider passed in.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are asked in argument order, the client first and then the converter factory.
    return proxyProvideRetrofit(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    // create and the constructor take the same three arguments; the factory keeps no other state.
    return new NetworkModule_ProvideRetrofitFactory(
        module, okHttpClientProvider, gsonConverterFactoryProvider);
  }

  /** Proxies {@link NetworkModule#provideRetrofit(OkHttpClient, GsonConverterFactory)}. */
  public static Retrofit proxyProvideRetrofit(
      NetworkModule instance, OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(okHttpClient, gsonConverterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
