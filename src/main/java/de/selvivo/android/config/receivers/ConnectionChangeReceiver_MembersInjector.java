/*
 * Dagger members injector for ConnectionChangeReceiver. It keeps one Provider per injected field.
 * injectMembers gets a value from each provider and writes it into the receiver's package-private
 * field through the static inject methods, which can also be called on their own.
 */
package de.selvivo.android.config.receivers;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.course.download.OfflineContentManager;

import javax.inject.Provider;

public final class ConnectionChangeReceiver_MembersInjector
    implements MembersInjector<ConnectionChangeReceiver> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<OfflineContentManager> offlineContentManagerProvider;

  public ConnectionChangeReceiver_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<OfflineContentManager> offlineContentManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.offlineContentManagerProvider = offlineContentManagerProvider;
  }

  public static MembersInjector<ConnectionChangeReceiver> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<OfflineContentManager> offlineContentManagerProvider) {
    return new ConnectionChangeReceiver_MembersInjector(
        applicationProvider, offlineContentManagerProvider);
  }

  @Override
  public void injectMembers(ConnectionChangeReceiver instance) {
    // Each call asks both providers anew, the application first and the offline content manager
    // second. Whether the receiver gets a new or a shared instance is decided by what each
    // provider returns.
    injectApplication(instance, applicationProvider.get());
    injectOfflineContentManager(instance, offlineContentManagerProvider.get());
  }

  public static void injectApplication(
      ConnectionChangeReceiver instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectOfflineContentManager(
      ConnectionChangeReceiver instance, OfflineContentManager offlineContentManager) {
    instance.offlineContentManager = offlineContentManager;
  }
}
