/*
 * Produces the YardbookApi by giving NetworkModule.provideBribedorApi the Retrofit taken from
 * retrofitProvider when get() is called. Nothing is cached here; DaggerAppComponent wraps create()
 * in DoubleCheck, so a single API object serves every injected class.
 */
package com.app.yardbook.di;

import com.app.yardbook.framework.shared.network.YardbookApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBribedorApiFactory
    implements Factory<YardbookApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideBribedorApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public YardbookApi get() {
    // retrofitProvider.get() may itself build Retrofit and its dependencies on first use.
    return proxyProvideBribedorApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideBribedorApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBribedorApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideBribedorApi(Retrofit)}. */
  public static YardbookApi proxyProvideBribedorApi(
      NetworkModule instance, Retrofit retrofit) {
    // A null API from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.provideBribedorApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
