/*
 * Creates EruditeMediator objects for dagger. Thirteen providers are stored at construction. Each
 * get() call builds a new mediator with its empty constructor and then writes every injected field
 * through the static setters of EruditeMediator_MembersInjector. Nothing is fetched from a
 * provider until get() runs, and each provider is asked once per get(), so whether modules are
 * shared between mediators depends on the providers passed in.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class EruditeMediator_Factory implements Factory<EruditeMediator> {
  /**
   * One provider per injected field of EruditeMediator. The constructor and create take them in
   * this order, with application tenth, unlike the field order in EruditeMediator.
   */
  private final Provider<AuthenticationModule> authenticationModuleProvider;

  private final Provider<MissionModule> missionModuleProvider;

  private final Provider<PhaseModule> phaseModuleProvider;

  private final Provider<OnbordingModule> onbordingModuleProvider;

  private final Provider<MedicalCourseLevelModule> medicalCourseModuleProvider;

  private final Provider<MedicalLectureModule> medicalLectureModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  private final Provider<SubscriptionModule> subscriptionModuleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Supplies the SelvivoApplication from which the mediator starts activities and reads the
   * logged-in user.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ConfirmationModule> confirmationModuleProvider;

  private final Provider<MedicalSearchModule> medicalSearchModuleProvider;

  private final Provider<LogoutModule> logoutModuleProvider;

  /**
   * Stores the providers without checking them; a null provider only fails, with
   * NullPointerException, when get() calls it.
   */
  public EruditeMediator_Factory(Provider<AuthenticationModule> authenticationModuleProvider,
      Provider<MissionModule> missionModuleProvider, Provider<PhaseModule> phaseModuleProvider,
      Provider<OnbordingModule> onbordingModuleProvider,
      Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
      Provider<MedicalLectureModule> medicalLectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<SubscriptionModule> subscriptionModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ConfirmationModule> confirmationModuleProvider,
      Provider<MedicalSearchModule> medicalSearchModuleProvider,
      Provider<LogoutModule> logoutModuleProvider) {
    this.authenticationModuleProvider = authenticationModuleProvider;
    this.missionModuleProvider = missionModuleProvider;
    this.phaseModuleProvider = phaseModuleProvider;
    this.onbordingModuleProvider = onbordingModuleProvider;
    this.medicalCourseModuleProvider = medicalCourseModuleProvider;
    this.medicalLectureModuleProvider = medicalLectureModuleProvider;
    this.settingsModuleProvider = settingsModuleProvider;
    this.subscriptionModuleProvider = subscriptionModuleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.confirmationModuleProvider = confirmationModuleProvider;
    this.medicalSearchModuleProvider = medicalSearchModuleProvider;
    this.logoutModuleProvider = logoutModuleProvider;
  }

  @Override
  public EruditeMediator get() {
    // The mediator has every field null until the thirteen setters below have run, and it is not
    // handed out before they finish.
    EruditeMediator instance = newInstance();
    EruditeMediator_MembersInjector.injectAuthenticationModule(instance, authenticationModuleProvider.get());
    EruditeMediator_MembersInjector.injectMissionModule(instance, missionModuleProvider.get());
    EruditeMediator_MembersInjector.injectPhaseModule(instance, phaseModuleProvider.get());
    EruditeMediator_MembersInjector.injectOnbordingModule(instance, onbordingModuleProvider.get());
    EruditeMediator_MembersInjector.injectMedicalCourseModule(instance, medicalCourseModuleProvider.get());
    EruditeMediator_MembersInjector.injectMedicalLectureModule(instance, medicalLectureModuleProvider.get());
    EruditeMediator_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
    EruditeMediator_MembersInjector.injectSubscriptionModule(instance, subscriptionModuleProvider.get());
    EruditeMediator_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    // The setters only assign fields, so placing application after the modules has no effect on
    // the result.
    EruditeMediator_MembersInjector.injectApplication(instance, applicationProvider.get());
    EruditeMediator_MembersInjector.injectConfirmationModule(instance, confirmationModuleProvider.get());
    EruditeMediator_MembersInjector.injectMedicalSearchModule(instance, medicalSearchModuleProvider.get());
    EruditeMediator_MembersInjector.injectLogoutModule(instance, logoutModuleProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same argument order as the constructor; it wraps the providers
   * without calling any of them.
   */
  public static EruditeMediator_Factory create(
      Provider<AuthenticationModule> authenticationModuleProvider,
      Provider<MissionModule> missionModuleProvider, Provider<PhaseModule> phaseModuleProvider,
      Provider<OnbordingModule> onbordingModuleProvider,
      Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
      Provider<MedicalLectureModule> medicalLectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<SubscriptionModule> subscriptionModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ConfirmationModule> confirmationModuleProvider,
      Provider<MedicalSearchModule> medicalSearchModuleProvider,
      Provider<LogoutModule> logoutModuleProvider) {
    return new EruditeMediator_Factory(authenticationModuleProvider, missionModuleProvider, phaseModuleProvider, onbordingModuleProvider, medicalCourseModuleProvider, medicalLectureModuleProvider, settingsModuleProvider, subscriptionModuleProvider, appSharedPreferencesProvider, applicationProvider, confirmationModuleProvider, medicalSearchModuleProvider, logoutModuleProvider);
  }

  /**
   * Returns a bare mediator with no fields set. Its fields must be injected before use, because
   * most navigation methods dereference an injected field at once.
   */
  public static EruditeMediator newInstance() {
    return new EruditeMediator();
  }
}
