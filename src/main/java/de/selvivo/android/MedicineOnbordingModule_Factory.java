/*
 * Builds MedicineOnbordingModule instances for Dagger. get() runs the no-argument constructor and
 * then assigns application and genericModule through the static setters of
 * MedicineOnbordingModule_MembersInjector. Both providers are called on each get(), so every call
 * returns a new module with the providers' current values.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicineOnbordingModule_Factory implements Factory<MedicineOnbordingModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicineOnbordingModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public MedicineOnbordingModule get() {
    MedicineOnbordingModule instance = newInstance();
    // The fields must be filled before return, since buildIntent reads genericModule and
    // application immediately.
    MedicineOnbordingModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    MedicineOnbordingModule_MembersInjector.injectGenericModule(
        instance, genericModuleProvider.get());
    return instance;
  }

  public static MedicineOnbordingModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicineOnbordingModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static MedicineOnbordingModule newInstance() {
    return new MedicineOnbordingModule();
  }
}
