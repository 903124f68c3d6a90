/*
 * Sets the two injected fields of a MedicalConfirmationModule that is already constructed.
 * injectMembers takes one value from each stored provider and passes it to the static setters. The
 * matching factory calls those setters directly after construction. The setters assign without
 * checks, so a null from a provider is stored as is.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedicalConfirmationModule_MembersInjector
    implements MembersInjector<MedicalConfirmationModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicalConfirmationModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<MedicalConfirmationModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicalConfirmationModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(MedicalConfirmationModule instance) {
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * The setter writes the field directly, so application and genericModule must stay visible to
   * this package for injection to compile.
   */
  public static void injectApplication(
      MedicalConfirmationModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(
      MedicalConfirmationModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
