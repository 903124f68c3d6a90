/*
 * Creates a UserFreeTrialFragment for Dagger. get() constructs it and sets the three
 * BaseAppFragment fields. It then sets the fragment's own application, preferences and module
 * mediator fields through UserFreeTrialFragment_MembersInjector's static setters, so all six are
 * set before onCreateView or onResume can read them.
 */
package de.selvivo.android.module.home;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class UserFreeTrialFragment_Factory implements Factory<UserFreeTrialFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Feeds the subclass's prefrences field, which onResume reads. This is separate from
   * preferencesProvider, whose value goes through BaseAppFragment_MembersInjector.
   */
  private final Provider<AppSharedPreferences> prefrencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Parameter order must match create(). Two providers share the application type and two share
   * the preferences type, so a swap would compile but fill the wrong field.
   */
  public UserFreeTrialFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> prefrencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.prefrencesProvider = prefrencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  @Override
  public UserFreeTrialFragment get() {
    UserFreeTrialFragment instance = newInstance();
    // Base-class fields are set first; a provider that throws ends get() with no fragment
    // returned.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    UserFreeTrialFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    UserFreeTrialFragment_MembersInjector.injectPrefrences(instance, prefrencesProvider.get());
    // The module mediator is set last and is needed by the button's click listener.
    UserFreeTrialFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    return instance;
  }

  public static UserFreeTrialFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> prefrencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new UserFreeTrialFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, prefrencesProvider, moduleMediatorProvider);
  }

  /**
   * Returns a fragment with no fields set; without injection, onResume would fail on the null
   * application field.
   */
  public static UserFreeTrialFragment newInstance() {
    return new UserFreeTrialFragment();
  }
}
