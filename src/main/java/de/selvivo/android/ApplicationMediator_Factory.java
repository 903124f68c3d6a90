/*
 * Builds a fully wired ApplicationMediator on each get(). It constructs one with the empty
 * constructor, then pulls each of the thirteen dependencies from its Provider and writes it
 * through ApplicationMediator_MembersInjector's static setters. The Providers are fixed when the
 * factory is made and read only inside get(), so nothing is resolved at construction time. Each
 * get() returns a new mediator; whether the modules inside are shared between mediators depends on
 * how each Provider is bound.
 */
package de.selvivo.android;

import de.selvivo.android.utils.AppSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationMediator_Factory implements Factory<ApplicationMediator> {
  /**
   * Holds one Provider field for each injected mediator field, in the mediator's declaration
   * order.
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
   * Stores the providers without calling them, so a provider that cannot yet supply its value
   * fails only later, inside get().
   */
  public ApplicationMediator_Factory(Provider<AuthenticationModule> authenticationModuleProvider, Provider<HomeModule> homeModuleProvider, Provider<OnbordingModule> onbordingModuleProvider, Provider<CourseModule> coursesModelProvider, Provider<LectureModule> lectureModuleProvider, Provider<SettingsModule> settingsModuleProvider, Provider<PaymentModule> paymentModuleProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> appSharedPreferencesProvider, Provider<ConfirmationModule> confirmationModuleProvider, Provider<SearchModule> searchModuleProvider, Provider<UnlockContentModule> unlockContentModuleProvider, Provider<LogoutModule> logoutModuleProvider) {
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

  @Override
  public ApplicationMediator get() {
    // newInstance leaves every field null, so all the setters below must run before the mediator
    // is handed out.
    ApplicationMediator instance = newInstance();
    // Each provider's get() is evaluated before its setter runs, so a provider that throws leaves
    // the half-wired instance unreturned.
    ApplicationMediator_MembersInjector.injectAuthenticationModule(instance, authenticationModuleProvider.get());
    ApplicationMediator_MembersInjector.injectHomeModule(instance, homeModuleProvider.get());
    ApplicationMediator_MembersInjector.injectOnbordingModule(instance, onbordingModuleProvider.get());
    ApplicationMediator_MembersInjector.injectCoursesModel(instance, coursesModelProvider.get());
    ApplicationMediator_MembersInjector.injectLectureModule(instance, lectureModuleProvider.get());
    ApplicationMediator_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
    ApplicationMediator_MembersInjector.injectPaymentModule(instance, paymentModuleProvider.get());
    // The application set here is what every mediator method calls startActivity on.
    ApplicationMediator_MembersInjector.injectApplication(instance, applicationProvider.get());
    ApplicationMediator_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    ApplicationMediator_MembersInjector.injectConfirmationModule(instance, confirmationModuleProvider.get());
    ApplicationMediator_MembersInjector.injectSearchModule(instance, searchModuleProvider.get());
    ApplicationMediator_MembersInjector.injectUnlockContentModule(instance, unlockContentModuleProvider.get());
    ApplicationMediator_MembersInjector.injectLogoutModule(instance, logoutModuleProvider.get());
    // By this point all thirteen fields have been written.
    return instance;
  }

  /**
   * Same as calling the constructor. Each parameter has a distinct Provider type, so passing the
   * arguments in the wrong order does not compile.
   */
  public static ApplicationMediator_Factory create(Provider<AuthenticationModule> authenticationModuleProvider, Provider<HomeModule> homeModuleProvider, Provider<OnbordingModule> onbordingModuleProvider, Provider<CourseModule> coursesModelProvider, Provider<LectureModule> lectureModuleProvider, Provider<SettingsModule> settingsModuleProvider, Provider<PaymentModule> paymentModuleProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> appSharedPreferencesProvider, Provider<ConfirmationModule> confirmationModuleProvider, Provider<SearchModule> searchModuleProvider, Provider<UnlockContentModule> unlockContentModuleProvider, Provider<LogoutModule> logoutModuleProvider) {
    return new ApplicationMediator_Factory(authenticationModuleProvider, homeModuleProvider, onbordingModuleProvider, coursesModelProvider, lectureModuleProvider, settingsModuleProvider, paymentModuleProvider, applicationProvider, appSharedPreferencesProvider, confirmationModuleProvider, searchModuleProvider, unlockContentModuleProvider, logoutModuleProvider);
  }

  /**
   * Returns a mediator with no fields set; calling showAuthentication on it, for example, throws
   * NullPointerException.
   */
  public static ApplicationMediator newInstance() {
    return new ApplicationMediator();
  }
}
