/*
 * Supplies the application Context and two singletons built from it, AppPreferences and
 * PermissionDispatcher. The constructor keeps only the application context, so the graph holds the
 * app-wide context rather than the one passed in, such as an Activity.
 */
package com.app.yardbook.di;

import android.content.Context;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.models.managers.PermissionDispatcher;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private Context appContext;

    public AppModule(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Provides @Singleton
    public Context provideContext() {
        return appContext;
    }

    @Provides @Singleton
    public AppPreferences provideAppPreferences(Context context) {
        return new AppPreferences(context);
    }

    @Provides @Singleton
    PermissionDispatcher providePermissionDispatcher(Context context) {
        return new PermissionDispatcher(context);
    }

}
