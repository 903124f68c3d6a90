/*
 * Supplies the application-wide bindings for the Dagger component, all derived from the one
 * SelvivoApplication given to the constructor. System services are looked up from the application
 * each time except DownloadManager, which is kept once per component. Other providers return new
 * empty objects or fragments on every request, so no two injection points share them.
 */
package de.selvivo.android;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import dagger.Provides;

import de.selvivo.android.module.authentication.ConfirmAccountFragment;
import de.selvivo.android.module.authentication.MedicalConfirmAccountFragment;
import de.selvivo.android.utils.PagerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.inject.Inject;
import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    /**
     * Every provider reads from this field, so the module must be built with a non-null
     * application before the component uses it.
     */
    private SelvivoApplication app;

    public AppModule(SelvivoApplication app) {
        this.app = app;
    }

    @Provides
    public SelvivoApplication provideApplication() {
        return app;
    }

    @Provides
    public Context provideContext() {
        return app.getApplicationContext();
    }


    @Provides
    public LocationManager provideLocationManager() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    @Provides
    public ConnectivityManager provideConnectivityManager() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Scoped to the component, so the first lookup is cached and every later injection point
     * receives that same DownloadManager.
     */
    @Provides
    @Singleton
    public DownloadManager provideDownloadService() {
        return (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Unscoped, so each injected field gets its own new empty Intent; changes made to one are not
     * seen by others.
     */
    @Provides
    public Intent provideIntent() {
        return new Intent();
    }

    @Provides
    public Bundle provideBundle() {
        return new Bundle();
    }

    @Provides
    @Inject
    SharedPreferences provideSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }


    /**
     * Dagger does not inject members into objects returned here, so the receiver must inject the
     * fragment through the component.
     */
    @Provides
    public ConfirmAccountFragment provideConfirmAccountFragment() {
        return new ConfirmAccountFragment();
    }

    @Provides
    public MedicalConfirmAccountFragment provideMedicalConfirmAccountFragment() {
        return new MedicalConfirmAccountFragment();
    }

    @Provides
    public List<String> provideArrayList(){
        return new ArrayList<>();
    }

    @Provides
    public List<Integer> provideArrayIntegerList(){
        return new ArrayList<>();
    }

    /**
     * Each request yields a new empty Vector, typed as List<Fragment>.
     */
    @Provides
    public List<Fragment> provideListFragment(){
        return new Vector<>();
    }

    @Provides
    public PagerUtils providePagerUtils(){
        return new PagerUtils();
    }

}
