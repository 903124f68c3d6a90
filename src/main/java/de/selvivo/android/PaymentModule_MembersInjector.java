/*
 * Sets the two injected fields on an existing PaymentModule. injectMembers pulls one value from
 * each stored provider and passes it to the matching static setter. Those setters are plain
 * assignments to package-private fields, and PaymentModule_Factory calls them directly after
 * construction. The fields must be filled before PaymentModule.buildIntent runs, because it
 * dereferences both.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentModule_MembersInjector implements MembersInjector<PaymentModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public PaymentModule_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<PaymentModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new PaymentModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(PaymentModule instance) {
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(PaymentModule instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(PaymentModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
