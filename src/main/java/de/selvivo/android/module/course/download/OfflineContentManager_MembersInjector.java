/*
 * Dagger MembersInjector that fills the four dependency fields of an OfflineContentManager that
 * already exists. injectMembers() pulls one value from each stored Provider and passes it to a
 * static setter, and each setter writes the field directly. OfflineContentManager_Factory reuses
 * these same static setters after constructing an instance. For this to work, the four fields must
 * stay visible to classes in this package.
 */
package de.selvivo.android.module.course.download;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class OfflineContentManager_MembersInjector implements MembersInjector<OfflineContentManager> {
  private final Provider<SelvivoApplication> selvivoApplicationProvider;

  private final Provider<AppSharedPreferences> sharedPreferencesProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  /**
   * This Provider supplies the ApplicationDownloadManager assigned by injectDownloadManager.
   */
  private final Provider<ApplicationDownloadManager> downloadManagerProvider;

  /**
   * Only stores the providers, in the same order as create() and the factory's constructor.
   */
  public OfflineContentManager_MembersInjector(
      Provider<SelvivoApplication> selvivoApplicationProvider,
      Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ApplicationDownloadManager> downloadManagerProvider) {
    this.selvivoApplicationProvider = selvivoApplicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<OfflineContentManager> create(
      Provider<SelvivoApplication> selvivoApplicationProvider,
      Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ApplicationDownloadManager> downloadManagerProvider) {
    return new OfflineContentManager_MembersInjector(selvivoApplicationProvider, sharedPreferencesProvider, uiMessagesHandlerProvider, downloadManagerProvider);
  }

  /**
   * Used for an instance created elsewhere. It assigns the same four fields in the same order as
   * the factory's get(), and it queries every Provider on each call.
   */
  @Override
  public void injectMembers(OfflineContentManager instance) {
    injectSelvivoApplication(instance, selvivoApplicationProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
  }

  /**
   * Writes the field directly instead of calling a setter. If the field is renamed or made
   * private, this assignment and the three below stop compiling.
   */
  public static void injectSelvivoApplication(OfflineContentManager instance,
      SelvivoApplication selvivoApplication) {
    instance.selvivoApplication = selvivoApplication;
  }

  public static void injectSharedPreferences(OfflineContentManager instance,
      AppSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectUiMessagesHandler(OfflineContentManager instance,
      UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  /**
   * Stores the download manager the OfflineContentManager works with. Like the other setters, a
   * later call overwrites the earlier value.
   */
  public static void injectDownloadManager(OfflineContentManager instance,
      ApplicationDownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }
}
