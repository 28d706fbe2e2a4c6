/*
 * Application subclass that runs one-time startup in order: date-time data, the Hawk store,
 * dependency injection, locale, logging, the crash-report user id, and finally the SQLite
 * database. It exposes itself and the open database through getters. getSavedUser turns the stored
 * user JSON back into a User with the injected Gson.
 */
package com.app.yardbook;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.app.yardbook.di.Injector;
import com.app.yardbook.framework.shared.persistence.CustomSQLiteHelper;
import com.app.yardbook.models.User;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.orhanobut.hawk.Hawk;
import com.yariksoffice.lingver.Lingver;

import javax.inject.Inject;

import timber.log.Timber;

public class BribedorApp extends Application {

    /**
     * Set in onCreate, so getInstance returns null before that.
     */
    private static BribedorApp instance;

    private CustomSQLiteHelper mDbHelper;
    private SQLiteDatabase mDatabase;

    @Inject
    AppPreferences appPreferences;

    @Inject
    Gson gson;

    @Override
    public void attachBaseContext(Context base) {
        // Any RuntimeException from the base attach or from the MultiDex install is caught and
        // dropped, so startup continues into onCreate.
        try {
            super.attachBaseContext(base);
            MultiDex.install(this);
        } catch (RuntimeException ignored) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AndroidThreeTen.init(this);
        // Builds the Hawk store that the request interceptor in Injection reads the access token
        // from.
        Hawk.init(this).build();

        // Fills appPreferences and gson. It must come before the language lookup and getSavedUser
        // below, which use both.
        Injector.getInstance().install(this);

        Lingver.init(this, appPreferences.getLanguage());

        Timber.plant(new TimberReleaseTree());

        // Null when no user JSON is stored, and in that case no Crashlytics user identifier is
        // set.
        User userData = getSavedUser();
        if (userData != null)
            Crashlytics.setUserIdentifier("id: " + userData.getUserId() + ", email: " + userData.getEmail());

        mDbHelper = new CustomSQLiteHelper(getApplicationContext());
        // The database is opened last, so getDatabase and Injection.getSqLiteDatabase return null
        // until onCreate reaches this line.
        mDatabase = mDbHelper.getWritableDatabase();
    }

    public static BribedorApp getInstance() {
        return instance;
    }

    public CustomSQLiteHelper getDbHelper() {
        return mDbHelper;
    }

    public SQLiteDatabase getDatabase() {
        return mDatabase;
    }

    public User getSavedUser() {
        String userJson = appPreferences.getUserJson();
        // Logs only whether JSON is present, never its contents.
        Log.d("My", "Saved user JSON present: " + (userJson != null && !userJson.isEmpty()));
        if (userJson == null || userJson.isEmpty()) {
            return null;
        } else {
            return gson.fromJson(userJson, User.class);
        }
    }

    /**
     * A tree which logs important information for crash reporting.
     */
    private static class TimberReleaseTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // Only WARN and ERROR reach Crashlytics and lower priorities are dropped; an attached
            // throwable is sent as a separate exception report after the message.
            if (priority == Log.WARN || priority == Log.ERROR) {
                Crashlytics.log(message);
                if (t != null) {
                    Crashlytics.logException(t);
                }
            }
        }
    }
}
