/*
 * Fills the application and genericModule fields of an existing MedicalCourseLevelModule.
 * injectMembers draws one value from each provider and hands it to the static setters. The factory
 * for the same class reuses these setters after construction. The values are stored without
 * checks, so a null from a provider becomes the field value.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedicalCourseLevelModule_MembersInjector
    implements MembersInjector<MedicalCourseLevelModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicalCourseLevelModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<MedicalCourseLevelModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicalCourseLevelModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(MedicalCourseLevelModule instance) {
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * This assigns the field directly, which requires the field to stay accessible within the
   * package.
   */
  public static void injectApplication(
      MedicalCourseLevelModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(
      MedicalCourseLevelModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
