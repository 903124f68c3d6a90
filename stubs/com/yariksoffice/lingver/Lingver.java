// Stand-in for com.yariksoffice.lingver.Lingver: keeps the app's locale and applies it to a context's configuration.
package com.yariksoffice.lingver;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class Lingver {

    private static Lingver instance;

    private Locale locale;

    private Lingver() {
    }

    public static Lingver init(Application application, String defaultLanguage) {
        instance = new Lingver();
        // The language is never saved and no activity callbacks are registered, whereas Lingver
        // restores a saved locale and updates activities itself.
        instance.setLocale(application, defaultLanguage);
        return instance;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver should be initialized first");
        }
        return instance;
    }

    /** Makes the language the default locale and updates the context's and the application's resources. */
    public void setLocale(Context context, String language) {
        locale = new Locale(language);
        Locale.setDefault(locale);
        update(context.getResources());
        if (context.getApplicationContext() != null) {
            update(context.getApplicationContext().getResources());
        }
    }

    @SuppressWarnings("deprecation")
    private void update(Resources resources) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
