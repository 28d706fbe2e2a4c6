/*
 * Dagger members injector for TimeClockFragment. create wraps an AppPreferences provider, and
 * injectMembers pulls one instance and assigns it to the fragment's package-private field, which
 * is why that field cannot be private. The fragment triggers this through its component's inject
 * call at the start of onCreateView.
 */
package com.app.yardbook.presentation.timeclock;

import com.app.yardbook.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class TimeClockFragment_MembersInjector implements MembersInjector<TimeClockFragment> {
    private final Provider<AppPreferences> appPreferencesProvider;

    public TimeClockFragment_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
    }

    public static MembersInjector<TimeClockFragment> create(Provider<AppPreferences> appPreferencesProvider) {
        return new TimeClockFragment_MembersInjector(appPreferencesProvider);
    }

    @Override
    public void injectMembers(TimeClockFragment instance) {
        injectAppPreferences(instance, appPreferencesProvider.get());
    }

    public static void injectAppPreferences(TimeClockFragment instance,
                                            AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }
}
