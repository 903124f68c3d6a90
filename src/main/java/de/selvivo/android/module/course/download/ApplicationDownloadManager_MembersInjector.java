/*
 * Fills the four @Inject fields of an ApplicationDownloadManager from providers, in the order
 * consumer, preferences, application, mediator. Each provider's get() is called once per
 * injectMembers call, so the providers' scoping decides whether instances are shared. The static
 * inject methods each assign one field and can also be called directly.
 */
package de.selvivo.android.module.course.download;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class ApplicationDownloadManager_MembersInjector implements MembersInjector<ApplicationDownloadManager> {
  private final Provider<DownloadConsumer> downloadConsumerProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> mediatorProvider;

  public ApplicationDownloadManager_MembersInjector(
      Provider<DownloadConsumer> downloadConsumerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> mediatorProvider) {
    this.downloadConsumerProvider = downloadConsumerProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<ApplicationDownloadManager> create(
      Provider<DownloadConsumer> downloadConsumerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> mediatorProvider) {
    return new ApplicationDownloadManager_MembersInjector(
        downloadConsumerProvider,
        appSharedPreferencesProvider,
        applicationProvider,
        mediatorProvider);
  }

  /**
   * Must run after the manager is constructed; until then its injected fields are null.
   */
  @Override
  public void injectMembers(ApplicationDownloadManager instance) {
    injectDownloadConsumer(instance, downloadConsumerProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectMediator(instance, mediatorProvider.get());
  }

  /**
   * Writes the field directly, which works only because the manager's fields are non-private and
   * in the same package.
   */
  public static void injectDownloadConsumer(
      ApplicationDownloadManager instance, DownloadConsumer downloadConsumer) {
    instance.downloadConsumer = downloadConsumer;
  }

  public static void injectAppSharedPreferences(
      ApplicationDownloadManager instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectApplication(
      ApplicationDownloadManager instance, SelvivoApplication application) {
    instance.application = application;
  }

  @Named("application")
  public static void injectMediator(ApplicationDownloadManager instance, ModuleMediator mediator) {
    instance.mediator = mediator;
  }
}
