/*
 * Dagger Factory that builds an OfflineContentManager in two steps. get() first creates the object
 * with the no-argument constructor and then assigns four dependencies through the static setters
 * of OfflineContentManager_MembersInjector. The four Providers are only stored when the factory is
 * built and are queried on every get() call. The instance is not ready for use until all four
 * assignments have run, so construction must always come before injection.
 */
package de.selvivo.android.module.course.download;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class OfflineContentManager_Factory implements Factory<OfflineContentManager> {
  /**
   * One Provider per injected field of OfflineContentManager. The factory keeps them for its whole
   * lifetime, and each get() call reads from them again.
   */
  private final Provider<SelvivoApplication> selvivoApplicationProvider;

  private final Provider<AppSharedPreferences> sharedPreferencesProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<ApplicationDownloadManager> downloadManagerProvider;

  /**
   * The constructor only stores the providers. Nothing is resolved until get() runs, so a Provider
   * that cannot yet deliver causes no failure at this point.
   */
  public OfflineContentManager_Factory(Provider<SelvivoApplication> selvivoApplicationProvider,
      Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ApplicationDownloadManager> downloadManagerProvider) {
    this.selvivoApplicationProvider = selvivoApplicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public OfflineContentManager get() {
    // The instance comes from the bare constructor, so selvivoApplication, sharedPreferences,
    // uiMessagesHandler and downloadManager are all still unset here.
    OfflineContentManager instance = newInstance();
    // Each call asks the Provider again. Whether two managers receive the same application object
    // depends on how that Provider is bound, not on this factory.
    OfflineContentManager_MembersInjector.injectSelvivoApplication(instance, selvivoApplicationProvider.get());
    OfflineContentManager_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    OfflineContentManager_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    // The last assignment. Only after it is the instance returned with all four fields set.
    OfflineContentManager_MembersInjector.injectDownloadManager(instance, downloadManagerProvider.get());
    return instance;
  }

  public static OfflineContentManager_Factory create(
      Provider<SelvivoApplication> selvivoApplicationProvider,
      Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ApplicationDownloadManager> downloadManagerProvider) {
    // Static entry point that is equivalent to the constructor. It takes the providers in the same
    // order as the fields.
    return new OfflineContentManager_Factory(selvivoApplicationProvider, sharedPreferencesProvider, uiMessagesHandlerProvider, downloadManagerProvider);
  }

  /**
   * Construction without injection. A caller that uses this directly gets an object whose four
   * fields are still unset and must assign them, as get() does.
   */
  public static OfflineContentManager newInstance() {
    return new OfflineContentManager();
  }
}
