/*
 * Fills a PaymentFragment's injected fields from five providers held since construction; create
 * and the constructor only store them. injectMembers reads one value from each provider and writes
 * it into the fragment. The three fields declared on the base fragment (messages handler,
 * application, preferences) go in first through the base injector, then the fragment's own
 * application and module mediator fields. The two static inject methods assign fields directly, so
 * those fields must be visible from this package.
 */
package de.selvivo.android.module.discover;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Each provider is asked for a value on every injectMembers call, so whether two fragments share
 * an object depends on the binding's scope, not on this class.
 */
public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Separate from applicationProvider: this one feeds the application field declared on
   * PaymentFragment itself, while the first feeds the field of the base fragment.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public PaymentFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  public static MembersInjector<PaymentFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new PaymentFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, moduleMediatorProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // Base class fields are set before the subclass fields, matching construction order from
    // superclass to subclass.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Both application fields end up set, each from its own provider call.
    injectApplication(instance, applicationProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  public static void injectApplication(PaymentFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier ties this injection to the ModuleMediator binding named "application".
   */
  @Named("application")
  public static void injectModuleMediator(PaymentFragment instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
