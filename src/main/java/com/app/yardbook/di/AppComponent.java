/*
 * Declares the application-wide object graph: the five listed modules supply the bindings, each
 * inject method fills the fields of one app class, and plusJobComponent opens a child graph for
 * the job screens. Bindings marked @Singleton in those modules are created once per component and
 * shared by every class injected through it.
 */
package com.app.yardbook.di;

import com.app.yardbook.BribedorApp;
import com.app.yardbook.di.job.JobComponent;
import com.app.yardbook.di.job.SchedulersModule;
import com.app.yardbook.models.managers.ReviewDialogHandler;
import com.app.yardbook.presentation.login.LogInActivity;
import com.app.yardbook.presentation.main.MainActivity;
import com.app.yardbook.presentation.sync.SettingsFragment;
import com.app.yardbook.presentation.sync.SyncFragment;
import com.app.yardbook.presentation.timeclock.TimeClockFragment;
import com.app.yardbook.presentation.weather.WeatherFragment;
import com.app.yardbook.services.SyncService;
import com.app.yardbook.sync.Synchronization;
import com.bribedor.data.di.RepositoryModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, NetworkModule.class, SchedulersModule.class,
                      RepositoryModule.class, LocalDataSourceModule.class})
public interface AppComponent {
    void inject(BribedorApp application);
    void inject(MainActivity mainActivity);
    void inject(SyncService syncService);
    void inject(LogInActivity logInActivity);
    void inject(SyncFragment syncFragment);
    void inject(ReviewDialogHandler reviewDialogHandler);
    void inject(TimeClockFragment timeClockFragment);
    void inject(WeatherFragment weatherFragment);
    void inject(SettingsFragment settingsFragment);
    void inject(Synchronization synchronization);
    // Returns a child component that reads this component's singletons instead of building its
    // own.
    JobComponent plusJobComponent();
}
