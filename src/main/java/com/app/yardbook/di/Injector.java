/*
 * Holds one process-wide AppComponent and a cached JobComponent behind a static singleton. install
 * must run before getJobComponent, which calls plusJobComponent on appComponent. clearJobComponent
 * drops the cache, so the next getJobComponent creates a new one.
 */
package com.app.yardbook.di;

import com.app.yardbook.BribedorApp;
import com.app.yardbook.di.job.JobComponent;

public class Injector {
    private static final Injector instance = new Injector();
    private AppComponent appComponent;
    private JobComponent jobComponent;

    public static Injector getInstance() {
        return instance;
    }

    private Injector() {
    }

    public void install(BribedorApp app) {
        // Later install calls are ignored once a component exists, so the app object is injected
        // only on the first call.
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(app))
                    .build();

            appComponent.inject(app);
        }
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public JobComponent getJobComponent() {
        if (jobComponent == null)
            jobComponent = appComponent.plusJobComponent();

        return jobComponent;
    }

    public void clearJobComponent() { jobComponent = null;  }
}
