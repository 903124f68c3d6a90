package de.selvivo.android;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;

import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.config.receivers.DownloadManagerReceiver;
import de.selvivo.android.config.receivers.PhoneStateReceiver;
import de.selvivo.android.migration.DatabaseExtractManager;
import de.selvivo.android.migration.SelvivoMigration;
import de.selvivo.android.module.authentication.AuthenticationActivity;
import de.selvivo.android.module.authentication.ConfirmAccountActivity;
import de.selvivo.android.module.authentication.ConfirmAccountFragment;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.authentication.MedicalConfirmAccountActivity;
import de.selvivo.android.module.authentication.MedicalConfirmAccountFragment;
import de.selvivo.android.module.authentication.MedicalSocialLoginConfirmAccountFragment;
import de.selvivo.android.module.authentication.MedicalSocialLoginConfirmAccountFragment_Factory;
import de.selvivo.android.module.authentication.RegisterActivity;
import de.selvivo.android.module.authentication.RegistrationModalActivity;
import de.selvivo.android.module.authentication.RegistrationPreviewFragment;
import de.selvivo.android.module.authentication.SSOLoginActivity;
import de.selvivo.android.module.authentication.SliderActivity;
import de.selvivo.android.module.authentication.VerifyEmailOptionsActivity;
import de.selvivo.android.module.authentication.VerifyEmailOptionsFragment;
import de.selvivo.android.module.authentication.VerifyEmailOptionsFragment_Factory;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.autologin.service.ActiveUserService;
import de.selvivo.android.module.bookmarks.BookmarkListActivity;
import de.selvivo.android.module.bookmarks.BookmarkListFragment;
import de.selvivo.android.module.bookmarks.BookmarksFragment;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionFragment;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity;
import de.selvivo.android.module.bookmarks.QuizBookmarksFragment;
import de.selvivo.android.module.bookmarks.adapter.BookmarksAdapter;
import de.selvivo.android.module.bookmarks.adapter.SelectBookmarkListAdapter;
import de.selvivo.android.module.bookmatcher.BookListActivity;
import de.selvivo.android.module.bookmatcher.BookListAdapter;
import de.selvivo.android.module.bookmatcher.BookPageSearchResultsActivity;
import de.selvivo.android.module.bookmatcher.BookmatcherFragment;
import de.selvivo.android.module.bookmatcher.BookmatcherFragment_Factory;
import de.selvivo.android.module.bookmatcher.EnterBookPageActivity;
import de.selvivo.android.module.bookmatcher.NoBookPageSearchResultsFragment;
import de.selvivo.android.module.bookmatcher.NoScanResultsFragment;
import de.selvivo.android.module.bookmatcher.ScanLimitReachedTransparentActivity;
import de.selvivo.android.module.bookmatcher.ScanPageActivity;
import de.selvivo.android.module.bookmatcher.ScanResultsFragment;
import de.selvivo.android.module.bookmatcher.ScanSearchResultsActivity;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.download.ApplicationDownloadManager_Factory;
import de.selvivo.android.module.course.download.DownloadConsumer;
import de.selvivo.android.module.course.download.DownloadConsumer_Factory;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.course.download.OfflineContentManager_Factory;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment_Factory;
import de.selvivo.android.module.home.AssignmentsFragment;
import de.selvivo.android.module.home.AssignmentsFragment_Factory;
import de.selvivo.android.module.home.EmptyHomeFragment;
import de.selvivo.android.module.home.EmptyHomeFragment_Factory;
import de.selvivo.android.module.home.HomeContentFragment;
import de.selvivo.android.module.home.HomeContentFragment_Factory;
import de.selvivo.android.module.home.HomeFragment;
import de.selvivo.android.module.home.HomeFragment_Factory;
import de.selvivo.android.module.home.UserFreeTrialFragment;
import de.selvivo.android.module.home.UserFreeTrialFragment_Factory;
import de.selvivo.android.module.medicalcourse.CourseTrinityFragment;
import de.selvivo.android.module.medicalcourse.CourseTrinityFragment_Factory;
import de.selvivo.android.module.payment.SubscribedUserFragment;
import de.selvivo.android.module.payment.SubscribedUserFragment_Factory;
import de.selvivo.android.module.payment.SubscriptionFragment;
import de.selvivo.android.module.payment.SubscriptionFragment_Factory;
import de.selvivo.android.module.qbank.QbankFragment;
import de.selvivo.android.module.qbank.QbankFragment_Factory;
import de.selvivo.android.module.search.MedicalSearchResultFragment;
import de.selvivo.android.module.search.MedicalSearchResultFragment_Factory;
import de.selvivo.android.module.search.UnlockContentFragment;
import de.selvivo.android.module.search.UnlockContentFragment_Factory;
import de.selvivo.android.module.search.WhiteLabelSearchResultFragment;
import de.selvivo.android.module.search.WhiteLabelSearchResultFragment_Factory;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.module.settings.SettingsFragment_Factory;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment_Factory;
import de.selvivo.android.module.tabbar.TabsActivity;
import de.selvivo.android.ui.BaseFragment;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.ui.image.GlideWrapper;
import de.selvivo.android.ui.image.GlideWrapper_Factory;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.AppSharedPreferences_Factory;
import de.selvivo.android.utils.UIMessagesHandler_Factory;

