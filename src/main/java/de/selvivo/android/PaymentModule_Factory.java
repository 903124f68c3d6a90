/*
 * Creates PaymentModule objects: get() runs the empty constructor and then sets application and
 * genericModule through PaymentModule_MembersInjector's static setters, taking one value from each
 * provider. Every get() call builds a fresh object and queries both providers again. newInstance()
 * skips injection, leaving both fields null until set.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentModule_Factory implements Factory<PaymentModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public PaymentModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public PaymentModule get() {
    PaymentModule instance = newInstance();
    PaymentModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    PaymentModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static PaymentModule_Factory create(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new PaymentModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static PaymentModule newInstance() {
    return new PaymentModule();
  }
}
