/*
 * Builds MedicalConfirmationModule instances for Dagger. get() calls the no-argument constructor,
 * then fills the application and genericModule fields through the static setters of
 * MedicalConfirmationModule_MembersInjector, so field assignment is written in one place. Each
 * get() asks both providers again, so the module returned is always new, while the values injected
 * into it depend on the providers' scopes.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicalConfirmationModule_Factory implements Factory<MedicalConfirmationModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicalConfirmationModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public MedicalConfirmationModule get() {
    MedicalConfirmationModule instance = newInstance();
    // The application field is set before genericModule. Neither setter reads the other field, so
    // this order does not change the result.
    MedicalConfirmationModule_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    MedicalConfirmationModule_MembersInjector.injectGenericModule(
        instance, genericModuleProvider.get());
    return instance;
  }

  public static MedicalConfirmationModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicalConfirmationModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static MedicalConfirmationModule newInstance() {
    return new MedicalConfirmationModule();
  }
}
