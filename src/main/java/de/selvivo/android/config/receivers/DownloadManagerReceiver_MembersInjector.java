/*
 * Dagger members injector for DownloadManagerReceiver. It keeps one Provider for the
 * ApplicationDownloadManager, and injectMembers writes the value that provider supplies into the
 * receiver's package-private downloadManagerApp field.
 */
package de.selvivo.android.config.receivers;

import dagger.MembersInjector;

import de.selvivo.android.module.course.download.ApplicationDownloadManager;

import javax.inject.Provider;

public final class DownloadManagerReceiver_MembersInjector
    implements MembersInjector<DownloadManagerReceiver> {
  private final Provider<ApplicationDownloadManager> downloadManagerAppProvider;

  public DownloadManagerReceiver_MembersInjector(
      Provider<ApplicationDownloadManager> downloadManagerAppProvider) {
    this.downloadManagerAppProvider = downloadManagerAppProvider;
  }

  public static MembersInjector<DownloadManagerReceiver> create(
      Provider<ApplicationDownloadManager> downloadManagerAppProvider) {
    return new DownloadManagerReceiver_MembersInjector(downloadManagerAppProvider);
  }

  @Override
  public void injectMembers(DownloadManagerReceiver instance) {
    // The provider is asked on every injectMembers call, and the injector caches nothing between
    // calls.
    injectDownloadManagerApp(instance, downloadManagerAppProvider.get());
  }

  public static void injectDownloadManagerApp(
      DownloadManagerReceiver instance, ApplicationDownloadManager downloadManagerApp) {
    instance.downloadManagerApp = downloadManagerApp;
  }
}
