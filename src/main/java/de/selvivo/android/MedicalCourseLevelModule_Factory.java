/*
 * Builds MedicalCourseLevelModule instances for Dagger. get() runs the no-argument constructor and
 * then assigns application and genericModule through the static setters of
 * MedicalCourseLevelModule_MembersInjector. Both providers are queried on every get(), so each
 * call returns a new module whose dependencies are whatever the providers hand out.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicalCourseLevelModule_Factory implements Factory<MedicalCourseLevelModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicalCourseLevelModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public MedicalCourseLevelModule get() {
    MedicalCourseLevelModule instance = newInstance();
    // The fields must be filled before the instance is returned, because buildIntent reads
    // genericModule and application straight away.
    MedicalCourseLevelModule_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    MedicalCourseLevelModule_MembersInjector.injectGenericModule(
        instance, genericModuleProvider.get());
    return instance;
  }

  public static MedicalCourseLevelModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicalCourseLevelModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static MedicalCourseLevelModule newInstance() {
    return new MedicalCourseLevelModule();
  }
}
