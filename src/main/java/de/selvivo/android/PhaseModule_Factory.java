/*
 * Creates PhaseModule objects: get() calls the empty constructor, then sets application and
 * genericModule via PhaseModule_MembersInjector's static setters, one value per provider. Each
 * call returns a new object and queries the providers again. newInstance() returns an object with
 * both fields still null.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhaseModule_Factory implements Factory<PhaseModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public PhaseModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public PhaseModule get() {
    PhaseModule instance = newInstance();
    PhaseModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    PhaseModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static PhaseModule_Factory create(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new PhaseModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static PhaseModule newInstance() {
    return new PhaseModule();
  }
}
