/*
 * Creates SubscriptionModule instances. get() builds one through newInstance() and then fills
 * application and genericModule via SubscriptionModule_MembersInjector's static setters.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionModule_Factory implements Factory<SubscriptionModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public SubscriptionModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public SubscriptionModule get() {
    SubscriptionModule instance = newInstance();
    // The providers are asked on every get(), so each module gets whatever they return at that
    // moment; buildIntent needs both fields set.
    SubscriptionModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    SubscriptionModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; no module exists until get().
   */
  public static SubscriptionModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SubscriptionModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Skips injection, so the fields are null.
   */
  public static SubscriptionModule newInstance() {
    return new SubscriptionModule();
  }
}
