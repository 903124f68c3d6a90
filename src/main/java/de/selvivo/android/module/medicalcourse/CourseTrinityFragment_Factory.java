/*
 * Dagger factory that builds a new CourseTrinityFragment on each get() call. It creates the
 * fragment with the no-argument constructor and then fills its fields from ten providers. The
 * three BaseAppFragment fields are set first through that class's injectors, then the seven
 * CourseTrinityFragment fields through its own. Because injection happens inside get(), the
 * fragment it returns is ready to use, unlike one from newInstance.
 */
package de.selvivo.android.module.medicalcourse;

import dagger.internal.Factory;

import de.selvivo.android.ModuleMediator;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.List;

import javax.inject.Provider;

public final class CourseTrinityFragment_Factory implements Factory<CourseTrinityFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * This provider and appSharedPreferencesProvider both supply AppSharedPreferences; one fills the
   * base-class field and the other the fragment's own.
   */
  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * The titles and the tab images arrive as two separately injected lists.
   */
  private final Provider<List<String>> titlesProvider;

  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<PagerUtils> pagerUtilsProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<OfflineContentManager> offlineHelperProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * A second SelvivoApplication provider; it feeds the fragment's own application field, while
   * applicationProvider feeds the base-class field.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public CourseTrinityFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<PagerUtils> pagerUtilsProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<OfflineContentManager> offlineHelperProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.titlesProvider = titlesProvider;
    this.tabImagesProvider = tabImagesProvider;
    this.pagerUtilsProvider = pagerUtilsProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.offlineHelperProvider = offlineHelperProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  @Override
  public CourseTrinityFragment get() {
    // A fresh fragment on every call; this factory keeps no instance.
    CourseTrinityFragment instance = newInstance();
    // The order follows the class hierarchy: base-class fields are set before subclass fields.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    CourseTrinityFragment_MembersInjector.injectTitles(instance, titlesProvider.get());
    CourseTrinityFragment_MembersInjector.injectTabImages(instance, tabImagesProvider.get());
    CourseTrinityFragment_MembersInjector.injectPagerUtils(instance, pagerUtilsProvider.get());
    CourseTrinityFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    CourseTrinityFragment_MembersInjector.injectOfflineHelper(instance, offlineHelperProvider.get());
    CourseTrinityFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    // Sets the application field handled by CourseTrinityFragment's own injector, separate from
    // the base-class field filled above.
    CourseTrinityFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    return instance;
  }

  public static CourseTrinityFragment_Factory create(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<PagerUtils> pagerUtilsProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<OfflineContentManager> offlineHelperProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new CourseTrinityFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, titlesProvider, tabImagesProvider, pagerUtilsProvider, moduleMediatorProvider, offlineHelperProvider, appSharedPreferencesProvider, applicationProvider2);
  }

  /**
   * Bare construction with no injection; a fragment from here has every injected field null until
   * something injects it.
   */
  public static CourseTrinityFragment newInstance() {
    return new CourseTrinityFragment();
  }
}
