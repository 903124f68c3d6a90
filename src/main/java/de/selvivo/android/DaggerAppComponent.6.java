package de.selvivo.android;

import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.discover.adapter.CoursesCardViewAdapter_MembersInjector;
import de.selvivo.android.module.discover.adapter.LecturesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.LecturesCardViewAdapter_MembersInjector;
import de.selvivo.android.module.discover.adapter.SearchResultContentGridViewAdapter;
import de.selvivo.android.module.discover.adapter.SearchResultContentGridViewAdapter_MembersInjector;
import de.selvivo.android.module.discover.adapter.SelectableCoursesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.SelectableCoursesCardViewAdapter_MembersInjector;
import de.selvivo.android.module.discover.adapter.SubportalGridViewAdapter;
import de.selvivo.android.module.discover.adapter.SubportalGridViewAdapter_MembersInjector;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity_MembersInjector;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment_MembersInjector;
import de.selvivo.android.module.home.AssignmentsAdapter;
import de.selvivo.android.module.home.AssignmentsAdapter_MembersInjector;
import de.selvivo.android.module.home.AssignmentsFragment;
import de.selvivo.android.module.home.AssignmentsFragment_MembersInjector;
import de.selvivo.android.module.home.CurriculumContentCardAdapter;
import de.selvivo.android.module.home.CurriculumContentCardAdapter_MembersInjector;
import de.selvivo.android.module.home.EmptyHomeFragment;
import de.selvivo.android.module.home.EmptyHomeFragment_MembersInjector;
import de.selvivo.android.module.home.HomeCardsAdapter;
import de.selvivo.android.module.home.HomeCardsAdapter_MembersInjector;
import de.selvivo.android.module.home.HomeContentFragment;
import de.selvivo.android.module.home.HomeContentFragment_MembersInjector;
import de.selvivo.android.module.home.HomeFragment;
import de.selvivo.android.module.home.HomeFragment_MembersInjector;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.home.HomeMedActivity_MembersInjector;
import de.selvivo.android.module.home.RecommendedLecturesAdapter;
import de.selvivo.android.module.home.RecommendedLecturesAdapter_MembersInjector;
import de.selvivo.android.module.home.SchedulesAdapter;
import de.selvivo.android.module.home.SchedulesAdapter_MembersInjector;
import de.selvivo.android.module.home.UserFreeTrialFragment;
import de.selvivo.android.module.home.UserFreeTrialFragment_MembersInjector;
import de.selvivo.android.module.lecture.LectureActivity;
import de.selvivo.android.module.lecture.LectureActivity_MembersInjector;
import de.selvivo.android.module.qbank.QbankFragment;
import de.selvivo.android.module.qbank.QbankFragment_MembersInjector;
import de.selvivo.android.module.search.MedicalSearchResultFragment;
import de.selvivo.android.module.search.MedicalSearchResultFragment_MembersInjector;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.module.settings.SettingsFragment_MembersInjector;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment_MembersInjector;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Component that fills the injectable members of activities, fragments and adapters. Each inject
 * method takes an already built instance, sets its members in a fixed order (ancestor injectors
 * such as BaseAppFragment or RequestedOrientationActivity first, then the class's own) and returns
 * that same instance. Nothing here creates the target object itself.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Must be assigned before any inject method that calls get() on it runs; a null provider makes
   * those methods throw NullPointerException partway through, leaving the instance with only some
   * members set.
   */
  private Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;
  private Provider<OfflineContentManager> offlineContentManagerProvider;
  /**
   * Every provide call in this class goes through this one module. The factories are called again
   * on each injection, so whether two injections share a value depends on the module, not on this
   * class.
   */
  private final AppModule appModule;

  /**
   * Fully qualified because the discover package's CoursesCardViewAdapter_MembersInjector is
   * imported under the same simple name; the search package variant is a different class with its
   * own injector.
   */
  private de.selvivo.android.module.search.adapter.CoursesCardViewAdapter injectCoursesCardViewAdapter2(
      de.selvivo.android.module.search.adapter.CoursesCardViewAdapter instance) {
    de.selvivo.android.module.search.adapter.CoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  private LecturesCardViewAdapter injectLecturesCardViewAdapter(LecturesCardViewAdapter instance) {
    LecturesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  private SearchResultContentGridViewAdapter injectSearchResultContentGridViewAdapter(
      SearchResultContentGridViewAdapter instance) {
    SearchResultContentGridViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  private SelectableCoursesCardViewAdapter injectSelectableCoursesCardViewAdapter(
      SelectableCoursesCardViewAdapter instance) {
    // The discover CoursesCardViewAdapter injector runs first, then the subclass injector, so the
    // image wrapper is set twice. getGlideWrapper() is called once for each, and the later value
    // is the one kept if both set the same field.
    CoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    SelectableCoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  private SubportalGridViewAdapter injectSubportalGridViewAdapter(SubportalGridViewAdapter instance) {
    SubportalGridViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  private FreeTrialOnDemandFragment injectFreeTrialOnDemandFragment(
      FreeTrialOnDemandFragment instance) {
    // A new UIMessagesHandler is built on every injection, so no two fragments share a handler
    // through this component.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // Both injectPreferences and injectPrefrences are called. Each gets its own
    // getAppSharedPreferences() call, on top of the one already passed to the BaseAppFragment
    // injector.
    FreeTrialOnDemandFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    FreeTrialOnDemandFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    FreeTrialOnDemandFragment_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    FreeTrialOnDemandFragment_MembersInjector.injectPrefrences(instance, getAppSharedPreferences());
    return instance;
  }

  private FreeTrialOnDemandActivity injectFreeTrialOnDemandActivity(
      FreeTrialOnDemandActivity instance) {
    // Activity injection follows the same base-first order: the five RequestedOrientationActivity
    // members are set before any member of the concrete activity.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // Two different preference sources: injectPreferences gets getAppSharedPreferences(), while
    // injectSharedPreferences gets the module's provideSharedPreferences(). Swapping them changes
    // which object each field holds.
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // The nested fragment comes from getFreeTrialOnDemandFragment() during this call, so building
    // the activity also builds that fragment before this method returns.
    FreeTrialOnDemandActivity_MembersInjector.injectFreeTrialOnDemandFragment(instance, getFreeTrialOnDemandFragment());
    return instance;
  }

  private AssignmentsAdapter injectAssignmentsAdapter(AssignmentsAdapter instance) {
    AssignmentsAdapter_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    return instance;
  }

  private AssignmentsFragment injectAssignmentsFragment(AssignmentsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    AssignmentsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AssignmentsFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private CurriculumContentCardAdapter injectCurriculumContentCardAdapter(
      CurriculumContentCardAdapter instance) {
    CurriculumContentCardAdapter_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    CurriculumContentCardAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    CurriculumContentCardAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  private EmptyHomeFragment injectEmptyHomeFragment(EmptyHomeFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    EmptyHomeFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  private HomeCardsAdapter injectHomeCardsAdapter(HomeCardsAdapter instance) {
    // The adapter is handed whatever getAssignmentsFragment() returns at injection time. Any
    // fragment work done inside that getter happens while this adapter is being injected.
    HomeCardsAdapter_MembersInjector.injectFragment(instance, getAssignmentsFragment());
    HomeCardsAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    HomeCardsAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    HomeCardsAdapter_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    HomeCardsAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  private UserFreeTrialFragment injectUserFreeTrialFragment(UserFreeTrialFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    UserFreeTrialFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    UserFreeTrialFragment_MembersInjector.injectPrefrences(instance, getAppSharedPreferences());
    UserFreeTrialFragment_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    return instance;
  }

  private HomeContentFragment injectHomeContentFragment(HomeContentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    HomeContentFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    HomeContentFragment_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    HomeContentFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // getUserFreeTrialFragment() is resolved inside this injection, so a HomeContentFragment
    // cannot be injected without also obtaining a UserFreeTrialFragment.
    HomeContentFragment_MembersInjector.injectUserFreeTrialFragment(instance, getUserFreeTrialFragment());
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    // Unlike the other fragments here, no BaseAppFragment members are set. Only the four
    // SettingsFragment members below are filled.
    SettingsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    // Calls get() on offlineContentManagerProvider, so that provider must be assigned before
    // settings are injected.
    SettingsFragment_MembersInjector.injectOfflineContentManager(instance, offlineContentManagerProvider.get());
    SettingsFragment_MembersInjector.injectSharedPreferences(instance, getAppSharedPreferences());
    SettingsFragment_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    return instance;
  }

  private SpacedRepetitionQuizOverviewFragment injectSpacedRepetitionQuizOverviewFragment(
      SpacedRepetitionQuizOverviewFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    SpacedRepetitionQuizOverviewFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SpacedRepetitionQuizOverviewFragment_MembersInjector.injectMediator(instance, getApplicationMediator());
    SpacedRepetitionQuizOverviewFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // The HomeFragment injection pulls five child fragments through their getters. That happens
    // after the base members are set and before the fragment's own application and preferences.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // Settings, empty-home, assignments, spaced-repetition and home-content fragments are each
    // requested once per HomeFragment injection, in this order.
    HomeFragment_MembersInjector.injectSettingsFragment(instance, getSettingsFragment());
    HomeFragment_MembersInjector.injectEmptyHomeFragment(instance, getEmptyHomeFragment());
    HomeFragment_MembersInjector.injectAssignmentsFragment(instance, getAssignmentsFragment());
    HomeFragment_MembersInjector.injectSpacedRepetitionHomeQuizOverviewFragment(instance, getSpacedRepetitionQuizOverviewFragment());
    HomeFragment_MembersInjector.injectHomeContentFragment(instance, getHomeContentFragment());
    HomeFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    HomeFragment_MembersInjector.injectPrefrences(instance, getAppSharedPreferences());
    return instance;
  }

  private QbankFragment injectQbankFragment(QbankFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QbankFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QbankFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private MedicalSearchResultFragment injectMedicalSearchResultFragment(
      MedicalSearchResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // The BaseAppFragment injector and this injector each receive a separately constructed
    // UIMessagesHandler, so the two fields hold distinct objects.
    MedicalSearchResultFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    MedicalSearchResultFragment_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    MedicalSearchResultFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    // Titles, tab images, pager utils and bundle all come directly from the module on every
    // injection. Nothing here caches them between fragments.
    MedicalSearchResultFragment_MembersInjector.injectTitles(instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));
    MedicalSearchResultFragment_MembersInjector.injectTabImages(instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));
    MedicalSearchResultFragment_MembersInjector.injectPagerUtils(instance, AppModule_ProvidePagerUtilsFactory.providePagerUtils(appModule));
    MedicalSearchResultFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    MedicalSearchResultFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * This is the widest injection here. Home, bookmatcher, qbank, search and settings fragments are
   * all obtained through their getters during this one call, so any failure in those getters
   * surfaces here.
   */
  private HomeMedActivity injectHomeMedActivity(HomeMedActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    // applicationDownloadManagerProvider.get() is called twice for this activity, here and at the
    // end. Whether both calls yield the same manager depends on the provider.
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    HomeMedActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    HomeMedActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    HomeMedActivity_MembersInjector.injectHomeFragment(instance, getHomeFragment());
    HomeMedActivity_MembersInjector.injectBookmatcherFragment(instance, getBookmatcherFragment());
    HomeMedActivity_MembersInjector.injectQBankFragment(instance, getQbankFragment());
    HomeMedActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    HomeMedActivity_MembersInjector.injectMedicalSearchResultFragment(instance, getMedicalSearchResultFragment());
    // getSettingsFragment() is also called from the HomeFragment injection reached through
    // getHomeFragment() above, so settings are requested at least twice per HomeMedActivity
    // injection.
    HomeMedActivity_MembersInjector.injectSettingsFragment(instance, getSettingsFragment());
    HomeMedActivity_MembersInjector.injectTabTitles(instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));
    HomeMedActivity_MembersInjector.injectTabImages(instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));
    // Tab titles, images and fragment list are separate module calls. Their lengths must agree for
    // tabs to line up, and nothing here checks that.
    HomeMedActivity_MembersInjector.injectTabFragments(instance, AppModule_ProvideListFragmentFactory.provideListFragment(appModule));
    HomeMedActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  private RecommendedLecturesAdapter injectRecommendedLecturesAdapter(
      RecommendedLecturesAdapter instance) {
    RecommendedLecturesAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RecommendedLecturesAdapter_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RecommendedLecturesAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  private SchedulesAdapter injectSchedulesAdapter(SchedulesAdapter instance) {
    SchedulesAdapter_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    SchedulesAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  private LectureActivity injectLectureActivity(LectureActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // The UIMessagesHandler for this activity is a new instance, separate from the handlers given
    // to fragments.
    LectureActivity_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    LectureActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LectureActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    LectureActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    return instance;
  }
}
