/*
 * Creates SSOMediator objects: get() calls the empty constructor, then fills each of its eight
 * injected fields through SSOMediator_MembersInjector's static setters. Each value comes from its
 * own provider. The constructor and create() only store the providers; nothing is requested from
 * them until get() runs. Every get() call yields a new mediator and asks each provider once more.
 * Whether the modules are then shared depends on what those providers return.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SSOMediator_Factory implements Factory<SSOMediator> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AuthenticationModule> authenticationModuleProvider;

  private final Provider<HomeModule> homeModuleProvider;

  private final Provider<CourseModule> coursesModelProvider;

  private final Provider<LectureModule> lectureModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  private final Provider<SearchModule> searchModuleProvider;

  private final Provider<LogoutModule> logoutModuleProvider;

  /**
   * The providers are stored, not called, so building the factory creates no modules.
   */
  public SSOMediator_Factory(Provider<SelvivoApplication> applicationProvider,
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

  /**
   * Fields are filled one by one in declaration order, and the mediator is returned only after all
   * eight are set. Its navigation methods read application and the module fields, so a half-filled
   * mediator would fail.
   */
  @Override
  public SSOMediator get() {
    SSOMediator instance = newInstance();
    SSOMediator_MembersInjector.injectApplication(instance, applicationProvider.get());
    SSOMediator_MembersInjector.injectAuthenticationModule(instance, authenticationModuleProvider.get());
    SSOMediator_MembersInjector.injectHomeModule(instance, homeModuleProvider.get());
    SSOMediator_MembersInjector.injectCoursesModel(instance, coursesModelProvider.get());
    SSOMediator_MembersInjector.injectLectureModule(instance, lectureModuleProvider.get());
    SSOMediator_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
    SSOMediator_MembersInjector.injectSearchModule(instance, searchModuleProvider.get());
    SSOMediator_MembersInjector.injectLogoutModule(instance, logoutModuleProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor; it offers a static entry point for wiring code.
   */
  public static SSOMediator_Factory create(Provider<SelvivoApplication> applicationProvider,
      Provider<AuthenticationModule> authenticationModuleProvider,
      Provider<HomeModule> homeModuleProvider, Provider<CourseModule> coursesModelProvider,
      Provider<LectureModule> lectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider, Provider<SearchModule> searchModuleProvider,
      Provider<LogoutModule> logoutModuleProvider) {
    return new SSOMediator_Factory(applicationProvider, authenticationModuleProvider, homeModuleProvider, coursesModelProvider, lectureModuleProvider, settingsModuleProvider, searchModuleProvider, logoutModuleProvider);
  }

  /**
   * Returns a mediator with every field null. Any navigation method that starts an activity needs
   * injection first.
   */
  public static SSOMediator newInstance() {
    return new SSOMediator();
  }
}
