/*
 * Fills a BoughtCoursesFragment's injected fields from eight providers. injectMembers first sets
 * the three fields declared on BaseAppFragment through BaseAppFragment_MembersInjector, then the
 * five fields the fragment declares itself, using one static setter per field. The static setters
 * assign the fields directly, so those fields must be visible within this package.
 * SelvivoApplication and AppSharedPreferences each have two providers: one for the base class
 * field and one for the fragment's own field of the same type.
 */
package de.selvivo.android.module.usercontents;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class BoughtCoursesFragment_MembersInjector
    implements MembersInjector<BoughtCoursesFragment> {
  /**
   * Providers are held rather than instances, so each injectMembers call asks every provider
   * afresh for its value.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Feeds the fragment's own appSharedPreferences field; preferencesProvider feeds the base class
   * field.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Feeds the fragment's own application field; applicationProvider feeds the field of the same
   * name on BaseAppFragment.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<OfflineContentManager> offlineHelperProvider;

  public BoughtCoursesFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<OfflineContentManager> offlineHelperProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.offlineHelperProvider = offlineHelperProvider;
  }

  /**
   * Takes the providers in the same order as the constructor. Two pairs share a type, so swapping
   * arguments within a pair would still type-check while filling the wrong fields.
   */
  public static MembersInjector<BoughtCoursesFragment> create(Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> preferencesProvider, Provider<ModuleMediator> moduleMediatorProvider, Provider<AppSharedPreferences> appSharedPreferencesProvider, Provider<SelvivoApplication> applicationProvider2, Provider<ApplicationDownloadManager> applicationDownloadManagerProvider, Provider<OfflineContentManager> offlineHelperProvider) {
    return new BoughtCoursesFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, appSharedPreferencesProvider, applicationProvider2, applicationDownloadManagerProvider, offlineHelperProvider);
  }

  @Override
  public void injectMembers(BoughtCoursesFragment instance) {
    // Base class fields are set first, and none of the fragment setters that follow touch them.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    // Sets BoughtCoursesFragment.application, the field the fragment reads in onCreate and
    // onStart, apart from the base class copy set above.
    injectApplication(instance, applicationProvider2.get());
    injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectOfflineHelper(instance, offlineHelperProvider.get());
  }

  /**
   * Carries the same qualifier as the fragment's field, so the value comes from the binding named
   * application.
   */
  @Named("application")
  public static void injectModuleMediator(BoughtCoursesFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectAppSharedPreferences(BoughtCoursesFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectApplication(BoughtCoursesFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectApplicationDownloadManager(BoughtCoursesFragment instance,
      ApplicationDownloadManager applicationDownloadManager) {
    instance.applicationDownloadManager = applicationDownloadManager;
  }

  public static void injectOfflineHelper(BoughtCoursesFragment instance,
      OfflineContentManager offlineHelper) {
    instance.offlineHelper = offlineHelper;
  }
}
