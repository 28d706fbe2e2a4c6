/*
 * Builds a PermissionDispatcher by passing AppModule.providePermissionDispatcher the Context read
 * from contextProvider on each get() call. Nothing is cached here, so each get() calls the module
 * again; any reuse has to come from a caching wrapper around this factory.
 */
package com.app.yardbook.di;

import android.content.Context;

import com.app.yardbook.models.managers.PermissionDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePermissionDispatcherFactory
    implements Factory<PermissionDispatcher> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePermissionDispatcherFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionDispatcher get() {
    // The Context is fetched when get() runs, not at construction, so creating this factory does
    // not force the Context to be built.
    return proxyProvidePermissionDispatcher(module, contextProvider.get());
  }

  public static AppModule_ProvidePermissionDispatcherFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidePermissionDispatcherFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#providePermissionDispatcher(Context)}. */
  public static PermissionDispatcher proxyProvidePermissionDispatcher(
      AppModule instance, Context context) {
    // A null from the module fails fast with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providePermissionDispatcher(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
