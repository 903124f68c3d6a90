/*
 * Creates a HomeContentFragment for Dagger. get() constructs the fragment and sets the three
 * BaseAppFragment fields. It then sets the fragment's own application, module mediator,
 * preferences and embedded UserFreeTrialFragment fields, each from its own stored provider. All
 * seven values are in place before the fragment is returned.
 */
package de.selvivo.android.module.home;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class HomeContentFragment_Factory implements Factory<HomeContentFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  /**
   * Supplies the UserFreeTrialFragment to embed, one get() per HomeContentFragment built; whether
   * that is a new fragment each time is decided by its binding.
   */
  private final Provider<UserFreeTrialFragment> userFreeTrialFragmentProvider;

  /**
   * Argument order must match create(). The application and preferences providers appear twice
   * each with the same type, so a swap would compile but fill the wrong field.
   */
  public HomeContentFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<UserFreeTrialFragment> userFreeTrialFragmentProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider2 = preferencesProvider2;
    this.userFreeTrialFragmentProvider = userFreeTrialFragmentProvider;
  }

  @Override
  public HomeContentFragment get() {
    HomeContentFragment instance = newInstance();
    // Base-class fields are injected first; a provider that throws stops get() before any subclass
    // field is set.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The subclass fields follow, through HomeContentFragment_MembersInjector's static setters, in
    // the order their providers are stored.
    HomeContentFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    HomeContentFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    HomeContentFragment_MembersInjector.injectPreferences(instance, preferencesProvider2.get());
    // This provider's get() may itself construct and inject a whole UserFreeTrialFragment, so a
    // failure inside it also fails this call.
    HomeContentFragment_MembersInjector.injectUserFreeTrialFragment(instance, userFreeTrialFragmentProvider.get());
    return instance;
  }

  public static HomeContentFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<UserFreeTrialFragment> userFreeTrialFragmentProvider) {
    return new HomeContentFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, moduleMediatorProvider, preferencesProvider2, userFreeTrialFragmentProvider);
  }

  /**
   * Returns a fragment with no injected fields set.
   */
  public static HomeContentFragment newInstance() {
    return new HomeContentFragment();
  }
}
