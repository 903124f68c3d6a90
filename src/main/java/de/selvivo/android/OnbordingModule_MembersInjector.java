/*
 * Fills the two injected fields of an already built OnbordingModule. injectMembers takes one value
 * from each stored provider and hands it to the matching static setter. The factory calls those
 * same setters directly after construction. The setters write package-private fields, so they rely
 * on sharing OnbordingModule's package. The fields must be set before buildIntent runs, since it
 * reads both.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnbordingModule_MembersInjector implements MembersInjector<OnbordingModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public OnbordingModule_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<OnbordingModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new OnbordingModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(OnbordingModule instance) {
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(OnbordingModule instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(OnbordingModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
