/*
 * Fills the injected fields of an existing DownloadConsumer. The constructor stores three
 * providers, and injectMembers takes one value from each in the order application, download
 * manager, preferences. Each value is written through the matching static method.
 * DownloadConsumer_Factory calls those static methods on instances it creates, so both paths set
 * the same fields.
 */
package de.selvivo.android.module.course.download;

import android.app.DownloadManager;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class DownloadConsumer_MembersInjector implements MembersInjector<DownloadConsumer> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<DownloadManager> managerProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public DownloadConsumer_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<DownloadManager> managerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.managerProvider = managerProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<DownloadConsumer> create(
      Provider<SelvivoApplication> applicationProvider, Provider<DownloadManager> managerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new DownloadConsumer_MembersInjector(applicationProvider, managerProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(DownloadConsumer instance) {
    // Overwrites any values already in the fields, so injecting twice replaces them.
    injectApplication(instance, applicationProvider.get());
    injectManager(instance, managerProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  public static void injectApplication(DownloadConsumer instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Holds the android.app.DownloadManager system service type. The field takes the provided
   * reference as given.
   */
  public static void injectManager(DownloadConsumer instance, DownloadManager manager) {
    instance.manager = manager;
  }

  public static void injectAppSharedPreferences(DownloadConsumer instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
