/*
 * Fills the injectable fields of a MedicalVideoLectureActivity from fifteen providers, one per
 * field. An instance is built through create or the constructor. injectMembers then asks each
 * provider for a value and assigns it: the first six go through
 * RequestedOrientationActivity_MembersInjector and TabsActivity_MembersInjector, and the other
 * nine through this class's static inject methods, which write the activity's fields directly.
 * Each provider's get is called at injection time, so the provider's own scoping decides whether
 * the activity shares an instance with others or gets a fresh one.
 */
package de.selvivo.android.module.medicallecture;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.tabbar.TabsActivity_MembersInjector;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.List;

import javax.inject.Named;
import javax.inject.Provider;

public final class MedicalVideoLectureActivity_MembersInjector implements MembersInjector<MedicalVideoLectureActivity> {
  /**
   * Feeds the application field set through RequestedOrientationActivity_MembersInjector;
   * applicationProvider2 feeds the one set by this class.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * Used by the RequestedOrientationActivity injector; moduleMediatorProvider2 serves this class's
   * own injectModuleMediator.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * One of three AppSharedPreferences providers; this one goes to the RequestedOrientationActivity
   * injector, appSharedPreferencesProvider and preferencesProvider2 to this class's
   * appSharedPreferences and preferences fields.
   */
  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * The only value handed to TabsActivity_MembersInjector.
   */
  private final Provider<OfflineContentManager> offlineContentManagerProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider2;

  /**
   * titles, tabImages and fragments arrive as whole lists from their own providers.
   */
  private final Provider<List<String>> titlesProvider;

  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<List<Fragment>> fragmentsProvider;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<PagerUtils> pagerUtilsProvider;

  /**
   * Only stores the providers without calling them; arguments are positional and several share a
   * type, so swapping two of the same type, such as applicationProvider and applicationProvider2,
   * still compiles but fills the wrong field.
   */
  public MedicalVideoLectureActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<OfflineContentManager> offlineContentManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider2, Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider, Provider<List<Fragment>> fragmentsProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<PagerUtils> pagerUtilsProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.offlineContentManagerProvider = offlineContentManagerProvider;
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
    this.titlesProvider = titlesProvider;
    this.tabImagesProvider = tabImagesProvider;
    this.fragmentsProvider = fragmentsProvider;
    this.preferencesProvider2 = preferencesProvider2;
    this.pagerUtilsProvider = pagerUtilsProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static MembersInjector<MedicalVideoLectureActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<OfflineContentManager> offlineContentManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider2, Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider, Provider<List<Fragment>> fragmentsProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<PagerUtils> pagerUtilsProvider) {
    return new MedicalVideoLectureActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, sharedPreferencesProvider, applicationDownloadManagerProvider, offlineContentManagerProvider, uiMessagesHandlerProvider, applicationProvider2, appSharedPreferencesProvider, moduleMediatorProvider2, titlesProvider, tabImagesProvider, fragmentsProvider, preferencesProvider2, pagerUtilsProvider);
  }

  @Override
  public void injectMembers(MedicalVideoLectureActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    TabsActivity_MembersInjector.injectOfflineContentManager(instance, offlineContentManagerProvider.get());
    // From here on, values go into fields assigned by this class's own static methods.
    MedicalVideoLectureActivity_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    MedicalVideoLectureActivity_MembersInjector.injectApplication(instance, applicationProvider2.get());
    MedicalVideoLectureActivity_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    MedicalVideoLectureActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider2.get());
    MedicalVideoLectureActivity_MembersInjector.injectTitles(instance, titlesProvider.get());
    MedicalVideoLectureActivity_MembersInjector.injectTabImages(instance, tabImagesProvider.get());
    MedicalVideoLectureActivity_MembersInjector.injectFragments(instance, fragmentsProvider.get());
    MedicalVideoLectureActivity_MembersInjector.injectPreferences(instance, preferencesProvider2.get());
    MedicalVideoLectureActivity_MembersInjector.injectPagerUtils(instance, pagerUtilsProvider.get());
  }

  /**
   * Each static inject method assigns the field directly with no null check, so the field must be
   * accessible from this package.
   */
  public static void injectUiMessagesHandler(MedicalVideoLectureActivity instance,
      UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  public static void injectApplication(MedicalVideoLectureActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(MedicalVideoLectureActivity instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * The qualifier says which ModuleMediator binding this field takes: the one named "application".
   */
  @Named("application")
  public static void injectModuleMediator(MedicalVideoLectureActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectTitles(MedicalVideoLectureActivity instance, List<String> titles) {
    instance.titles = titles;
  }

  public static void injectTabImages(MedicalVideoLectureActivity instance,
      List<Integer> tabImages) {
    instance.tabImages = tabImages;
  }

  public static void injectFragments(MedicalVideoLectureActivity instance,
      List<Fragment> fragments) {
    instance.fragments = fragments;
  }

  /**
   * Targets this activity's preferences field; the same-named method used earlier belongs to
   * RequestedOrientationActivity_MembersInjector.
   */
  public static void injectPreferences(MedicalVideoLectureActivity instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Last value assigned by injectMembers.
   */
  public static void injectPagerUtils(MedicalVideoLectureActivity instance, PagerUtils pagerUtils) {
    instance.pagerUtils = pagerUtils;
  }
}
