/*
 * Fills an AuthenticationActivity's dependency fields from nine providers that are stored at
 * construction and only called inside injectMembers. The first five values are handed to the
 * static setters of RequestedOrientationActivity_MembersInjector. The last four go through this
 * class's own static setters, which assign fields on AuthenticationActivity directly. Two
 * providers each supply a ModuleMediator, a SelvivoApplication and an AppSharedPreferences. Each
 * one feeds a different setter, so the two values are equal only if the providers return the same
 * object.
 */
package de.selvivo.android.module.authentication;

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

public final class AuthenticationActivity_MembersInjector
    implements MembersInjector<AuthenticationActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<UIMessagesHandler> userInterfaceMessagesHandlerProvider;

  /**
   * Second ModuleMediator provider. Its value is passed to this class's injectModuleMediator, not
   * to the RequestedOrientationActivity_MembersInjector setter that receives
   * moduleMediatorProvider.
   */
  private final Provider<ModuleMediator> namedModuleMediatorProvider;

  /**
   * Second SelvivoApplication provider. It feeds this class's injectApplication, which runs after
   * the one that receives applicationProvider.
   */
  private final Provider<SelvivoApplication> namedApplicationProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Only keeps the providers and does not call them, so nothing is resolved and a null provider
   * goes unnoticed until injectMembers calls get() on it.
   */
  public AuthenticationActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> userInterfaceMessagesHandlerProvider,
      Provider<ModuleMediator> namedModuleMediatorProvider,
      Provider<SelvivoApplication> namedApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.userInterfaceMessagesHandlerProvider = userInterfaceMessagesHandlerProvider;
    this.namedModuleMediatorProvider = namedModuleMediatorProvider;
    this.namedApplicationProvider = namedApplicationProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  /**
   * Equivalent to the constructor. Arguments are matched by position, so swapping two providers of
   * the same type still compiles but fills the other setter's field.
   */
  public static MembersInjector<AuthenticationActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> userInterfaceMessagesHandlerProvider,
      Provider<ModuleMediator> namedModuleMediatorProvider,
      Provider<SelvivoApplication> namedApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new AuthenticationActivity_MembersInjector(applicationProvider, moduleMediatorProvider,
        preferencesProvider, sharedPreferencesProvider, applicationDownloadManagerProvider,
        userInterfaceMessagesHandlerProvider, namedModuleMediatorProvider, namedApplicationProvider,
        appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AuthenticationActivity instance) {
    // Each provider's get() is called once per injectMembers call. Whether that yields a new
    // object or a shared one depends on how the provider is scoped. The five setters that belong
    // to the other injector run before this class's four.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // These four setters belong to this class and write the activity's own fields one after
    // another. Nothing here reads them back.
    injectUserInterfaceMessagesHandler(instance, userInterfaceMessagesHandlerProvider.get());
    injectModuleMediator(instance, namedModuleMediatorProvider.get());
    injectApplication(instance, namedApplicationProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * The setters are static and public, so they can fill a single field without building an
   * injector. They assign whatever is passed, including null, with no check.
   */
  public static void injectUserInterfaceMessagesHandler(AuthenticationActivity instance,
      UIMessagesHandler userInterfaceMessagesHandler) {
    instance.userInterfaceMessagesHandler = userInterfaceMessagesHandler;
  }

  /**
   * The qualifier names which ModuleMediator binding this setter receives. It does not change the
   * assignment below.
   */
  @Named("application")
  public static void injectModuleMediator(AuthenticationActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(AuthenticationActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(AuthenticationActivity instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
