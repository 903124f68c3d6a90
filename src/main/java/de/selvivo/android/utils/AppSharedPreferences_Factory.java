/*
 * Builds an AppSharedPreferences for Dagger in two steps: the SharedPreferences goes in through
 * the constructor, then the application is set as a field. Each get makes a new instance and asks
 * both providers again.
 */
package de.selvivo.android.utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class AppSharedPreferences_Factory implements Factory<AppSharedPreferences> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  public AppSharedPreferences_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppSharedPreferences get() {
    // The application field is still unset while the constructor runs, so the constructor can only
    // use the SharedPreferences it is given.
    AppSharedPreferences instance = newInstance(sharedPreferencesProvider.get());
    AppSharedPreferences_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static AppSharedPreferences_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider) {
    return new AppSharedPreferences_Factory(sharedPreferencesProvider, applicationProvider);
  }

  /**
   * Leaves the application field null.
   */
  public static AppSharedPreferences newInstance(SharedPreferences sharedPreferences) {
    return new AppSharedPreferences(sharedPreferences);
  }
}
