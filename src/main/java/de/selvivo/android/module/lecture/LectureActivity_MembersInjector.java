/*
 * Fills the injectable fields of a LectureActivity from Dagger providers. The constructor, or the
 * static create factory, stores nine providers, and injectMembers calls get() on each once and
 * hands the results to static setters. The first five values go through the setters of
 * RequestedOrientationActivity_MembersInjector. The last four go to LectureActivity's own fields
 * through this class's static inject methods, so both levels are filled in a single call. Each
 * static setter can also be called alone to set one field without building an injector.
 */
package de.selvivo.android.module.lecture;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class LectureActivity_MembersInjector implements MembersInjector<LectureActivity> {
  /**
   * Application and ModuleMediator each have two providers: this one and moduleMediatorProvider
   * feed the setters of RequestedOrientationActivity_MembersInjector, while applicationProvider2
   * and moduleMediatorProvider2 feed this class's own setters.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider2;

  public LectureActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
  }

  /**
   * Argument order must match the constructor exactly. Two pairs share a type
   * (SelvivoApplication, ModuleMediator) and one pair has related types (preferences), so a swap
   * still compiles but fills the wrong field.
   */
  public static MembersInjector<LectureActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider2) {
    return new LectureActivity_MembersInjector(
      applicationProvider, 
      moduleMediatorProvider, 
      preferencesProvider, 
      sharedPreferencesProvider, 
      applicationDownloadManagerProvider, 
      uiMessagesHandlerProvider, 
      applicationProvider2, 
      appSharedPreferencesProvider, 
      moduleMediatorProvider2);
  }

  @Override
  public void injectMembers(LectureActivity instance) {
    // Values handled by RequestedOrientationActivity_MembersInjector are set first and
    // LectureActivity's own fields after; each provider's get() is called exactly once per
    // injection.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    // The activity's application field takes its value from the second application provider,
    // separately from the value passed to injectApplication of
    // RequestedOrientationActivity_MembersInjector above.
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider2.get());
  }

  /**
   * Writes the field directly rather than through a setter, so the field must be visible from this
   * package; the other static inject methods follow the same rule.
   */
  public static void injectUiMessagesHandler(LectureActivity instance,
      UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  public static void injectApplication(LectureActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(LectureActivity instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  @Named("application")
  public static void injectModuleMediator(LectureActivity instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
