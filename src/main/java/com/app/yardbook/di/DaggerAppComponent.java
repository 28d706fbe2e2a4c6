/*
 * Implements AppComponent by wiring module factories into a fixed set of cached providers, then
 * copying their values into the fields of each object passed to an inject method. The Builder
 * collects the modules and defaults all but AppModule. The private constructor runs initialize
 * once, creating every provider in dependency order. Each provider is wrapped in DoubleCheck, so
 * objects such as AppPreferences or Gson are built on first request and the same instance goes to
 * every later injection. JobComponentImpl is an inner class that injects the job screens from
 * these same providers.
 */
package com.app.yardbook.di;

import android.content.Context;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.BribedorApp;
import com.app.yardbook.BribedorApp_MembersInjector;
import com.app.yardbook.di.job.JobComponent;
import com.app.yardbook.di.job.SchedulersModule;
import com.app.yardbook.di.job.SchedulersModule_ProvideSchedulersProviderFactory;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.app.yardbook.models.managers.ReviewDialogHandler;
import com.app.yardbook.models.managers.ReviewDialogHandler_MembersInjector;
import com.app.yardbook.presentation.job.BaseJobsViewFragment;
import com.app.yardbook.presentation.job.BaseJobsViewFragment_MembersInjector;
import com.app.yardbook.presentation.job.JobDetailActivity;
import com.app.yardbook.presentation.job.JobDetailActivity_MembersInjector;
import com.app.yardbook.presentation.job.JobFilterBottomSheetDialogFragment;
import com.app.yardbook.presentation.job.JobFilterBottomSheetDialogFragment_MembersInjector;
import com.app.yardbook.presentation.login.LogInActivity;
import com.app.yardbook.presentation.login.LogInActivity_MembersInjector;
import com.app.yardbook.presentation.main.MainActivity;
import com.app.yardbook.presentation.main.MainActivity_MembersInjector;
import com.app.yardbook.presentation.sync.SettingsFragment;
import com.app.yardbook.presentation.sync.SettingsFragment_MembersInjector;
import com.app.yardbook.presentation.sync.SyncFragment;
import com.app.yardbook.presentation.sync.SyncFragment_MembersInjector;
import com.app.yardbook.presentation.timeclock.TimeClockFragment;
import com.app.yardbook.presentation.timeclock.TimeClockFragment_MembersInjector;
import com.app.yardbook.presentation.weather.WeatherFragment;
import com.app.yardbook.presentation.weather.WeatherFragment_MembersInjector;
import com.app.yardbook.services.SyncService;
import com.app.yardbook.services.SyncService_MembersInjector;
import com.app.yardbook.sync.Synchronization;
import com.app.yardbook.sync.Synchronization_MembersInjector;
import com.google.gson.Gson;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.di.RepositoryModule;
import com.bribedor.data.di.RepositoryModule_ProvideJobFilterRepositoryFactory;
import com.bribedor.data.job.JobFilterRepository;
import com.bribedor.data.scheduler.SchedulerProvider;
import com.bribedor.domain.job.JobFilter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned once, in initialize, and holds a DoubleCheck wrapper, so get()
   * returns the same object for the life of this component.
   */
  private Provider<Context> provideContextProvider;

  private Provider<AppPreferences> provideAppPreferencesProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Yields the YardbookApi that NetworkModule builds from the shared Retrofit; it is injected into
   * LogInActivity, ReviewDialogHandler and Synchronization.
   */
  private Provider<YardbookApi> provideBribedorApiProvider;

  private Provider<SchedulerProvider> provideSchedulersProvider;

  /**
   * Job filter storage built around the shared AppPreferences; in this class only the job filter
   * repository binding reads it.
   */
  private Provider<LocalDataSource<JobFilter>> provideJobFilterLocalDataSourceProvider;

  private Provider<JobFilterRepository> provideJobFilterRepositoryProvider;

  /**
   * Private, so instances come only from Builder.build, which ensures every module argument is
   * non-null before initialize runs.
   */
  private DaggerAppComponent(
      AppModule appModuleParam,
      NetworkModule networkModuleParam,
      SchedulersModule schedulersModuleParam,
      RepositoryModule repositoryModuleParam,
      LocalDataSourceModule localDataSourceModuleParam) {

    initialize(
        appModuleParam,
        networkModuleParam,
        schedulersModuleParam,
        repositoryModuleParam,
        localDataSourceModuleParam);
  }

  /**
   * Starts a fresh builder; each component built owns separate singletons, so two built components
   * would not share AppPreferences or Gson.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives the provider fields it depends on as arguments, and
   * Java passes a field's current value, so a dependency assigned later would arrive as null. For
   * example, AppPreferences needs provideContextProvider. The job filter repository needs the
   * local data source, which in turn needs AppPreferences.
   */
  private void initialize(
      final AppModule appModuleParam,
      final NetworkModule networkModuleParam,
      final SchedulersModule schedulersModuleParam,
      final RepositoryModule repositoryModuleParam,
      final LocalDataSourceModule localDataSourceModuleParam) {
    // DoubleCheck caches the first value the factory returns, which makes each factory a
    // per-component singleton.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    this.provideAppPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppPreferencesFactory.create(appModuleParam, provideContextProvider));
    // This one Gson instance feeds the converter factory and is also injected into BribedorApp,
    // SyncService and LogInActivity.
    this.provideGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
    // OkHttpClient and the converter factory must both be assigned before the Retrofit provider
    // below takes them as arguments.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam));
    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideGsonConverterFactoryFactory.create(
                networkModuleParam, provideGsonProvider));
    // Retrofit is built from the shared OkHttpClient and the Gson-backed converter factory;
    // nothing is created until the first get().
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                networkModuleParam, provideOkHttpClientProvider, provideGsonConverterFactoryProvider));
    // The API depends only on Retrofit, so a first request for the API also builds Retrofit,
    // OkHttpClient, the converter and Gson if none was requested earlier.
    this.provideBribedorApiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideBribedorApiFactory.create(networkModuleParam, provideRetrofitProvider));
    // Has no dependencies; one scheduler provider is shared by every class that receives it.
    this.provideSchedulersProvider =
        DoubleCheck.provider(
            SchedulersModule_ProvideSchedulersProviderFactory.create(schedulersModuleParam));
    // Takes the cached AppPreferences provider, so the data source is built around the same
    // AppPreferences instance the screens receive.
    this.provideJobFilterLocalDataSourceProvider =
        DoubleCheck.provider(
            LocalDataSourceModule_ProvideJobFilterLocalDataSourceFactory.create(
                localDataSourceModuleParam, provideAppPreferencesProvider));
    // Assigned last because it reads provideJobFilterLocalDataSourceProvider, which must already
    // be set.
    this.provideJobFilterRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideJobFilterRepositoryFactory.create(
                repositoryModuleParam, provideJobFilterLocalDataSourceProvider));
  }

  /**
   * Each inject override delegates to a private helper that sets fields through the target's
   * MembersInjector; injecting the same object twice writes the same cached instances again.
   */
  @Override
  public void inject(BribedorApp application) {
    injectBribedorApp(application);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(SyncService syncService) {
    injectSyncService(syncService);
  }

  @Override
  public void inject(LogInActivity logInActivity) {
    injectLogInActivity(logInActivity);
  }

  @Override
  public void inject(SyncFragment syncFragment) {
    injectSyncFragment(syncFragment);
  }

  @Override
  public void inject(ReviewDialogHandler reviewDialogHandler) {
    injectReviewDialogHandler(reviewDialogHandler);
  }

  @Override
  public void inject(TimeClockFragment timeClockFragment) {
    injectTimeClockFragment(timeClockFragment);
  }

  @Override
  public void inject(WeatherFragment weatherFragment) {
    injectWeatherFragment(weatherFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(Synchronization synchronization) {
    injectSynchronization(synchronization);
  }

  /**
   * Returns a new JobComponentImpl on each call. It stores no providers, so all instances share
   * this component's singletons, and caching one, as Injector does, only saves the allocation.
   */
  @Override
  public JobComponent plusJobComponent() {
    return new JobComponentImpl();
  }

  /**
   * These get() calls may be the first requests for preferences or Gson, and so can trigger their
   * construction.
   */
  private BribedorApp injectBribedorApp(BribedorApp instance) {
    BribedorApp_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
    BribedorApp_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
    return instance;
  }

  private SyncService injectSyncService(SyncService instance) {
    SyncService_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
    SyncService_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  /**
   * Asking for the API here builds the whole network stack if nothing requested it earlier.
   */
  private LogInActivity injectLogInActivity(LogInActivity instance) {
    LogInActivity_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
    LogInActivity_MembersInjector.injectBribedorApi(instance, provideBribedorApiProvider.get());
    LogInActivity_MembersInjector.injectSchedulerProvider(instance, provideSchedulersProvider.get());
    LogInActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  private SyncFragment injectSyncFragment(SyncFragment instance) {
    SyncFragment_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
    return instance;
  }

  /**
   * Receives the same preferences, API and scheduler instances that Synchronization gets below.
   */
  private ReviewDialogHandler injectReviewDialogHandler(ReviewDialogHandler instance) {
    ReviewDialogHandler_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
    ReviewDialogHandler_MembersInjector.injectBribedorApi(instance, provideBribedorApiProvider.get());
    ReviewDialogHandler_MembersInjector.injectSchedulerProvider(instance, provideSchedulersProvider.get());
    return instance;
  }

  private TimeClockFragment injectTimeClockFragment(TimeClockFragment instance) {
    TimeClockFragment_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
    return instance;
  }

  private WeatherFragment injectWeatherFragment(WeatherFragment instance) {
    WeatherFragment_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
    return instance;
  }

  private Synchronization injectSynchronization(Synchronization instance) {
    Synchronization_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
    Synchronization_MembersInjector.injectBribedorApi(instance, provideBribedorApiProvider.get());
    Synchronization_MembersInjector.injectSchedulerProvider(instance, provideSchedulersProvider.get());
    return instance;
  }

  /**
   * Collects module instances. Each setter rejects null at once through checkNotNull, so a module
   * reaches build unset only when its setter was never called.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private SchedulersModule schedulersModule;

    private RepositoryModule repositoryModule;

    private LocalDataSourceModule localDataSourceModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder schedulersModule(SchedulersModule schedulersModule) {
      this.schedulersModule = Preconditions.checkNotNull(schedulersModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder localDataSourceModule(LocalDataSourceModule localDataSourceModule) {
      this.localDataSourceModule = Preconditions.checkNotNull(localDataSourceModule);
      return this;
    }

    /**
     * AppModule has no default because it needs a Context, so build throws IllegalStateException
     * if it was never set. The other four are created with their no-argument constructors when
     * absent. For example, Injector sets only appModule, so the other four modules are fresh
     * defaults.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (schedulersModule == null) {
        this.schedulersModule = new SchedulersModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (localDataSourceModule == null) {
        this.localDataSourceModule = new LocalDataSourceModule();
      }
      return new DaggerAppComponent(
          appModule, networkModule, schedulersModule, repositoryModule, localDataSourceModule);
    }
  }

  /**
   * Non-static, so it reads the outer component's provider fields; the job screens therefore share
   * preferences and the filter repository with the rest of the app.
   */
  private final class JobComponentImpl implements JobComponent {
    @Override
    public void inject(BaseJobsViewFragment baseJobsViewFragment) {
      injectBaseJobsViewFragment(baseJobsViewFragment);
    }

    @Override
    public void inject(JobDetailActivity jobDetailActivity) {
      injectJobDetailActivity(jobDetailActivity);
    }

    @Override
    public void inject(JobFilterBottomSheetDialogFragment jobFilterBottomSheetDialogFragment) {
      injectJobFilterBottomSheetDialogFragment(jobFilterBottomSheetDialogFragment);
    }

    private BaseJobsViewFragment injectBaseJobsViewFragment(BaseJobsViewFragment instance) {
      BaseJobsViewFragment_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
      return instance;
    }

    private JobDetailActivity injectJobDetailActivity(JobDetailActivity instance) {
      JobDetailActivity_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
      return instance;
    }

    /**
     * In this class the filter dialog is the only target of the repository, so its first injection
     * may build the chain of repository, local data source and AppPreferences.
     */
    private JobFilterBottomSheetDialogFragment injectJobFilterBottomSheetDialogFragment(
        JobFilterBottomSheetDialogFragment instance) {
      JobFilterBottomSheetDialogFragment_MembersInjector.injectJobFilterRepository(instance, provideJobFilterRepositoryProvider.get());
      return instance;
    }
  }
}
