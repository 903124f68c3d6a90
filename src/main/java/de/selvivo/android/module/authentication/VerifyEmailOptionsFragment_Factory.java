/*
 * Builds a VerifyEmailOptionsFragment for Dagger and fills its injected fields from five
 * providers. get() first creates the bare fragment through newInstance. It then sets the three
 * fields handled by BaseAppFragment_MembersInjector, and after those the two fields the fragment
 * declares itself. Every get() call asks each provider for a value, so whether instances are
 * shared between fragments depends on how those providers are scoped.
 */
package de.selvivo.android.module.authentication;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class VerifyEmailOptionsFragment_Factory implements Factory<VerifyEmailOptionsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * This is a second SelvivoApplication provider, separate from applicationProvider. It feeds the
   * fragment's own application field, while applicationProvider feeds the one set through the
   * base-class injector.
   */
  private final Provider<SelvivoApplication> namedApplicationProvider;

  public VerifyEmailOptionsFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> namedApplicationProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.namedApplicationProvider = namedApplicationProvider;
  }

  @Override
  public VerifyEmailOptionsFragment get() {
    // The fragment is built with its no-argument constructor, and every field is set only
    // afterwards. Injected values are therefore not yet available inside the constructor.
    VerifyEmailOptionsFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The fragment's own fields are set after the base-class fields. Each of the two
    // SelvivoApplication providers goes to its own field.
    VerifyEmailOptionsFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    VerifyEmailOptionsFragment_MembersInjector.injectApplication(instance, namedApplicationProvider.get());
    return instance;
  }

  /**
   * This takes the providers in the same order as the constructor. Because two parameters share
   * the type Provider<SelvivoApplication>, swapping them still compiles but fills the wrong
   * fields.
   */
  public static VerifyEmailOptionsFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> namedApplicationProvider) {
    return new VerifyEmailOptionsFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, namedApplicationProvider);
  }

  /**
   * This returns a fragment with no fields injected; whoever calls it must inject the members
   * separately.
   */
  public static VerifyEmailOptionsFragment newInstance() {
    return new VerifyEmailOptionsFragment();
  }
}
