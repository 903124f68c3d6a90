/*
 * Fills a HomeMedActivity's injected fields for Dagger, with one Provider per field. injectMembers
 * first sets the fields declared by the base activity through
 * RequestedOrientationActivity_MembersInjector, then the activity's own fields through the static
 * setters below. It calls get on each provider once per injection. The setters write the
 * activity's package-private fields directly, which requires this class to sit in the same
 * package.
 */
package de.selvivo.android.module.home;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.module.bookmatcher.BookmatcherFragment;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.qbank.QbankFragment;
import de.selvivo.android.module.search.MedicalSearchResultFragment;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.List;

import javax.inject.Named;
import javax.inject.Provider;

public final class HomeMedActivity_MembersInjector implements MembersInjector<HomeMedActivity> {
  /**
   * These first five providers feed fields inherited from the base activity. preferencesProvider
   * and sharedPreferencesProvider go to its preferences and sharedPreferences fields, and the base
   * injector sets all five before any of this class's fields.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * The second SelvivoApplication, ModuleMediator, AppSharedPreferences and
   * ApplicationDownloadManager providers exist because the inherited fields and this class's own
   * fields are filled separately.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Providers for HomeMedActivity's own fields, used by injectMembers in this declaration order.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<HomeFragment> homeFragmentProvider;

  private final Provider<BookmatcherFragment> bookmatcherFragmentProvider;

  private final Provider<QbankFragment> qBankFragmentProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider2;

  private final Provider<MedicalSearchResultFragment> medicalSearchResultFragmentProvider;

  private final Provider<SettingsFragment> settingsFragmentProvider;

  /**
   * The three tab lists set from these providers are replaced by new lists when the activity
   * builds its tabs in onCreate.
   */
  private final Provider<List<String>> tabTitlesProvider;

  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<List<Fragment>> tabFragmentsProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider2;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public HomeMedActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<BookmatcherFragment> bookmatcherFragmentProvider,
      Provider<QbankFragment> qBankFragmentProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<MedicalSearchResultFragment> medicalSearchResultFragmentProvider,
      Provider<SettingsFragment> settingsFragmentProvider,
      Provider<List<String>> tabTitlesProvider, Provider<List<Integer>> tabImagesProvider,
      Provider<List<Fragment>> tabFragmentsProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.homeFragmentProvider = homeFragmentProvider;
    this.bookmatcherFragmentProvider = bookmatcherFragmentProvider;
    this.qBankFragmentProvider = qBankFragmentProvider;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
    this.medicalSearchResultFragmentProvider = medicalSearchResultFragmentProvider;
    this.settingsFragmentProvider = settingsFragmentProvider;
    this.tabTitlesProvider = tabTitlesProvider;
    this.tabImagesProvider = tabImagesProvider;
    this.tabFragmentsProvider = tabFragmentsProvider;
    this.applicationDownloadManagerProvider2 = applicationDownloadManagerProvider2;
  }

  /**
   * Static factory equal to the constructor, taking the providers in the same order. Several
   * providers share a type at fixed positions, so swapped arguments would still compile but would
   * fill the wrong field.
   */
  public static MembersInjector<HomeMedActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<BookmatcherFragment> bookmatcherFragmentProvider,
      Provider<QbankFragment> qBankFragmentProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<MedicalSearchResultFragment> medicalSearchResultFragmentProvider,
      Provider<SettingsFragment> settingsFragmentProvider,
      Provider<List<String>> tabTitlesProvider, Provider<List<Integer>> tabImagesProvider,
      Provider<List<Fragment>> tabFragmentsProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider2) {
    return new HomeMedActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, sharedPreferencesProvider, applicationDownloadManagerProvider, applicationProvider2, appSharedPreferencesProvider, homeFragmentProvider, bookmatcherFragmentProvider, qBankFragmentProvider, moduleMediatorProvider2, medicalSearchResultFragmentProvider, settingsFragmentProvider, tabTitlesProvider, tabImagesProvider, tabFragmentsProvider, applicationDownloadManagerProvider2);
  }

  @Override
  public void injectMembers(HomeMedActivity instance) {
    // get is called on every provider on each injection, so the tab fragments are obtained here
    // before onCreate builds the tabs.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectHomeFragment(instance, homeFragmentProvider.get());
    injectBookmatcherFragment(instance, bookmatcherFragmentProvider.get());
    injectQBankFragment(instance, qBankFragmentProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider2.get());
    injectMedicalSearchResultFragment(instance, medicalSearchResultFragmentProvider.get());
    injectSettingsFragment(instance, settingsFragmentProvider.get());
    injectTabTitles(instance, tabTitlesProvider.get());
    injectTabImages(instance, tabImagesProvider.get());
    injectTabFragments(instance, tabFragmentsProvider.get());
    injectApplicationDownloadManager(instance, applicationDownloadManagerProvider2.get());
  }

  /**
   * Writes the activity's own application field, which initSyncUtils and
   * toggleNotificationForHomeTab read for the logged-in user.
   */
  public static void injectApplication(HomeMedActivity instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The activity uses this for the saved user uid, the badge check and the question-of-the-day
   * deep-link flag.
   */
  public static void injectAppSharedPreferences(HomeMedActivity instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * The activity shows this fragment first and routes back presses on the home tab to it.
   */
  public static void injectHomeFragment(HomeMedActivity instance, HomeFragment homeFragment) {
    instance.homeFragment = homeFragment;
  }

  public static void injectBookmatcherFragment(HomeMedActivity instance,
      BookmatcherFragment bookmatcherFragment) {
    instance.bookmatcherFragment = bookmatcherFragment;
  }

  public static void injectQBankFragment(HomeMedActivity instance, QbankFragment qBankFragment) {
    instance.qBankFragment = qBankFragment;
  }

  @Named("application")
  public static void injectModuleMediator(HomeMedActivity instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectMedicalSearchResultFragment(HomeMedActivity instance,
      MedicalSearchResultFragment medicalSearchResultFragment) {
    instance.medicalSearchResultFragment = medicalSearchResultFragment;
  }

  public static void injectSettingsFragment(HomeMedActivity instance,
      SettingsFragment settingsFragment) {
    instance.settingsFragment = settingsFragment;
  }

  /**
   * The stored list is kept only until initBottomNavigationData assigns a new one.
   */
  public static void injectTabTitles(HomeMedActivity instance, List<String> tabTitles) {
    instance.tabTitles = tabTitles;
  }

  public static void injectTabImages(HomeMedActivity instance, List<Integer> tabImages) {
    instance.tabImages = tabImages;
  }

  public static void injectTabFragments(HomeMedActivity instance, List<Fragment> tabFragments) {
    instance.tabFragments = tabFragments;
  }

  /**
   * Writes the activity's own download manager field; the base injector has already set the
   * inherited one from a separate provider.
   */
  public static void injectApplicationDownloadManager(HomeMedActivity instance,
      ApplicationDownloadManager applicationDownloadManager) {
    instance.applicationDownloadManager = applicationDownloadManager;
  }
}
