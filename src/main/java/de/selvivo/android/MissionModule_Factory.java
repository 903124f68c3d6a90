/*
 * Dagger factory for MissionModule. Each get() builds a new module with the no-argument
 * constructor. It then sets the application and the generic module through the static setters of
 * MissionModule_MembersInjector, and queries the two providers only at that point.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissionModule_Factory implements Factory<MissionModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MissionModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public MissionModule get() {
    MissionModule instance = newInstance();
    MissionModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    MissionModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static MissionModule_Factory create(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MissionModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static MissionModule newInstance() {
    return new MissionModule();
  }
}
