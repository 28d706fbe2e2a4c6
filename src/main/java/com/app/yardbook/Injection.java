/*
 * Static factories that build the app's objects by hand. getJobRepository combines a SQLite job
 * source on the shared app database, a Retrofit remote source and a network-state check.
 * provideJobViewModelFactory gathers that repository with the other feature repositories, a job
 * filter store backed by AppPreferences, the saved user and the default EventBus. Nothing is
 * cached: every call constructs new objects, including a new OkHttpClient, Gson and Retrofit on
 * each getBribedorApi call. The database taken from BribedorApp is shared state, so these methods
 * depend on app startup having finished.
 */
package com.app.yardbook;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.yardbook.framework.beforeafter.BeforeAfterInjection;
import com.app.yardbook.framework.customer.CustomerInjection;
import com.app.yardbook.framework.expense.ExpenseInjection;
import com.app.yardbook.framework.job.JobInjection;
import com.app.yardbook.framework.job.mapper.JobContentValuesMapper;
import com.app.yardbook.framework.job.mapper.JobCursorMapper;
import com.app.yardbook.framework.job.mapper.JobEntityMapper;
import com.app.yardbook.framework.job.network.JobRetrofitRemoteDataSource;
import com.app.yardbook.framework.job.persistence.sqlite.JobFilterLocalDataSource;
import com.app.yardbook.framework.job.persistence.sqlite.JobSQLiteDataSource;
import com.app.yardbook.framework.note.NoteInjection;
import com.app.yardbook.framework.property.PropertyInjection;
import com.app.yardbook.framework.route.RouteInjection;
import com.app.yardbook.framework.shared.network.BaseUrls;
import com.app.yardbook.framework.shared.network.NetworkStateProviderImpl;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.app.yardbook.framework.shared.network.directions.GoogleDirectionsApi;
import com.app.yardbook.framework.shared.network.gson.RoleTypeJsonDeserializer;
import com.app.yardbook.framework.shared.network.gson.RoleTypeJsonSerializer;
import com.app.yardbook.framework.shared.network.gson.ZonedDateTimeJsonDeserializer;
import com.app.yardbook.framework.shared.network.gson.ZonedDateTimeJsonSerializer;
import com.app.yardbook.framework.shared.persistence.LocalFileStorage;
import com.app.yardbook.framework.shared.scheduler.DefaultSchedulerProvider;
import com.app.yardbook.framework.timeclock.TimeClockInjection;
import com.app.yardbook.models.User;
import com.app.yardbook.presentation.job.viewmodel.JobViewModelFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.hawk.Hawk;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.job.JobFilterRepositoryImpl;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.job.JobRepositoryImpl;
import com.bribedor.data.scheduler.SchedulerProvider;
import com.bribedor.domain.job.Job;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.threeten.bp.ZonedDateTime;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Injection {

    public static SchedulerProvider provideSchedulerProvider() {
        return new DefaultSchedulerProvider();
    }

    public static EventBus provideEventBus() {
        // EventBus.getDefault returns one process-wide bus, so every caller posts to and
        // subscribes on the same instance.
        return EventBus.getDefault();
    }

    public static SQLiteDatabase getSqLiteDatabase() {
        // Must not run before BribedorApp.onCreate. The app instance is null until then, and the
        // database is opened only at the end of that method.
        return BribedorApp.getInstance().getDatabase();
    }

    public static JobRepository getJobRepository(Context context) {
        // Each call builds a new repository with fresh local and remote sources; only the
        // underlying SQLiteDatabase is shared.
        return new JobRepositoryImpl(getJobSQLiteDataSource(), getRetrofitDataSource(), getNetworkStateProvider(context));
    }

    private static LocalDataSource<Job> getJobSQLiteDataSource() {
        return new JobSQLiteDataSource(getSqLiteDatabase(), new JobCursorMapper(), new JobContentValuesMapper());
    }

    private static RemoteDataSource<Job> getRetrofitDataSource() {
        return new JobRetrofitRemoteDataSource(getBribedorApi(), new JobEntityMapper());
    }

    public static NetworkStateProvider getNetworkStateProvider(Context context) {
        return new NetworkStateProviderImpl(context);
    }

    public static JobViewModelFactory provideJobViewModelFactory(Context context) {
        // The user comes from BribedorApp.getSavedUser, so the factory receives null when no user
        // JSON is stored. The AppPreferences built here reads the same default preferences file as
        // the injected one.
        return new JobViewModelFactory(getJobRepository(context),
                PropertyInjection.provideRepository(context),
                CustomerInjection.getCustomerRepository(context),
                NoteInjection.getNoteRepository(context),
                ExpenseInjection.getExpenseRepository(context),
                BeforeAfterInjection.provideBeforeAfterPhotoRepository(context),
                RouteInjection.getRouteRepository(context),
                RouteInjection.getRouteItemRepository(context),
                new JobFilterRepositoryImpl(new JobFilterLocalDataSource(new AppPreferences(context))),
                JobInjection.provideJobBackupSqlDataSource(),
                TimeClockInjection.getTimesheetRepository(context),
                BribedorApp.getInstance().getSavedUser(),
                new LocalFileStorage(context),
                provideEventBus());
    }

    public static YardbookApi getBribedorApi() {
        OkHttpClient okHttpClient = createOkHttpClient();

        // The serializer and deserializer are registered as separate adapters for ZonedDateTime
        // and for User.RoleType, one handling writing and the other reading.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(ZonedDateTime.class, new ZonedDateTimeJsonSerializer())
                .registerTypeAdapter(ZonedDateTime.class, new ZonedDateTimeJsonDeserializer())
                .registerTypeAdapter(User.RoleType.class, new RoleTypeJsonSerializer())
                .registerTypeAdapter(User.RoleType.class, new RoleTypeJsonDeserializer())
                .create();

        Converter.Factory gsonConverterFactory = GsonConverterFactory.create(gson);

        // The base URL comes from BaseUrls.server, the call adapter lets service methods return
        // RxJava 2 types, and the converter uses the Gson built above.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrls.server())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(gsonConverterFactory)
                .build();
        return retrofit.create(YardbookApi.class);
    }

    private static OkHttpClient createOkHttpClient() {
        // BODY level logs the headers and full bodies of every request and response.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Application interceptors run in the order they are added, so the logging interceptor
        // sees the outgoing request before the second interceptor appends its query parameters.
        return new OkHttpClient().newBuilder()
                .addInterceptor(interceptor)
                .addInterceptor(chain -> {
                    Request original = chain.request();

                    HttpUrl originalHttpUrl = original.url();

                    // Every request gets access_token from Hawk, or an empty value when none is
                    // stored, plus android_version_id fixed at 65. addQueryParameter appends, so
                    // both are added even if the URL already carries them.
                    HttpUrl httpUrl = originalHttpUrl.newBuilder()
                            .addQueryParameter("access_token", Hawk.get("access_token", ""))
                            .addQueryParameter("android_version_id", String.valueOf(65))
                            .build();

                    // Only the URL is replaced; the method, headers and body come from the
                    // original request.
                    Request request = original.newBuilder()
                            .url(httpUrl)
                            .build();

                    return chain.proceed(request);
                })
                .build();
    }

    //-----------------------------------------------------
    //--------------- GOOGLE DIRECTIONS ---------------
    //-----------------------------------------------------
    public static GoogleDirectionsApi getGoogleDirectionsApi() {
        // This client has no logging interceptor and adds no query parameters; its one interceptor
        // writes each request URL to logcat and passes the request on unchanged.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Log.d("GoogleDirectionsAPI", "Url: " + request.url());
                    return chain.proceed(request);
                })
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrls.directions())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(GoogleDirectionsApi.class);
    }

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private Injection() {
        // no impl
    }
}
