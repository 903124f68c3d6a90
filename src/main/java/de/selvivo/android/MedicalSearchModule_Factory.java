/*
 * Builds MedicalSearchModule instances for Dagger. get() constructs the module and then sets
 * application and genericModule through the static setters of MedicalSearchModule_MembersInjector.
 * Both providers are asked on every call, so each get() yields a new module holding the providers'
 * current values.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicalSearchModule_Factory implements Factory<MedicalSearchModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicalSearchModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public MedicalSearchModule get() {
    MedicalSearchModule instance = newInstance();
    // Both fields must be set before return, because buildIntent uses genericModule and
    // application without null checks.
    MedicalSearchModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    MedicalSearchModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static MedicalSearchModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicalSearchModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static MedicalSearchModule newInstance() {
    return new MedicalSearchModule();
  }
}
