/*
 * Fills a TabsActivity's injected fields from six providers that are kept for the injector's
 * lifetime. Each injectMembers call asks every provider for a value once. Five of these values go
 * to fields the activity inherits, through RequestedOrientationActivity_MembersInjector, and the
 * sixth goes to the activity's own offlineContentManager field through the static method of this
 * class. TabsActivity triggers this from onCreate and reads the offline content manager
 * immediately afterwards.
 */
package de.selvivo.android.module.tabbar;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class TabsActivity_MembersInjector implements MembersInjector<TabsActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Both the app's own preferences wrapper and the platform SharedPreferences are supplied, each
   * by its own provider.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<OfflineContentManager> offlineContentManagerProvider;

  public TabsActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<OfflineContentManager> offlineContentManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.offlineContentManagerProvider = offlineContentManagerProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order; the order decides which provider
   * feeds which field.
   */
  public static MembersInjector<TabsActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<OfflineContentManager> offlineContentManagerProvider) {
    return new TabsActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, sharedPreferencesProvider, applicationDownloadManagerProvider, offlineContentManagerProvider);
  }

  @Override
  public void injectMembers(TabsActivity instance) {
    // Inherited fields are filled first, one get() call per provider, before the activity's own
    // field.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectOfflineContentManager(instance, offlineContentManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field in TabsActivity must stay visible to this package.
   */
  public static void injectOfflineContentManager(TabsActivity instance,
      OfflineContentManager offlineContentManager) {
    instance.offlineContentManager = offlineContentManager;
  }
}
