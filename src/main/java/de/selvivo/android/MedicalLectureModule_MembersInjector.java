/*
 * Assigns the application and genericModule fields of a MedicalLectureModule that is already
 * constructed. injectMembers takes a value from each provider and passes it to the static setters,
 * which the factory also calls right after construction. Nothing is validated, so a null from a
 * provider is stored unchanged.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedicalLectureModule_MembersInjector
    implements MembersInjector<MedicalLectureModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicalLectureModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<MedicalLectureModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicalLectureModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(MedicalLectureModule instance) {
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * Direct field assignment means the target field cannot be made private without breaking this
   * class.
   */
  public static void injectApplication(
      MedicalLectureModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(
      MedicalLectureModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
