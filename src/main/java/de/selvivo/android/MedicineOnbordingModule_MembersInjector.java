/*
 * Fills the application and genericModule fields of a MedicineOnbordingModule that is already
 * constructed. injectMembers draws one value from each provider and passes it to the static
 * setters, which the factory also calls after construction. The values are assigned without
 * checks, so a null from a provider becomes the field value.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedicineOnbordingModule_MembersInjector
    implements MembersInjector<MedicineOnbordingModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicineOnbordingModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<MedicineOnbordingModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicineOnbordingModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(MedicineOnbordingModule instance) {
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * The field is assigned directly, which requires it to stay visible within the package.
   */
  public static void injectApplication(
      MedicineOnbordingModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(
      MedicineOnbordingModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
