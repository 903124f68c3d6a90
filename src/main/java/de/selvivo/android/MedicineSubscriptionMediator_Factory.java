/*
 * Creates a fully wired MedicineSubscriptionMediator for Dagger. The factory keeps seventeen
 * providers. Each get() call builds a bare mediator through newInstance() and then fills its
 * fields one by one through the static setters of MedicineSubscriptionMediator_MembersInjector,
 * drawing one value from each provider. Nothing is resolved when the factory is built. All
 * provider lookups happen inside get(), in the fixed order in which the setters are called.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the object graph calls get() whenever it needs a
 * MedicineSubscriptionMediator. The mediator gets its dependencies through field writes, not
 * constructor arguments.
 */
public final class MedicineSubscriptionMediator_Factory implements Factory<MedicineSubscriptionMediator> {
  /**
   * There is one provider per injected field of the mediator. The factory only holds them and
   * never caches what they return, so whether mediators share a dependency depends on how each
   * provider is scoped.
   */
  private final Provider<AuthenticationModule> authenticationModuleProvider;

  private final Provider<MissionModule> missionModuleProvider;

  private final Provider<MedicineOnbordingModule> onbordingModuleProvider;

  private final Provider<MedicalCourseLevelModule> medicalCourseModuleProvider;

  private final Provider<MedicalLectureModule> medicalLectureModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  private final Provider<SubscriptionModule> subscriptionModuleProvider;

  private final Provider<SubscribedUserModule> subscribedUserModuleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<MedicalConfirmationModule> confirmationModuleProvider;

  private final Provider<MedicalSearchModule> medicalSearchModuleProvider;

  private final Provider<UnlockContentModule> unlockContentModuleProvider;

  private final Provider<BookmatcherBookPageModule> bookPageModuleProvider;

  private final Provider<LogoutModule> logoutModuleProvider;

  private final Provider<BookmarkListModule> bookmarkListModuleProvider;

  private final Provider<FreeTrialOnDemandModule> freeTrialOnDemandModuleProvider;

  /**
   * Only stores the providers and calls get() on none of them, so no dependency is created until
   * the factory's own get() runs.
   */
  public MedicineSubscriptionMediator_Factory(
      Provider<AuthenticationModule> authenticationModuleProvider,
      Provider<MissionModule> missionModuleProvider,
      Provider<MedicineOnbordingModule> onbordingModuleProvider,
      Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
      Provider<MedicalLectureModule> medicalLectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<SubscriptionModule> subscriptionModuleProvider,
      Provider<SubscribedUserModule> subscribedUserModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<MedicalConfirmationModule> confirmationModuleProvider,
      Provider<MedicalSearchModule> medicalSearchModuleProvider,
      Provider<UnlockContentModule> unlockContentModuleProvider,
      Provider<BookmatcherBookPageModule> bookPageModuleProvider,
      Provider<LogoutModule> logoutModuleProvider,
      Provider<BookmarkListModule> bookmarkListModuleProvider,
      Provider<FreeTrialOnDemandModule> freeTrialOnDemandModuleProvider) {
    this.authenticationModuleProvider = authenticationModuleProvider;
    this.missionModuleProvider = missionModuleProvider;
    this.onbordingModuleProvider = onbordingModuleProvider;
    this.medicalCourseModuleProvider = medicalCourseModuleProvider;
    this.medicalLectureModuleProvider = medicalLectureModuleProvider;
    this.settingsModuleProvider = settingsModuleProvider;
    this.subscriptionModuleProvider = subscriptionModuleProvider;
    this.subscribedUserModuleProvider = subscribedUserModuleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.confirmationModuleProvider = confirmationModuleProvider;
    this.medicalSearchModuleProvider = medicalSearchModuleProvider;
    this.unlockContentModuleProvider = unlockContentModuleProvider;
    this.bookPageModuleProvider = bookPageModuleProvider;
    this.logoutModuleProvider = logoutModuleProvider;
    this.bookmarkListModuleProvider = bookmarkListModuleProvider;
    this.freeTrialOnDemandModuleProvider = freeTrialOnDemandModuleProvider;
  }

  @Override
  public MedicineSubscriptionMediator get() {
    // Starts from the no-argument constructor, so every injected field is still at its default
    // until the setters below run.
    MedicineSubscriptionMediator instance = newInstance();
    MedicineSubscriptionMediator_MembersInjector.injectAuthenticationModule(instance, authenticationModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectMissionModule(instance, missionModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectOnbordingModule(instance, onbordingModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectMedicalCourseModule(instance, medicalCourseModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectMedicalLectureModule(instance, medicalLectureModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectSubscriptionModule(instance, subscriptionModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectSubscribedUserModule(instance, subscribedUserModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectApplication(instance, applicationProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectConfirmationModule(instance, confirmationModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectMedicalSearchModule(instance, medicalSearchModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectUnlockContentModule(instance, unlockContentModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectBookPageModule(instance, bookPageModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectLogoutModule(instance, logoutModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectBookmarkListModule(instance, bookmarkListModuleProvider.get());
    MedicineSubscriptionMediator_MembersInjector.injectFreeTrialOnDemandModule(instance, freeTrialOnDemandModuleProvider.get());
    // Returned only after all seventeen fields have been written.
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor. The parameter types are all distinct
   * generic Provider types, so passing providers in the wrong order fails to compile instead of
   * wiring the wrong dependency.
   */
  public static MedicineSubscriptionMediator_Factory create(
      Provider<AuthenticationModule> authenticationModuleProvider,
      Provider<MissionModule> missionModuleProvider,
      Provider<MedicineOnbordingModule> onbordingModuleProvider,
      Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
      Provider<MedicalLectureModule> medicalLectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<SubscriptionModule> subscriptionModuleProvider,
      Provider<SubscribedUserModule> subscribedUserModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<MedicalConfirmationModule> confirmationModuleProvider,
      Provider<MedicalSearchModule> medicalSearchModuleProvider,
      Provider<UnlockContentModule> unlockContentModuleProvider,
      Provider<BookmatcherBookPageModule> bookPageModuleProvider,
      Provider<LogoutModule> logoutModuleProvider,
      Provider<BookmarkListModule> bookmarkListModuleProvider,
      Provider<FreeTrialOnDemandModule> freeTrialOnDemandModuleProvider) {
    return new MedicineSubscriptionMediator_Factory(authenticationModuleProvider, missionModuleProvider, onbordingModuleProvider, medicalCourseModuleProvider, medicalLectureModuleProvider, settingsModuleProvider, subscriptionModuleProvider, subscribedUserModuleProvider, appSharedPreferencesProvider, applicationProvider, confirmationModuleProvider, medicalSearchModuleProvider, unlockContentModuleProvider, bookPageModuleProvider, logoutModuleProvider, bookmarkListModuleProvider, freeTrialOnDemandModuleProvider);
  }

  /**
   * Public and static, so a mediator can be created without a factory. The result has none of its
   * dependencies set; the setters in the members injector fill them.
   */
  public static MedicineSubscriptionMediator newInstance() {
    return new MedicineSubscriptionMediator();
  }
}
