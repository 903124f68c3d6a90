/*
 * Writes the thirteen injected fields of an EruditeMediator that already exists. Each static
 * inject method assigns one package-visible field, and EruditeMediator_Factory calls these methods
 * directly. injectMembers instead pulls a fresh value from every stored provider and passes it to
 * the matching setter. Calling injectMembers again on the same mediator replaces all fields with
 * whatever the providers return at that time.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class EruditeMediator_MembersInjector implements MembersInjector<EruditeMediator> {
  /**
   * Providers are held rather than their values, so one injector can fill many mediators, asking
   * the providers anew for each.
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

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ConfirmationModule> confirmationModuleProvider;

  private final Provider<MedicalSearchModule> medicalSearchModuleProvider;

  private final Provider<LogoutModule> logoutModuleProvider;

  /**
   * Argument order matches EruditeMediator_Factory, so both classes can be built from the same
   * provider list.
   */
  public EruditeMediator_MembersInjector(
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

  /**
   * Returns the MembersInjector interface, so callers see only injectMembers.
   */
  public static MembersInjector<EruditeMediator> create(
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
    return new EruditeMediator_MembersInjector(authenticationModuleProvider, missionModuleProvider, phaseModuleProvider, onbordingModuleProvider, medicalCourseModuleProvider, medicalLectureModuleProvider, settingsModuleProvider, subscriptionModuleProvider, appSharedPreferencesProvider, applicationProvider, confirmationModuleProvider, medicalSearchModuleProvider, logoutModuleProvider);
  }

  /**
   * Fields are set in the order listed. If a provider throws, the fields before it are already set
   * and those after it keep their old values.
   */
  @Override
  public void injectMembers(EruditeMediator instance) {
    injectAuthenticationModule(instance, authenticationModuleProvider.get());
    injectMissionModule(instance, missionModuleProvider.get());
    injectPhaseModule(instance, phaseModuleProvider.get());
    injectOnbordingModule(instance, onbordingModuleProvider.get());
    injectMedicalCourseModule(instance, medicalCourseModuleProvider.get());
    injectMedicalLectureModule(instance, medicalLectureModuleProvider.get());
    injectSettingsModule(instance, settingsModuleProvider.get());
    injectSubscriptionModule(instance, subscriptionModuleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectConfirmationModule(instance, confirmationModuleProvider.get());
    injectMedicalSearchModule(instance, medicalSearchModuleProvider.get());
    injectLogoutModule(instance, logoutModuleProvider.get());
  }

  /**
   * Each static setter assigns without checks. Passing null stores null, and the mediator method
   * that uses that module then throws NullPointerException, for example showAuthentication for
   * this one.
   */
  public static void injectAuthenticationModule(EruditeMediator instance,
      AuthenticationModule authenticationModule) {
    instance.authenticationModule = authenticationModule;
  }

  /**
   * Read by onUserMedicineTopicEvent to open the mission screen once the topic event arrives.
   */
  public static void injectMissionModule(EruditeMediator instance,
      MissionModule missionModule) {
    instance.missionModule = missionModule;
  }

  public static void injectPhaseModule(EruditeMediator instance, PhaseModule phaseModule) {
    instance.phaseModule = phaseModule;
  }

  /**
   * Used by showOnbording, which passes its bundle to the module.
   */
  public static void injectOnbordingModule(EruditeMediator instance,
      OnbordingModule onbordingModule) {
    instance.onbordingModule = onbordingModule;
  }

  /**
   * The field is named medicalCourseModule but holds a MedicalCourseLevelModule; openCourse builds
   * its Intent from it.
   */
  public static void injectMedicalCourseModule(EruditeMediator instance,
      MedicalCourseLevelModule medicalCourseModule) {
    instance.medicalCourseModule = medicalCourseModule;
  }

  /**
   * Used by openLecture.
   */
  public static void injectMedicalLectureModule(EruditeMediator instance,
      MedicalLectureModule medicalLectureModule) {
    instance.medicalLectureModule = medicalLectureModule;
  }

  /**
   * One settings module serves both openSettings and showFeedbackView, which differ only in the
   * bundle value.
   */
  public static void injectSettingsModule(EruditeMediator instance,
      SettingsModule settingsModule) {
    instance.settingsModule = settingsModule;
  }

  /**
   * Used by openPaymentWall.
   */
  public static void injectSubscriptionModule(EruditeMediator instance,
      SubscriptionModule subscriptionModule) {
    instance.subscriptionModule = subscriptionModule;
  }

  public static void injectAppSharedPreferences(EruditeMediator instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * The application is the context for the mediator's startActivity calls and the source of the
   * logged-in user in showConfirmationScreen.
   */
  public static void injectApplication(EruditeMediator instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Used only after SwitchCurriculumService completes, in showConfirmationScreen.
   */
  public static void injectConfirmationModule(EruditeMediator instance,
      ConfirmationModule confirmationModule) {
    instance.confirmationModule = confirmationModule;
  }

  /**
   * Used by openSearch.
   */
  public static void injectMedicalSearchModule(EruditeMediator instance,
      MedicalSearchModule medicalSearchModule) {
    instance.medicalSearchModule = medicalSearchModule;
  }

  /**
   * Used by logout, which passes the forced-logout flag in a bundle.
   */
  public static void injectLogoutModule(EruditeMediator instance, LogoutModule logoutModule) {
    instance.logoutModule = logoutModule;
  }
}
