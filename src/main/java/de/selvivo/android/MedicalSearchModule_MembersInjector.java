/*
 * Sets the application and genericModule fields on an existing MedicalSearchModule. injectMembers
 * pulls one value from each stored provider and hands it to the static setters, and the factory
 * calls those setters itself after construction. The setters perform no checks, so a null from a
 * provider is stored as given.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedicalSearchModule_MembersInjector
    implements MembersInjector<MedicalSearchModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicalSearchModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<MedicalSearchModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicalSearchModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(MedicalSearchModule instance) {
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * The field is written directly, so it must remain accessible from this package for the class to
   * compile.
   */
  public static void injectApplication(
      MedicalSearchModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(
      MedicalSearchModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
