/*
 * Fills the eight injected fields of an existing SSOMediator. The constructor and create() store
 * one provider per field. injectMembers takes one value from each provider and passes it to the
 * matching static setter. Each setter is a plain write to a package-private field of SSOMediator,
 * so this class must share its package. SSOMediator_Factory calls the same setters right after
 * construction, so both paths leave the mediator in the same state.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SSOMediator_MembersInjector implements MembersInjector<SSOMediator> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AuthenticationModule> authenticationModuleProvider;

  private final Provider<HomeModule> homeModuleProvider;

  private final Provider<CourseModule> coursesModelProvider;

  private final Provider<LectureModule> lectureModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  private final Provider<SearchModule> searchModuleProvider;

  private final Provider<LogoutModule> logoutModuleProvider;

  /**
   * Providers are only stored here; values are requested later, in injectMembers.
   */
  public SSOMediator_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<AuthenticationModule> authenticationModuleProvider,
      Provider<HomeModule> homeModuleProvider, Provider<CourseModule> coursesModelProvider,
      Provider<LectureModule> lectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider, Provider<SearchModule> searchModuleProvider,
      Provider<LogoutModule> logoutModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.authenticationModuleProvider = authenticationModuleProvider;
    this.homeModuleProvider = homeModuleProvider;
    this.coursesModelProvider = coursesModelProvider;
    this.lectureModuleProvider = lectureModuleProvider;
    this.settingsModuleProvider = settingsModuleProvider;
    this.searchModuleProvider = searchModuleProvider;
    this.logoutModuleProvider = logoutModuleProvider;
  }

  public static MembersInjector<SSOMediator> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AuthenticationModule> authenticationModuleProvider,
      Provider<HomeModule> homeModuleProvider, Provider<CourseModule> coursesModelProvider,
      Provider<LectureModule> lectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider, Provider<SearchModule> searchModuleProvider,
      Provider<LogoutModule> logoutModuleProvider) {
    return new SSOMediator_MembersInjector(applicationProvider, authenticationModuleProvider, homeModuleProvider, coursesModelProvider, lectureModuleProvider, settingsModuleProvider, searchModuleProvider, logoutModuleProvider);
  }

  /**
   * Each call asks every provider again, so injecting the same mediator twice may replace its
   * modules with new objects, depending on what the providers return.
   */
  @Override
  public void injectMembers(SSOMediator instance) {
    injectApplication(instance, applicationProvider.get());
    injectAuthenticationModule(instance, authenticationModuleProvider.get());
    injectHomeModule(instance, homeModuleProvider.get());
    injectCoursesModel(instance, coursesModelProvider.get());
    injectLectureModule(instance, lectureModuleProvider.get());
    injectSettingsModule(instance, settingsModuleProvider.get());
    injectSearchModule(instance, searchModuleProvider.get());
    injectLogoutModule(instance, logoutModuleProvider.get());
  }

  /**
   * The application is the context every SSOMediator navigation method starts activities from, so
   * this field must be set before any of them run.
   */
  public static void injectApplication(SSOMediator instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAuthenticationModule(SSOMediator instance,
      AuthenticationModule authenticationModule) {
    instance.authenticationModule = authenticationModule;
  }

  public static void injectHomeModule(SSOMediator instance, HomeModule homeModule) {
    instance.homeModule = homeModule;
  }

  /**
   * The coursesModel field holds the CourseModule that openCourse builds its intent from.
   */
  public static void injectCoursesModel(SSOMediator instance, CourseModule coursesModel) {
    instance.coursesModel = coursesModel;
  }

  public static void injectLectureModule(SSOMediator instance, LectureModule lectureModule) {
    instance.lectureModule = lectureModule;
  }

  /**
   * SettingsModule serves both openSettings and showFeedbackView in SSOMediator.
   */
  public static void injectSettingsModule(SSOMediator instance, SettingsModule settingsModule) {
    instance.settingsModule = settingsModule;
  }

  public static void injectSearchModule(SSOMediator instance, SearchModule searchModule) {
    instance.searchModule = searchModule;
  }

  /**
   * LogoutModule receives the forced-logout bundle in SSOMediator.logout.
   */
  public static void injectLogoutModule(SSOMediator instance, LogoutModule logoutModule) {
    instance.logoutModule = logoutModule;
  }
}