import javax.inject.Provider;

// Wires the app's dependencies and injects members into its targets.
public final class DaggerAppComponent implements AppComponent {
  private Provider<SelvivoApplication> provideApplicationProvider;

  /**
   * Wrapped in DoubleCheck in initialize(), so one DownloadManager serves the whole component.
   */
  private Provider<DownloadManager> provideDownloadServiceProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Cached with DoubleCheck, so at most one DownloadConsumer exists per component.
   */
  private Provider<DownloadConsumer> downloadConsumerProvider;

  private Provider<Intent> provideIntentProvider;

  private Provider<GenericModule> genericModuleProvider;

  private Provider<AuthenticationModule> authenticationModuleProvider;

  private Provider<HomeModule> homeModuleProvider;

  private Provider<OnbordingModule> onbordingModuleProvider;

  private Provider<CourseModule> courseModuleProvider;

  private Provider<LectureModule> lectureModuleProvider;

  private Provider<SettingsModule> settingsModuleProvider;

  private Provider<PaymentModule> paymentModuleProvider;

  private Provider<ConfirmationModule> confirmationModuleProvider;

  private Provider<SearchModule> searchModuleProvider;

  private Provider<UnlockContentModule> unlockContentModuleProvider;

  private Provider<LogoutModule> logoutModuleProvider;

  /**
   * Not cached: every get() constructs a new ApplicationMediator.
   */
  private Provider<ApplicationMediator> applicationMediatorProvider;

  /**
   * Cached with DoubleCheck, so a single ApplicationDownloadManager exists per component.
   */
  private Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private Provider<OfflineContentManager> offlineContentManagerProvider;

