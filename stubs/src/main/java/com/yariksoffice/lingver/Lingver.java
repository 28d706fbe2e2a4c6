// Stand-in for Lingver (com.yariksoffice.lingver.Lingver, app language switching), which no package
// registry serves: it sets the language as the default locale and as the locale of the
// application's (and the given context's) resource configuration, and remembers it.
package com.yariksoffice.lingver;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class Lingver {

    private static Lingver instance;

    private final Application application;
    private Locale locale;

    private Lingver(Application application) {
        this.application = application;
    }

    public static Lingver init(Application application, String defaultLanguage) {
        instance = new Lingver(application);
        instance.setLocale(application, defaultLanguage);
        return instance;
    }

    public static Lingver getInstance() {
        return instance;
    }

    public void setLocale(Context context, String language) {
        locale = new Locale(language);
        Locale.setDefault(locale);
        update(application.getResources());
        if (context != null) {
            update(context.getResources());
        }
    }

    private void update(Resources resources) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
