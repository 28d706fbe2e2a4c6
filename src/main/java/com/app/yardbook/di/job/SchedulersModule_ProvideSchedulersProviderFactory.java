/*
 * Factory in Dagger's pattern for SchedulersModule's provides method. get delegates to the static
 * proxy, which calls the module and rejects a null result.
 */
package com.app.yardbook.di.job;

import com.bribedor.data.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulersModule_ProvideSchedulersProviderFactory
        implements Factory<SchedulerProvider> {
    private final SchedulersModule module;

    public SchedulersModule_ProvideSchedulersProviderFactory(SchedulersModule module) {
        this.module = module;
    }

    @Override
    public SchedulerProvider get() {
        return proxyProvideSchedulersProvider(module);
    }

    public static SchedulersModule_ProvideSchedulersProviderFactory create(SchedulersModule module) {
        return new SchedulersModule_ProvideSchedulersProviderFactory(module);
    }

    public static SchedulerProvider proxyProvideSchedulersProvider(SchedulersModule instance) {
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // because the provides method is not marked Nullable.
        return Preconditions.checkNotNull(
                instance.provideSchedulersProvider(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