  /**
   * The appModule field is set before initialize() runs, so the get...() helpers can read it once
   * construction has finished.
   */
  private DaggerAppComponent(AppModule appModuleParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam);
  }

  /**
   * Each call returns a new Builder, and each component built from one has its own cached
   * singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Final and set only in the constructor. The get...() helpers call AppModule methods on it
   * directly instead of going through the provider fields.
   */
  private final AppModule appModule;

  /**
   * Calls AppModule directly rather than appSharedPreferencesProvider. The result is a new
   * instance with members injected, not one shared with the provider field.
   */
  private AppSharedPreferences getAppSharedPreferences() {
    return injectAppSharedPreferences(
        AppSharedPreferences_Factory
            .newInstance(AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule)));
  }

  /**
   * Each get...() helper from here on creates a new object with newInstance() and then injects its
   * members. Two calls never return the same object, unlike the DoubleCheck-wrapped fields.
   */
  private GenericModule getGenericModule() {
    return injectGenericModule(GenericModule_Factory.newInstance());
  }

  private AuthenticationModule getAuthenticationModule() {
    return injectAuthenticationModule(AuthenticationModule_Factory.newInstance());
  }

  private HomeModule getHomeModule() {
    return injectHomeModule(HomeModule_Factory.newInstance());
  }

  private OnbordingModule getOnbordingModule() {
    return injectOnbordingModule(OnbordingModule_Factory.newInstance());
  }

  private CourseModule getCourseModule() {
    return injectCourseModule(CourseModule_Factory.newInstance());
  }

  private LectureModule getLectureModule() {
    return injectLectureModule(LectureModule_Factory.newInstance());
  }

  private SettingsModule getSettingsModule() {
    return injectSettingsModule(SettingsModule_Factory.newInstance());
  }

  private PaymentModule getPaymentModule() {
    return injectPaymentModule(PaymentModule_Factory.newInstance());
  }

  private ConfirmationModule getConfirmationModule() {
    return injectConfirmationModule(ConfirmationModule_Factory.newInstance());
  }

  private SearchModule getSearchModule() {
    return injectSearchModule(SearchModule_Factory.newInstance());
  }

  private UnlockContentModule getUnlockContentModule() {
    return injectUnlockContentModule(UnlockContentModule_Factory.newInstance());
  }

  private LogoutModule getLogoutModule() {
    return injectLogoutModule(LogoutModule_Factory.newInstance());
  }

  private ApplicationMediator getApplicationMediator() {
    return injectApplicationMediator(ApplicationMediator_Factory.newInstance());
  }

  private MedicalSocialLoginConfirmAccountFragment getMedicalSocialLoginConfirmAccountFragment() {
    return injectMedicalSocialLoginConfirmAccountFragment(MedicalSocialLoginConfirmAccountFragment_Factory
        .newInstance());
  }

  private VerifyEmailOptionsFragment getVerifyEmailOptionsFragment() {
    return injectVerifyEmailOptionsFragment(VerifyEmailOptionsFragment_Factory.newInstance());
  }

  /**
   * Each call yields a new GlideWrapper. Callers that need one instance must keep the returned
   * object themselves.
   */
  private GlideWrapper getGlideWrapper() {
    return injectGlideWrapper(GlideWrapper_Factory.newInstance());
  }

  private FreeTrialOnDemandFragment getFreeTrialOnDemandFragment() {
    return injectFreeTrialOnDemandFragment(FreeTrialOnDemandFragment_Factory.newInstance());
  }

  private AssignmentsFragment getAssignmentsFragment() {
    return injectAssignmentsFragment(AssignmentsFragment_Factory.newInstance());
  }

  private UserFreeTrialFragment getUserFreeTrialFragment() {
    return injectUserFreeTrialFragment(UserFreeTrialFragment_Factory.newInstance());
  }

  private SettingsFragment getSettingsFragment() {
    return injectSettingsFragment(SettingsFragment_Factory.newInstance());
  }

  private EmptyHomeFragment getEmptyHomeFragment() {
    return injectEmptyHomeFragment(EmptyHomeFragment_Factory.newInstance());
  }

  private SpacedRepetitionQuizOverviewFragment getSpacedRepetitionQuizOverviewFragment() {
    return injectSpacedRepetitionQuizOverviewFragment(SpacedRepetitionQuizOverviewFragment_Factory.newInstance());
  }

  private HomeContentFragment getHomeContentFragment() {
    return injectHomeContentFragment(HomeContentFragment_Factory.newInstance());
  }

  private HomeFragment getHomeFragment() {
    return injectHomeFragment(HomeFragment_Factory.newInstance());
  }

  private BookmatcherFragment getBookmatcherFragment() {
    return injectBookmatcherFragment(BookmatcherFragment_Factory.newInstance());
  }

  private QbankFragment getQbankFragment() {
    return injectQbankFragment(QbankFragment_Factory.newInstance());
  }

  private MedicalSearchResultFragment getMedicalSearchResultFragment() {
    return injectMedicalSearchResultFragment(MedicalSearchResultFragment_Factory.newInstance());
  }

  private CourseTrinityFragment getCourseTrinityFragment() {
    return injectCourseTrinityFragment(CourseTrinityFragment_Factory.newInstance());
  }

  private SubscribedUserFragment getSubscribedUserFragment() {
    return injectSubscribedUserFragment(SubscribedUserFragment_Factory.newInstance());
  }

  private SubscriptionFragment getSubscriptionFragment() {
    return injectSubscriptionFragment(SubscriptionFragment_Factory.newInstance());
  }

  private UnlockContentFragment getUnlockContentFragment() {
    return injectUnlockContentFragment(UnlockContentFragment_Factory.newInstance());
  }

  private WhiteLabelSearchResultFragment getWhiteLabelSearchResultFragment() {
    return injectWhiteLabelSearchResultFragment(WhiteLabelSearchResultFragment_Factory.newInstance());
  }

  /**
   * Every field is assigned before it is passed to a later factory. A field passed before its own
   * assignment would hand the factory null, because Java passes the field's value at the time of
   * the call. Keep this order when adding bindings.
   */
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider = AppModule_ProvideApplicationFactory.create(appModuleParam);
    // DoubleCheck caches the first DownloadManager it gets and returns that same object on every
    // later get(), so the whole component shares one DownloadManager.
    this.provideDownloadServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideDownloadServiceFactory.create(appModuleParam));
    // This provider has no DoubleCheck wrapper, so each get() calls the AppModule method again.
    this.provideSharedPreferencesProvider =
        AppModule_ProvideSharedPreferencesFactory.create(appModuleParam);
    // This provider is not cached, so each get() builds a new AppSharedPreferences. Objects that
    // keep the one they received at construction do not share it with later ones.
    this.appSharedPreferencesProvider =
        AppSharedPreferences_Factory.create(
            provideSharedPreferencesProvider, provideApplicationProvider);
    // DownloadConsumer is cached, so it is built once on first use. It keeps the Application,
    // DownloadManager and AppSharedPreferences it got at that moment.
    this.downloadConsumerProvider =
        DoubleCheck.provider(DownloadConsumer_Factory.create(
            provideApplicationProvider,
            provideDownloadServiceProvider,
            appSharedPreferencesProvider));
    this.provideIntentProvider = AppModule_ProvideIntentFactory.create(appModuleParam);
    // Each get() builds a new GenericModule, and each of the modules below that take this provider
    // gets its own GenericModule and its own Intent from AppModule.
    this.genericModuleProvider = GenericModule_Factory.create(provideIntentProvider);
    // The feature modules below are not cached. Every get() builds a fresh module and a fresh
    // GenericModule behind it.
    this.authenticationModuleProvider =
        AuthenticationModule_Factory.create(
            provideApplicationProvider, genericModuleProvider);
    this.homeModuleProvider =
        HomeModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.onbordingModuleProvider =
        OnbordingModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.courseModuleProvider =
        CourseModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.lectureModuleProvider =
        LectureModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.settingsModuleProvider =
        SettingsModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.paymentModuleProvider =
        PaymentModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.confirmationModuleProvider =
        ConfirmationModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.searchModuleProvider =
        SearchModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.unlockContentModuleProvider =
        UnlockContentModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.logoutModuleProvider =
        LogoutModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    // ApplicationMediator is not cached either. Each get() rebuilds all thirteen of its inputs,
    // eleven of them newly built modules.
    this.applicationMediatorProvider =
        ApplicationMediator_Factory.create(
            authenticationModuleProvider,
            homeModuleProvider,
            onbordingModuleProvider,
            courseModuleProvider,
            lectureModuleProvider,
            settingsModuleProvider,
            paymentModuleProvider,
            provideApplicationProvider,
            appSharedPreferencesProvider,
            confirmationModuleProvider,
            searchModuleProvider,
            unlockContentModuleProvider,
            logoutModuleProvider);
    // The raw (Provider) cast drops the type argument, so this call compiles without a check on
    // the element type. Because ApplicationDownloadManager is cached, it holds the single mediator
    // built on its first get().
    this.applicationDownloadManagerProvider =
        DoubleCheck.provider(ApplicationDownloadManager_Factory.create(
            downloadConsumerProvider,
            appSharedPreferencesProvider,
            provideApplicationProvider,
            (Provider) applicationMediatorProvider));
    // OfflineContentManager reads the cached ApplicationDownloadManager provider, so it shares the
    // one instance that any other user of that field gets. A new UIMessagesHandler provider is
    // created here and used only by this factory.
    this.offlineContentManagerProvider =
        DoubleCheck.provider(OfflineContentManager_Factory.create(
            provideApplicationProvider,
            appSharedPreferencesProvider,
            UIMessagesHandler_Factory.create(),
            applicationDownloadManagerProvider));
  }

  /**
   * Fills the members of the instance passed in. The caller creates the object and owns it.
   */
  @Override
  public void inject(SelvivoApplication application) {
    injectSelvivoApplication(application);
  }

  @Override
  public void inject(RequestedOrientationActivity activity) {
    injectRequestedOrientationActivity(activity);
  }

  @Override
  public void inject(TabsActivity activity) {
    injectTabsActivity(activity);
  }

  @Override
  public void inject(AutoLoginActivity activity) {
    injectAutoLoginActivity(activity);
  }

  @Override
  public void inject(ConnectionChangeReceiver receiver) {
    injectConnectionChangeReceiver(receiver);
  }

  @Override
  public void inject(DownloadManagerReceiver receiver) {
    injectDownloadManagerReceiver(receiver);
  }

  @Override
  public void inject(PhoneStateReceiver receiver) {
    injectPhoneStateReceiver(receiver);
  }

  @Override
  public void inject(DatabaseExtractManager databaseExtractManager) {
    injectDatabaseExtractManager(databaseExtractManager);
  }

  @Override
  public void inject(SelvivoMigration selvivoMigration) {
    injectSelvivoMigration(selvivoMigration);
  }

  @Override
  public void inject(AuthenticationActivity activity) {
    injectAuthenticationActivity(activity);
  }

  /**
   * Injects members into the fragment the caller passes in. It does not create a new fragment,
   * unlike getSubscriptionFragment().
   */
  @Override
  public void inject(SubscriptionFragment subscriptionFragment) {
    injectSubscriptionFragment(subscriptionFragment);
  }

  /**
   * Java picks an overload by the static type at the call site. An object passed through a
   * BaseFragment reference lands here even if a more specific inject overload exists for its
   * runtime class.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public void inject(ConfirmAccountActivity confirmAccountActivity) {
    injectConfirmAccountActivity(confirmAccountActivity);
  }

  @Override
  public void inject(ConfirmAccountFragment confirmAccountFragment) {
    injectConfirmAccountFragment(confirmAccountFragment);
  }

  @Override
  public void inject(SSOLoginActivity ssoLoginActivity) {
    injectSSOLoginActivity(ssoLoginActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(LogoutActivity logoutActivity) {
    injectLogoutActivity(logoutActivity);
  }

  @Override
  public void inject(MedicalConfirmAccountActivity medicalConfirmAccountActivity) {
    injectMedicalConfirmAccountActivity(medicalConfirmAccountActivity);
  }

  @Override
  public void inject(MedicalConfirmAccountFragment medicalConfirmAccountFragment) {
    injectMedicalConfirmAccountFragment(medicalConfirmAccountFragment);
  }

  @Override
  public void inject(
      MedicalSocialLoginConfirmAccountFragment medicalSocialLoginConfirmAccountFragment) {
    injectMedicalSocialLoginConfirmAccountFragment(medicalSocialLoginConfirmAccountFragment);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }

  @Override
  public void inject(RegistrationModalActivity registrationModalActivity) {
    injectRegistrationModalActivity(registrationModalActivity);
  }

  @Override
  public void inject(RegistrationPreviewFragment registrationPreviewFragment) {
    injectRegistrationPreviewFragment(registrationPreviewFragment);
  }

  @Override
  public void inject(SliderActivity sliderActivity) {
    injectSliderActivity(sliderActivity);
  }

  @Override
  public void inject(VerifyEmailOptionsActivity verifyEmailOptionsActivity) {
    injectVerifyEmailOptionsActivity(verifyEmailOptionsActivity);
  }

  @Override
  public void inject(VerifyEmailOptionsFragment verifyEmailOptionsFragment) {
    injectVerifyEmailOptionsFragment(verifyEmailOptionsFragment);
  }

  @Override
  public void inject(ActiveUserService activeUserService) {
    injectActiveUserService(activeUserService);
  }

  @Override
  public void inject(BookmarkListActivity bookmarkListActivity) {
    injectBookmarkListActivity(bookmarkListActivity);
  }

  @Override
  public void inject(BookmarkListFragment bookmarkListFragment) {
    injectBookmarkListFragment(bookmarkListFragment);
  }

  @Override
  public void inject(BookmarksFragment bookmarksFragment) {
    injectBookmarksFragment(bookmarksFragment);
  }

  @Override
  public void inject(MultipleBookmarkSelectionFragment multipleBookmarkSelectionFragment) {
    injectMultipleBookmarkSelectionFragment(multipleBookmarkSelectionFragment);
  }

  @Override
  public void inject(MultipleBookmarkSelectionListActivity multipleBookmarkSelectionListActivity) {
    injectMultipleBookmarkSelectionListActivity(multipleBookmarkSelectionListActivity);
  }

  @Override
  public void inject(QuizBookmarksFragment quizBookmarksFragment) {
    injectQuizBookmarksFragment(quizBookmarksFragment);
  }

  @Override
  public void inject(BookmarksAdapter bookmarksAdapter) {
    injectBookmarksAdapter(bookmarksAdapter);
  }

  @Override
  public void inject(SelectBookmarkListAdapter selectBookmarkListAdapter) {
    injectSelectBookmarkListAdapter(selectBookmarkListAdapter);
  }

  @Override
  public void inject(BookListActivity bookListActivity) {
    injectBookListActivity(bookListActivity);
  }

  @Override
  public void inject(BookListAdapter bookListAdapter) {
    injectBookListAdapter(bookListAdapter);
  }

  @Override
  public void inject(BookPageSearchResultsActivity bookPageSearchResultsActivity) {
    injectBookPageSearchResultsActivity(bookPageSearchResultsActivity);
  }

  @Override
  public void inject(BookmatcherFragment bookmatcherFragment) {
    injectBookmatcherFragment(bookmatcherFragment);
  }

  @Override
  public void inject(EnterBookPageActivity enterBookPageActivity) {
    injectEnterBookPageActivity(enterBookPageActivity);
  }

  @Override
  public void inject(NoBookPageSearchResultsFragment noBookPageSearchResultsFragment) {
    injectNoBookPageSearchResultsFragment(noBookPageSearchResultsFragment);
  }

  @Override
  public void inject(NoScanResultsFragment noScanResultsFragment) {
    injectNoScanResultsFragment(noScanResultsFragment);
  }

  @Override
  public void inject(
      ScanLimitReachedTransparentActivity scanLimitReachedTransparentActivity) {
    injectScanLimitReachedTransparentActivity(scanLimitReachedTransparentActivity);
  }

  @Override
  public void inject(ScanPageActivity scanPageActivity) {
    injectScanPageActivity(scanPageActivity);
  }

  @Override
  public void inject(ScanResultsFragment scanResultsFragment) {
    injectScanResultsFragment(scanResultsFragment);
  }

  @Override
  public void inject(ScanSearchResultsActivity scanSearchResultsActivity) {
    injectScanSearchResultsActivity(scanSearchResultsActivity);
  }
}
