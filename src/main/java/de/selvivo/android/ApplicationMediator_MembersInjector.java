/*
 * Writes the thirteen dependencies into an existing ApplicationMediator. As an object it holds a
 * Provider for each, and injectMembers calls every provider once per call, in field declaration
 * order. The static setters do the actual writes, and ApplicationMediator_Factory also calls them
 * directly. The setters write the fields without any checks, which works only because the
 * mediator's fields are not private and both classes share a package.
 */
package de.selvivo.android;

import de.selvivo.android.utils.AppSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationMediator_MembersInjector implements MembersInjector<ApplicationMediator> {
  /**
   * Providers are stored here and called only inside injectMembers.
   */
  private final Provider<AuthenticationModule> authenticationModuleProvider;

  private final Provider<HomeModule> homeModuleProvider;

  private final Provider<OnbordingModule> onbordingModuleProvider;

  private final Provider<CourseModule> coursesModelProvider;

  private final Provider<LectureModule> lectureModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  private final Provider<PaymentModule> paymentModuleProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<ConfirmationModule> confirmationModuleProvider;

  private final Provider<SearchModule> searchModuleProvider;

  private final Provider<UnlockContentModule> unlockContentModuleProvider;

  private final Provider<LogoutModule> logoutModuleProvider;

  /**
   * Parameter order is the same as in ApplicationMediator_Factory's constructor.
   */
  public ApplicationMediator_MembersInjector(Provider<AuthenticationModule> authenticationModuleProvider, Provider<HomeModule> homeModuleProvider, Provider<OnbordingModule> onbordingModuleProvider, Provider<CourseModule> coursesModelProvider, Provider<LectureModule> lectureModuleProvider, Provider<SettingsModule> settingsModuleProvider, Provider<PaymentModule> paymentModuleProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> appSharedPreferencesProvider, Provider<ConfirmationModule> confirmationModuleProvider, Provider<SearchModule> searchModuleProvider, Provider<UnlockContentModule> unlockContentModuleProvider, Provider<LogoutModule> logoutModuleProvider) {
    this.authenticationModuleProvider = authenticationModuleProvider;
    this.homeModuleProvider = homeModuleProvider;
    this.onbordingModuleProvider = onbordingModuleProvider;
    this.coursesModelProvider = coursesModelProvider;
    this.lectureModuleProvider = lectureModuleProvider;
    this.settingsModuleProvider = settingsModuleProvider;
    this.paymentModuleProvider = paymentModuleProvider;
    this.applicationProvider = applicationProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.confirmationModuleProvider = confirmationModuleProvider;
    this.searchModuleProvider = searchModuleProvider;
    this.unlockContentModuleProvider = unlockContentModuleProvider;
    this.logoutModuleProvider = logoutModuleProvider;
  }

  /**
   * Returns the interface type, so a caller holding the result sees only injectMembers.
   */
  public static MembersInjector<ApplicationMediator> create(Provider<AuthenticationModule> authenticationModuleProvider, Provider<HomeModule> homeModuleProvider, Provider<OnbordingModule> onbordingModuleProvider, Provider<CourseModule> coursesModelProvider, Provider<LectureModule> lectureModuleProvider, Provider<SettingsModule> settingsModuleProvider, Provider<PaymentModule> paymentModuleProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> appSharedPreferencesProvider, Provider<ConfirmationModule> confirmationModuleProvider, Provider<SearchModule> searchModuleProvider, Provider<UnlockContentModule> unlockContentModuleProvider, Provider<LogoutModule> logoutModuleProvider) {
    return new ApplicationMediator_MembersInjector(authenticationModuleProvider, homeModuleProvider, onbordingModuleProvider, coursesModelProvider, lectureModuleProvider, settingsModuleProvider, paymentModuleProvider, applicationProvider, appSharedPreferencesProvider, confirmationModuleProvider, searchModuleProvider, unlockContentModuleProvider, logoutModuleProvider);
  }

  /**
   * Injecting an instance again overwrites all thirteen fields with fresh provider results. A
   * provider that throws midway leaves the earlier fields set and the later ones unchanged.
   */
  @Override
  public void injectMembers(ApplicationMediator instance) {
    injectAuthenticationModule(instance, authenticationModuleProvider.get());
    injectHomeModule(instance, homeModuleProvider.get());
    injectOnbordingModule(instance, onbordingModuleProvider.get());
    injectCoursesModel(instance, coursesModelProvider.get());
    injectLectureModule(instance, lectureModuleProvider.get());
    injectSettingsModule(instance, settingsModuleProvider.get());
    injectPaymentModule(instance, paymentModuleProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectConfirmationModule(instance, confirmationModuleProvider.get());
    injectSearchModule(instance, searchModuleProvider.get());
    injectUnlockContentModule(instance, unlockContentModuleProvider.get());
    injectLogoutModule(instance, logoutModuleProvider.get());
  }

  /**
   * Read by showAuthentication; a null here surfaces only when that method runs, as
   * NullPointerException.
   */
  public static void injectAuthenticationModule(ApplicationMediator instance, AuthenticationModule authenticationModule) {
    instance.authenticationModule = authenticationModule;
  }

  /**
   * Read by showMainScreen.
   */
  public static void injectHomeModule(ApplicationMediator instance, HomeModule homeModule) {
    instance.homeModule = homeModule;
  }

  /**
   * Read by showOnbording.
   */
  public static void injectOnbordingModule(ApplicationMediator instance, OnbordingModule onbordingModule) {
    instance.onbordingModule = onbordingModule;
  }

  /**
   * Read by openCourse.
   */
  public static void injectCoursesModel(ApplicationMediator instance, CourseModule coursesModel) {
    instance.coursesModel = coursesModel;
  }

  /**
   * Read by openLecture.
   */
  public static void injectLectureModule(ApplicationMediator instance, LectureModule lectureModule) {
    instance.lectureModule = lectureModule;
  }

  /**
   * Read by both openSettings and showFeedbackView, which differ only in the Bundle they pass to
   * it.
   */
  public static void injectSettingsModule(ApplicationMediator instance, SettingsModule settingsModule) {
    instance.settingsModule = settingsModule;
  }

  /**
   * Read by openPaymentWall on both its null and its non-null Bundle path.
   */
  public static void injectPaymentModule(ApplicationMediator instance, PaymentModule paymentModule) {
    instance.paymentModule = paymentModule;
  }

  /**
   * Every mediator method that starts a screen calls startActivity on this object, and
   * showRegistration and showLogin also pass it as the Intent's Context. A null here breaks all
   * navigation.
   */
  public static void injectApplication(ApplicationMediator instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Stores the preferences object; like every setter here, it overwrites any earlier value without
   * a check.
   */
  public static void injectAppSharedPreferences(ApplicationMediator instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * Read by showConfirmationScreen.
   */
  public static void injectConfirmationModule(ApplicationMediator instance, ConfirmationModule confirmationModule) {
    instance.confirmationModule = confirmationModule;
  }

  /**
   * Read by openSearch.
   */
  public static void injectSearchModule(ApplicationMediator instance, SearchModule searchModule) {
    instance.searchModule = searchModule;
  }

  /**
   * Read by both unlockContent overloads.
   */
  public static void injectUnlockContentModule(ApplicationMediator instance, UnlockContentModule unlockContentModule) {
    instance.unlockContentModule = unlockContentModule;
  }

  /**
   * Read by logout, for forced and normal logouts alike.
   */
  public static void injectLogoutModule(ApplicationMediator instance, LogoutModule logoutModule) {
    instance.logoutModule = logoutModule;
  }
}
