/*
 * Builds ApplicationDownloadManager instances. Each get call creates a new manager with the
 * no-argument constructor, then sets its four fields through
 * ApplicationDownloadManager_MembersInjector. The fields are set in a fixed order: download
 * consumer, shared preferences, application, mediator. The static create returns the factory, and
 * newInstance returns a bare instance whose fields are not yet filled.
 */
package de.selvivo.android.module.course.download;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class ApplicationDownloadManager_Factory implements Factory<ApplicationDownloadManager> {
  private final Provider<DownloadConsumer> downloadConsumerProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> mediatorProvider;

  public ApplicationDownloadManager_Factory(Provider<DownloadConsumer> downloadConsumerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> mediatorProvider) {
    this.downloadConsumerProvider = downloadConsumerProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.mediatorProvider = mediatorProvider;
  }

  @Override
  public ApplicationDownloadManager get() {
    // Built first with no arguments, so the manager's constructor cannot use any of these fields;
    // they are set only after it returns.
    ApplicationDownloadManager instance = newInstance();
    ApplicationDownloadManager_MembersInjector.injectDownloadConsumer(instance, downloadConsumerProvider.get());
    ApplicationDownloadManager_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    ApplicationDownloadManager_MembersInjector.injectApplication(instance, applicationProvider.get());
    ApplicationDownloadManager_MembersInjector.injectMediator(instance, mediatorProvider.get());
    // Each call returns a new manager with all four fields filled.
    return instance;
  }

  public static ApplicationDownloadManager_Factory create(
      Provider<DownloadConsumer> downloadConsumerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> mediatorProvider) {
    return new ApplicationDownloadManager_Factory(downloadConsumerProvider, appSharedPreferencesProvider, applicationProvider, mediatorProvider);
  }

  /**
   * Returns a manager with none of its injected fields set.
   */
  public static ApplicationDownloadManager newInstance() {
    return new ApplicationDownloadManager();
  }
}
