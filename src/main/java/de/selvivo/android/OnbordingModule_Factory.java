/*
 * Creates OnbordingModule objects: get() calls the empty constructor, then fills the application
 * and genericModule fields through the members injector's static setters, one value from each
 * provider. Each get() yields a new object and asks both providers again. create() only wraps the
 * providers, and newInstance() returns an object whose two fields are still null.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnbordingModule_Factory implements Factory<OnbordingModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public OnbordingModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public OnbordingModule get() {
    OnbordingModule instance = newInstance();
    OnbordingModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    OnbordingModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static OnbordingModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new OnbordingModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static OnbordingModule newInstance() {
    return new OnbordingModule();
  }
}
