/*
 * Dagger member injector for PaymentVerificationService with a single provider. injectMembers
 * fetches a fresh value from it on every call and hands it to injectPreferences.
 */
package de.selvivo.android.module.payment.service;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class PaymentVerificationService_MembersInjector implements MembersInjector<PaymentVerificationService> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  public PaymentVerificationService_MembersInjector(
      Provider<AppSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PaymentVerificationService> create(
      Provider<AppSharedPreferences> preferencesProvider) {
    return new PaymentVerificationService_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(PaymentVerificationService instance) {
    // Nothing is cached here, so injecting the same service twice repeats the provider lookup.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(PaymentVerificationService instance,
      AppSharedPreferences preferences) {
    // Direct assignment requires the preferences field to be visible within this package.
    instance.preferences = preferences;
  }
}
