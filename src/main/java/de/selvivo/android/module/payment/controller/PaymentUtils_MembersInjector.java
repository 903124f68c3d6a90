/*
 * Dagger member injector for PaymentUtils. It keeps one provider per injected field, and
 * injectMembers takes a value from each and assigns it directly to the package-visible field. The
 * static inject methods each set one field without needing an injector instance.
 */
package de.selvivo.android.module.payment.controller;

import dagger.MembersInjector;

import de.selvivo.android.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class PaymentUtils_MembersInjector implements MembersInjector<PaymentUtils> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public PaymentUtils_MembersInjector(Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PaymentUtils> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new PaymentUtils_MembersInjector(moduleMediatorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PaymentUtils instance) {
    // Each get() asks its provider again, so whether instances are shared depends on the bindings'
    // scope in the component.
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @Named("application")
  public static void injectModuleMediator(PaymentUtils instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectPreferences(PaymentUtils instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
