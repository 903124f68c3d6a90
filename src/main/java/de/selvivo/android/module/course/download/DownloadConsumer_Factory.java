/*
 * Creates DownloadConsumer objects. get makes a new one with the no-argument constructor and then
 * sets three fields through DownloadConsumer_MembersInjector: the application, the system
 * DownloadManager and the shared preferences. Each call pulls one value from every stored
 * provider.
 */
package de.selvivo.android.module.course.download;

import android.app.DownloadManager;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class DownloadConsumer_Factory implements Factory<DownloadConsumer> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<DownloadManager> managerProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public DownloadConsumer_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<DownloadManager> managerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.managerProvider = managerProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  @Override
  public DownloadConsumer get() {
    // The fields are set after construction, so they are still null inside the DownloadConsumer
    // constructor.
    DownloadConsumer instance = newInstance();
    DownloadConsumer_MembersInjector.injectApplication(instance, applicationProvider.get());
    DownloadConsumer_MembersInjector.injectManager(instance, managerProvider.get());
    DownloadConsumer_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    return instance;
  }

  public static DownloadConsumer_Factory create(Provider<SelvivoApplication> applicationProvider,
      Provider<DownloadManager> managerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new DownloadConsumer_Factory(applicationProvider, managerProvider, appSharedPreferencesProvider);
  }

  /**
   * Returns a consumer whose application, manager and preferences fields are still unset.
   */
  public static DownloadConsumer newInstance() {
    return new DownloadConsumer();
  }
}
