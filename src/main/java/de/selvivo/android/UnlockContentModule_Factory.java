/*
 * Creates UnlockContentModule instances. get() constructs one with the empty constructor, then
 * fills application and genericModule through UnlockContentModule_MembersInjector's static
 * setters.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnlockContentModule_Factory implements Factory<UnlockContentModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public UnlockContentModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public UnlockContentModule get() {
    UnlockContentModule instance = newInstance();
    // Both providers are consulted on each get(). buildIntent reads genericModule for the base
    // intent and application for the package, so both fields must be set.
    UnlockContentModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    UnlockContentModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * create() keeps the providers and builds nothing.
   */
  public static UnlockContentModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new UnlockContentModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Returns an uninjected module with null fields.
   */
  public static UnlockContentModule newInstance() {
    return new UnlockContentModule();
  }
}
