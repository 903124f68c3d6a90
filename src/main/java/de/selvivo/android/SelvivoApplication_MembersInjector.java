/*
 * Fills the appSharedPreferences and connectivityManager fields of a SelvivoApplication from two
 * providers. injectMembers fetches both values and hands them to the static setters, which can
 * also be called on their own. BookmatcherBookPageModule reads appSharedPreferences through the
 * application, so this injection must run before such a module builds an intent.
 */
package de.selvivo.android;

import android.net.ConnectivityManager;
import de.selvivo.android.utils.AppSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelvivoApplication_MembersInjector implements MembersInjector<SelvivoApplication> {
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public SelvivoApplication_MembersInjector(Provider<AppSharedPreferences> appSharedPreferencesProvider, Provider<ConnectivityManager> connectivityManagerProvider) {
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static MembersInjector<SelvivoApplication> create(Provider<AppSharedPreferences> appSharedPreferencesProvider, Provider<ConnectivityManager> connectivityManagerProvider) {
    return new SelvivoApplication_MembersInjector(appSharedPreferencesProvider, connectivityManagerProvider);
  }

  @Override
  public void injectMembers(SelvivoApplication instance) {
    // Preferences are set before the connectivity manager; the setters are independent, so the
    // order doesn't change the result.
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay non-private and this class must stay in
   * de.selvivo.android.
   */
  public static void injectAppSharedPreferences(SelvivoApplication instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectConnectivityManager(SelvivoApplication instance, ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }
}
