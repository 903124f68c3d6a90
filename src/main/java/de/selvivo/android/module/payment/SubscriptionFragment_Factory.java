/*
 * Builds a SubscriptionFragment for Dagger. get constructs a new instance and then sets its five
 * dependencies in order: the three BaseAppFragment fields through that class's injector, then the
 * fragment's own appSharedPreferences and application fields through
 * SubscriptionFragment_MembersInjector's static setters. Providers of the same type stay separate
 * because the base class and the fragment each declare a field of that type.
 */
package de.selvivo.android.module.payment;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class SubscriptionFragment_Factory implements Factory<SubscriptionFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  public SubscriptionFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  @Override
  public SubscriptionFragment get() {
    SubscriptionFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // appSharedPreferences must be set before onCreateView, which reads the plan prices from it.
    SubscriptionFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    // The application field is later used for view tracking and to read the logged-in user's id
    // when a purchase is verified.
    SubscriptionFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    return instance;
  }

  public static SubscriptionFragment_Factory create(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    // Returns the concrete factory type, with the providers in constructor order.
    return new SubscriptionFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, appSharedPreferencesProvider, applicationProvider2);
  }

  public static SubscriptionFragment newInstance() {
    return new SubscriptionFragment();
  }
}
