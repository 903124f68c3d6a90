/*
 * Builds MedicalLectureModule instances for Dagger. get() constructs the module with its
 * no-argument constructor and then sets application and genericModule through the static setters
 * of MedicalLectureModule_MembersInjector. Every get() queries both providers, so a new module is
 * returned each time with the providers' current values.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicalLectureModule_Factory implements Factory<MedicalLectureModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicalLectureModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public MedicalLectureModule get() {
    MedicalLectureModule instance = newInstance();
    // Both setters must run before return, since buildIntent dereferences genericModule and passes
    // application as the package context.
    MedicalLectureModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    MedicalLectureModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static MedicalLectureModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicalLectureModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static MedicalLectureModule newInstance() {
    return new MedicalLectureModule();
  }
}
