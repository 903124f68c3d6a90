/*
 * Dagger MembersInjector for LogoutActivity. It holds one provider per injected field; on
 * injectMembers it takes a value from each and assigns it through a static helper. LogoutActivity
 * extends AppCompatActivity directly, so, unlike the ConfirmAccountActivity injector, there are no
 * superclass fields to fill.
 */
package de.selvivo.android.module.authentication;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class LogoutActivity_MembersInjector implements MembersInjector<LogoutActivity> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public LogoutActivity_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<LogoutActivity> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new LogoutActivity_MembersInjector(uiMessagesHandlerProvider, moduleMediatorProvider, applicationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(LogoutActivity instance) {
    // The order of the four assignments does not matter, since each writes a separate field.
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectUiMessagesHandler(LogoutActivity instance,
      UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  /**
   * The Named qualifier matches the one on the activity's field and marks which ModuleMediator
   * binding this helper expects.
   */
  @Named("application")
  public static void injectModuleMediator(LogoutActivity instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * The static helpers assign package-private fields directly, so those fields must stay
   * non-private.
   */
  public static void injectApplication(LogoutActivity instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(LogoutActivity instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
