/*
 * Sets the application field of an AppSharedPreferences from a Dagger provider; the factory in
 * this package uses the static setter right after construction.
 */
package de.selvivo.android.utils;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class AppSharedPreferences_MembersInjector
    implements MembersInjector<AppSharedPreferences> {
  private final Provider<SelvivoApplication> applicationProvider;

  public AppSharedPreferences_MembersInjector(Provider<SelvivoApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<AppSharedPreferences> create(
      Provider<SelvivoApplication> applicationProvider) {
    return new AppSharedPreferences_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(AppSharedPreferences instance) {
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Assigned directly and overwrites any earlier value, so the field must be neither private nor
   * final.
   */
  public static void injectApplication(
      AppSharedPreferences instance, SelvivoApplication application) {
    instance.application = application;
  }
}
