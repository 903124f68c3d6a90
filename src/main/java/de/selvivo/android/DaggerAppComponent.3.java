package de.selvivo.android;

import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver_MembersInjector;
import de.selvivo.android.config.receivers.DownloadManagerReceiver;
import de.selvivo.android.config.receivers.DownloadManagerReceiver_MembersInjector;
import de.selvivo.android.config.receivers.PhoneStateReceiver;
import de.selvivo.android.config.receivers.PhoneStateReceiver_MembersInjector;
import de.selvivo.android.migration.DatabaseExtractManager;
import de.selvivo.android.migration.DatabaseExtractManager_MembersInjector;
import de.selvivo.android.migration.SelvivoMigration;
import de.selvivo.android.migration.SelvivoMigration_MembersInjector;
import de.selvivo.android.module.authentication.AuthenticationActivity;
import de.selvivo.android.module.authentication.AuthenticationActivity_MembersInjector;
import de.selvivo.android.module.authentication.ConfirmAccountActivity;
import de.selvivo.android.module.authentication.ConfirmAccountActivity_MembersInjector;
import de.selvivo.android.module.authentication.ConfirmAccountFragment;
import de.selvivo.android.module.authentication.ConfirmAccountFragment_MembersInjector;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.authentication.LogoutActivity_MembersInjector;
import de.selvivo.android.module.authentication.MedicalSocialLoginConfirmAccountFragment;
import de.selvivo.android.module.authentication.MedicalSocialLoginConfirmAccountFragment_MembersInjector;
import de.selvivo.android.module.authentication.SSOLoginActivity;
import de.selvivo.android.module.authentication.SSOLoginActivity_MembersInjector;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.autologin.AutoLoginActivity_MembersInjector;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.payment.SubscriptionFragment;
import de.selvivo.android.module.payment.SubscriptionFragment_MembersInjector;
import de.selvivo.android.module.tabbar.TabsActivity;
import de.selvivo.android.module.tabbar.TabsActivity_MembersInjector;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.BaseFragment;
import de.selvivo.android.ui.BaseFragment_MembersInjector;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.AppSharedPreferences_MembersInjector;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Each private inject method fills the fields of an already built object and returns that same
 * object. Injection happens after construction, so a constructor of any target must not read the
 * injected fields.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Must be assigned before any method that calls get() on it runs, or that call throws a
   * NullPointerException. The inject methods for activities based on RequestedOrientationActivity
   * and for DownloadManagerReceiver depend on it.
   */
  private Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Must be assigned before injecting TabsActivity or ConnectionChangeReceiver, the only targets
   * that call get() on it.
   */
  private Provider<OfflineContentManager> offlineContentManagerProvider;

  /**
   * Every Application, Intent, ConnectivityManager, SharedPreferences and ConfirmAccountFragment
   * handed out here comes from this module.
   */
  private final AppModule appModule;

  private AppSharedPreferences injectAppSharedPreferences(
      AppSharedPreferences instance) {
    AppSharedPreferences_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Preferences are injected before the connectivity manager. Both are plain field writes, so
   * swapping the order changes nothing observable until the application reads them.
   */
  private SelvivoApplication injectSelvivoApplication(
      SelvivoApplication instance) {
    SelvivoApplication_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());
    SelvivoApplication_MembersInjector.injectConnectivityManager(
        instance, AppModule_ProvideConnectivityManagerFactory.provideConnectivityManager(appModule));

    return instance;
  }

  /**
   * The Intent comes from AppModule at injection time, not from any activity being started.
   */
  private GenericModule injectGenericModule(GenericModule instance) {
    GenericModule_MembersInjector.injectIntent(
        instance, AppModule_ProvideIntentFactory.provideIntent(appModule));
    return instance;
  }

  /**
   * The feature modules from here to injectLogoutModule share one shape: the Application plus a
   * GenericModule. Keep a new feature module in the same shape so ApplicationMediator can take it.
   */
  private AuthenticationModule injectAuthenticationModule(AuthenticationModule instance) {
    AuthenticationModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AuthenticationModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  private HomeModule injectHomeModule(HomeModule instance) {
    HomeModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    HomeModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  private OnbordingModule injectOnbordingModule(OnbordingModule instance) {
    OnbordingModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    OnbordingModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  private CourseModule injectCourseModule(CourseModule instance) {
    CourseModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    CourseModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  private LectureModule injectLectureModule(LectureModule instance) {
    LectureModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LectureModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  private SettingsModule injectSettingsModule(SettingsModule instance) {
    SettingsModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SettingsModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  private PaymentModule injectPaymentModule(PaymentModule instance) {
    PaymentModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    PaymentModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  private ConfirmationModule injectConfirmationModule(ConfirmationModule instance) {
    ConfirmationModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    ConfirmationModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  private SearchModule injectSearchModule(SearchModule instance) {
    SearchModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SearchModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  private UnlockContentModule injectUnlockContentModule(UnlockContentModule instance) {
    UnlockContentModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    UnlockContentModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  private LogoutModule injectLogoutModule(LogoutModule instance) {
    LogoutModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LogoutModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  /**
   * The mediator receives every feature module. Adding a module to ApplicationMediator means
   * adding its getter call here as well. CourseModule goes in through injectCoursesModel, whose
   * name differs from the type.
   */
  private ApplicationMediator injectApplicationMediator(ApplicationMediator instance) {
    ApplicationMediator_MembersInjector.injectAuthenticationModule(
        instance, getAuthenticationModule());
    ApplicationMediator_MembersInjector.injectHomeModule(instance, getHomeModule());
    ApplicationMediator_MembersInjector.injectOnbordingModule(instance, getOnbordingModule());
    ApplicationMediator_MembersInjector.injectCoursesModel(instance, getCourseModule());
    ApplicationMediator_MembersInjector.injectLectureModule(instance, getLectureModule());
    ApplicationMediator_MembersInjector.injectSettingsModule(instance, getSettingsModule());
    ApplicationMediator_MembersInjector.injectPaymentModule(instance, getPaymentModule());
    ApplicationMediator_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    ApplicationMediator_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());
    ApplicationMediator_MembersInjector.injectConfirmationModule(
        instance, getConfirmationModule());
    ApplicationMediator_MembersInjector.injectSearchModule(instance, getSearchModule());
    ApplicationMediator_MembersInjector.injectUnlockContentModule(
        instance, getUnlockContentModule());
    ApplicationMediator_MembersInjector.injectLogoutModule(instance, getLogoutModule());

    return instance;
  }

  /**
   * The five fields set here are the base set shared by every RequestedOrientationActivity
   * subclass below. Changing them means changing every copy in those methods too.
   */
  private RequestedOrientationActivity injectRequestedOrientationActivity(
      RequestedOrientationActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
        instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());

    return instance;
  }

  /**
   * The base RequestedOrientationActivity fields go in first, and subclass fields after them.
   * TabsActivity adds only the offline content manager.
   */
  private TabsActivity injectTabsActivity(TabsActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
        instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    TabsActivity_MembersInjector.injectOfflineContentManager(
        instance, offlineContentManagerProvider.get());

    return instance;
  }

  /**
   * AutoLoginActivity gets the base fields, then its own fields of the same kinds: mediator,
   * application and preferences. Both sets are written, so the base and subclass copies are filled
   * in separately.
   */
  private AutoLoginActivity injectAutoLoginActivity(AutoLoginActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
        instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    // A new UIMessagesHandler is created for each injected object. The handler is never shared
    // between activities or fragments.
    AutoLoginActivity_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    AutoLoginActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    AutoLoginActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AutoLoginActivity_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());

    return instance;
  }

  /**
   * This receiver needs offlineContentManagerProvider to be assigned before injection.
   */
  private ConnectionChangeReceiver injectConnectionChangeReceiver(
      ConnectionChangeReceiver instance) {
    ConnectionChangeReceiver_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    ConnectionChangeReceiver_MembersInjector.injectOfflineContentManager(
        instance, offlineContentManagerProvider.get());

    return instance;
  }

  /**
   * Only the download manager is injected. No Application is set on this receiver.
   */
  private DownloadManagerReceiver injectDownloadManagerReceiver(
      DownloadManagerReceiver instance) {
    DownloadManagerReceiver_MembersInjector.injectDownloadManagerApp(
        instance, applicationDownloadManagerProvider.get());

    return instance;
  }

  private PhoneStateReceiver injectPhoneStateReceiver(PhoneStateReceiver instance) {
    PhoneStateReceiver_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    return instance;
  }

  /**
   * Only the shared preferences wrapper is injected, so the extract manager has no Application
   * from this component.
   */
  private DatabaseExtractManager injectDatabaseExtractManager(
      DatabaseExtractManager instance) {
    DatabaseExtractManager_MembersInjector.injectPreferences(instance, getAppSharedPreferences());

    return instance;
  }

  private SelvivoMigration injectSelvivoMigration(SelvivoMigration instance) {
    SelvivoMigration_MembersInjector.injectPreferences(instance, getAppSharedPreferences());

    return instance;
  }

  private AuthenticationActivity injectAuthenticationActivity(
      AuthenticationActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
        instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    AuthenticationActivity_MembersInjector.injectUserInterfaceMessagesHandler(
        instance, new UIMessagesHandler());
    AuthenticationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    AuthenticationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AuthenticationActivity_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());

    return instance;
  }

  /**
   * Fragments based on BaseAppFragment get the handler, application and preferences first.
   * SubscriptionFragment then gets its own application and preferences fields on top of those.
   */
  private SubscriptionFragment injectSubscriptionFragment(SubscriptionFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    SubscriptionFragment_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());
    SubscriptionFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    return instance;
  }

  /**
   * BaseFragment gets only a fresh handler and the Application. Unlike BaseAppFragment subclasses,
   * it gets no preferences.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    return instance;
  }

  private ConfirmAccountActivity injectConfirmAccountActivity(
      ConfirmAccountActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
        instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    // The fragment is obtained from AppModule. This method does not pass it through
    // injectConfirmAccountFragment.
    ConfirmAccountActivity_MembersInjector.injectConfirmAccountFragment(
        instance, AppModule_ProvideConfirmAccountFragmentFactory.provideConfirmAccountFragment(appModule));

    return instance;
  }

  /**
   * The fields are set in the same order as the other BaseAppFragment subclasses: base fields
   * first, then this fragment's mediator, application and preferences.
   */
  private ConfirmAccountFragment injectConfirmAccountFragment(ConfirmAccountFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    ConfirmAccountFragment_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    ConfirmAccountFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    ConfirmAccountFragment_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());

    return instance;
  }

  private SSOLoginActivity injectSSOLoginActivity(SSOLoginActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
        instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    SSOLoginActivity_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    SSOLoginActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    SSOLoginActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SSOLoginActivity_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());

    return instance;
  }

  /**
   * LoginActivity has no injector of its own here. It receives exactly the fields of
   * AuthenticationActivity, so a field added only to LoginActivity would stay unset.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
        instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    // The handler is injected through the AuthenticationActivity injector under the name
    // UserInterfaceMessagesHandler. Other activities use UiMessagesHandler.
    AuthenticationActivity_MembersInjector.injectUserInterfaceMessagesHandler(
        instance, new UIMessagesHandler());
    AuthenticationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    AuthenticationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AuthenticationActivity_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());

    return instance;
  }

  /**
   * LogoutActivity gets no base RequestedOrientationActivity fields: no SharedPreferences and no
   * download manager, only its own four.
   */
  private LogoutActivity injectLogoutActivity(LogoutActivity instance) {
    LogoutActivity_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    LogoutActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    LogoutActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LogoutActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());

    return instance;
  }

  /**
   * This method follows the same pattern as ConfirmAccountFragment: base fragment fields first,
   * then the subclass fields.
   */
  private MedicalSocialLoginConfirmAccountFragment
      injectMedicalSocialLoginConfirmAccountFragment(
          MedicalSocialLoginConfirmAccountFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());

    return instance;
  }
}
