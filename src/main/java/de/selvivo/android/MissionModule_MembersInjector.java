/*
 * Sets the two injected fields of a MissionModule that was created elsewhere. injectMembers()
 * draws values from the providers, and MissionModule_Factory also calls the static setters.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MissionModule_MembersInjector implements MembersInjector<MissionModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MissionModule_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<MissionModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MissionModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(MissionModule instance) {
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(MissionModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(MissionModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
