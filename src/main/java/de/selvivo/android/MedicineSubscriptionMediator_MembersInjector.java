/*
 * Fills the seventeen injectable fields of an existing MedicineSubscriptionMediator.
 * injectMembers() pulls one value from each stored provider and hands it to a matching static
 * setter. MedicineSubscriptionMediator_Factory.get() calls these same setters directly, so both
 * paths write the fields the same way and in the same order. The setters are public and static, so
 * they work without an injector instance, and that is how the factory uses them.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, which covers the case where the mediator object already
 * exists and only its fields need setting.
 */
public final class MedicineSubscriptionMediator_MembersInjector implements MembersInjector<MedicineSubscriptionMediator> {
  /**
   * These are the same seventeen provider types as in the factory, in the same order. A new
   * mediator field needs several matching changes: a provider here, a constructor parameter, a
   * create() parameter, a call in injectMembers(), a setter, and the same changes in the factory.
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
   * Only stores the providers; none is queried until injectMembers() runs.
   */
  public MedicineSubscriptionMediator_MembersInjector(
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

  /**
   * Returns the interface type, so callers depend on MembersInjector rather than on this class.
   * The argument order matches the constructor, and the distinct generic types make a misordered
   * call fail to compile.
   */
  public static MembersInjector<MedicineSubscriptionMediator> create(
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
    return new MedicineSubscriptionMediator_MembersInjector(authenticationModuleProvider, missionModuleProvider, onbordingModuleProvider, medicalCourseModuleProvider, medicalLectureModuleProvider, settingsModuleProvider, subscriptionModuleProvider, subscribedUserModuleProvider, appSharedPreferencesProvider, applicationProvider, confirmationModuleProvider, medicalSearchModuleProvider, unlockContentModuleProvider, bookPageModuleProvider, logoutModuleProvider, bookmarkListModuleProvider, freeTrialOnDemandModuleProvider);
  }

  @Override
  public void injectMembers(MedicineSubscriptionMediator instance) {
    injectAuthenticationModule(instance, authenticationModuleProvider.get());
    injectMissionModule(instance, missionModuleProvider.get());
    injectOnbordingModule(instance, onbordingModuleProvider.get());
    injectMedicalCourseModule(instance, medicalCourseModuleProvider.get());
    injectMedicalLectureModule(instance, medicalLectureModuleProvider.get());
    injectSettingsModule(instance, settingsModuleProvider.get());
    injectSubscriptionModule(instance, subscriptionModuleProvider.get());
    injectSubscribedUserModule(instance, subscribedUserModuleProvider.get());
    // This is the only dependency that comes from outside package de.selvivo.android; it is the
    // utils class imported above.
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectConfirmationModule(instance, confirmationModuleProvider.get());
    injectMedicalSearchModule(instance, medicalSearchModuleProvider.get());
    injectUnlockContentModule(instance, unlockContentModuleProvider.get());
    injectBookPageModule(instance, bookPageModuleProvider.get());
    injectLogoutModule(instance, logoutModuleProvider.get());
    injectBookmarkListModule(instance, bookmarkListModuleProvider.get());
    injectFreeTrialOnDemandModule(instance, freeTrialOnDemandModuleProvider.get());
  }

  /**
   * Each static setter is a plain field write with no null check. The setters write the fields
   * directly, so the mediator's fields must stay non-private and the mediator must stay in package
   * de.selvivo.android.
   */
  public static void injectAuthenticationModule(MedicineSubscriptionMediator instance,
      AuthenticationModule authenticationModule) {
    instance.authenticationModule = authenticationModule;
  }

  public static void injectMissionModule(MedicineSubscriptionMediator instance,
      MissionModule missionModule) {
    instance.missionModule = missionModule;
  }

  public static void injectOnbordingModule(MedicineSubscriptionMediator instance,
      MedicineOnbordingModule onbordingModule) {
    instance.onbordingModule = onbordingModule;
  }

  public static void injectMedicalCourseModule(MedicineSubscriptionMediator instance,
      MedicalCourseLevelModule medicalCourseModule) {
    // The field is named medicalCourseModule but holds a MedicalCourseLevelModule, so a search by
    // type name and a search by field name lead to different spellings.
    instance.medicalCourseModule = medicalCourseModule;
  }

  public static void injectMedicalLectureModule(MedicineSubscriptionMediator instance,
      MedicalLectureModule medicalLectureModule) {
    instance.medicalLectureModule = medicalLectureModule;
  }

  public static void injectSettingsModule(MedicineSubscriptionMediator instance,
      SettingsModule settingsModule) {
    instance.settingsModule = settingsModule;
  }

  public static void injectSubscriptionModule(MedicineSubscriptionMediator instance,
      SubscriptionModule subscriptionModule) {
    instance.subscriptionModule = subscriptionModule;
  }

  public static void injectSubscribedUserModule(MedicineSubscriptionMediator instance,
      SubscribedUserModule subscribedUserModule) {
    instance.subscribedUserModule = subscribedUserModule;
  }

  public static void injectAppSharedPreferences(MedicineSubscriptionMediator instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectApplication(MedicineSubscriptionMediator instance,
      SelvivoApplication application) {
    // Stores the application object itself, typed SelvivoApplication, rather than a module.
    instance.application = application;
  }

  public static void injectConfirmationModule(MedicineSubscriptionMediator instance,
      MedicalConfirmationModule confirmationModule) {
    instance.confirmationModule = confirmationModule;
  }

  public static void injectMedicalSearchModule(MedicineSubscriptionMediator instance,
      MedicalSearchModule medicalSearchModule) {
    instance.medicalSearchModule = medicalSearchModule;
  }

  public static void injectUnlockContentModule(MedicineSubscriptionMediator instance,
      UnlockContentModule unlockContentModule) {
    instance.unlockContentModule = unlockContentModule;
  }

  public static void injectBookPageModule(MedicineSubscriptionMediator instance,
      BookmatcherBookPageModule bookPageModule) {
    // Writes a BookmatcherBookPageModule into the field named bookPageModule.
    instance.bookPageModule = bookPageModule;
  }

  public static void injectLogoutModule(MedicineSubscriptionMediator instance,
      LogoutModule logoutModule) {
    instance.logoutModule = logoutModule;
  }

  public static void injectBookmarkListModule(MedicineSubscriptionMediator instance,
      BookmarkListModule bookmarkListModule) {
    instance.bookmarkListModule = bookmarkListModule;
  }

  public static void injectFreeTrialOnDemandModule(MedicineSubscriptionMediator instance,
      FreeTrialOnDemandModule freeTrialOnDemandModule) {
    instance.freeTrialOnDemandModule = freeTrialOnDemandModule;
  }
}
