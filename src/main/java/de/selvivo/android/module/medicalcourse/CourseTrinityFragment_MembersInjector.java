/*
 * Sets up a CourseTrinityFragment by pushing values from ten providers into its fields. The
 * constructor or the static create factory stores the providers. injectMembers then calls get() on
 * each one and hands the result to a setter. The first three values go through the
 * BaseAppFragment_MembersInjector setters, and the other seven go through this class's own static
 * setters, which assign the fragment's fields directly. Those static setters can also be called on
 * their own to set one field without any provider.
 */
package de.selvivo.android.module.medicalcourse;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.List;

import javax.inject.Named;
import javax.inject.Provider;

public final class CourseTrinityFragment_MembersInjector
    implements MembersInjector<CourseTrinityFragment> {
  /**
   * The first three providers feed the base class setters; the remaining seven feed this class's
   * own static setters.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * Goes to the base class preferences setter. The separate appSharedPreferencesProvider below
   * fills the fragment's appSharedPreferences field. Whether both yield the same object depends on
   * the bindings behind them.
   */
  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<List<String>> titlesProvider;

  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<PagerUtils> pagerUtilsProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<OfflineContentManager> offlineHelperProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * This second SelvivoApplication provider feeds the fragment's own application field, separate
   * from the one given to the base class setter.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Two pairs of arguments share a type (SelvivoApplication and AppSharedPreferences). Swapping
   * them still compiles but wires the wrong provider to the field.
   */
  public CourseTrinityFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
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

  /**
   * Static factory with exactly the constructor's argument order and no extra logic, so the
   * same-type pairs must line up here too.
   */
  public static MembersInjector<CourseTrinityFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<PagerUtils> pagerUtilsProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<OfflineContentManager> offlineHelperProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new CourseTrinityFragment_MembersInjector(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        titlesProvider,
        tabImagesProvider,
        pagerUtilsProvider,
        moduleMediatorProvider,
        offlineHelperProvider,
        appSharedPreferencesProvider,
        applicationProvider2);
  }

  /**
   * Base class setters run before this class's own, so the inherited fields are filled first. Each
   * provider is asked once per call; whether repeated calls give the same object depends on the
   * provider's scope.
   */
  @Override
  public void injectMembers(CourseTrinityFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectTitles(instance, titlesProvider.get());
    injectTabImages(instance, tabImagesProvider.get());
    injectPagerUtils(instance, pagerUtilsProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectOfflineHelper(instance, offlineHelperProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    // Calls this class's static injectApplication, which writes instance.application, not the base
    // class setter used with applicationProvider above.
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Each setter writes a package-visible field directly, with no checks, so a null argument is
   * stored as null.
   */
  public static void injectTitles(CourseTrinityFragment instance, List<String> titles) {
    instance.titles = titles;
  }

  public static void injectTabImages(CourseTrinityFragment instance, List<Integer> tabImages) {
    instance.tabImages = tabImages;
  }

  public static void injectPagerUtils(CourseTrinityFragment instance, PagerUtils pagerUtils) {
    instance.pagerUtils = pagerUtils;
  }

  /**
   * The qualifier marks which ModuleMediator binding this value comes from; the body only assigns.
   */
  @Named("application")
  public static void injectModuleMediator(
      CourseTrinityFragment instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectOfflineHelper(
      CourseTrinityFragment instance, OfflineContentManager offlineHelper) {
    instance.offlineHelper = offlineHelper;
  }

  public static void injectAppSharedPreferences(
      CourseTrinityFragment instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectApplication(
      CourseTrinityFragment instance, SelvivoApplication application) {
    instance.application = application;
  }
}
