/*
 * Builds a SubscribedUserFragment for Dagger. get creates a fresh instance through newInstance and
 * then assigns its dependencies from five providers. The three base-class values go through the
 * BaseAppFragment injector, and the fragment's own two go through
 * SubscribedUserFragment_MembersInjector's static setters, in the same order that members injector
 * uses.
 */
package de.selvivo.android.module.payment;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class SubscribedUserFragment_Factory implements Factory<SubscribedUserFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Both this provider and preferencesProvider supply AppSharedPreferences: the former feeds the
   * base-class field and this one the fragment's own appSharedPreferences field.
   * applicationProvider2 pairs with applicationProvider in the same way.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  public SubscribedUserFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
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
  public SubscribedUserFragment get() {
    // This method constructs a new fragment on every call.
    SubscribedUserFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Subclass fields are set only after all base-class fields.
    SubscribedUserFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    SubscribedUserFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    return instance;
  }

  public static SubscribedUserFragment_Factory create(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new SubscribedUserFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, appSharedPreferencesProvider, applicationProvider2);
  }

  /**
   * Creates the fragment without any dependencies; get fills them in afterwards.
   */
  public static SubscribedUserFragment newInstance() {
    return new SubscribedUserFragment();
  }
}
