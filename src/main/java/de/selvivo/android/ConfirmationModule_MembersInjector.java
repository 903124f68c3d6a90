/*
 * Injects application and genericModule into an existing ConfirmationModule. injectMembers fetches
 * one value from each provider and delegates to the static setters, which
 * ConfirmationModule_Factory also uses after constructing a module.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmationModule_MembersInjector implements MembersInjector<ConfirmationModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public ConfirmationModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<ConfirmationModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new ConfirmationModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(ConfirmationModule instance) {
    // Application goes first, then genericModule; neither setter reads the other field, so
    // swapping them changes nothing.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * Assigns straight to the package-private field, so this class has to stay in the same package
   * as ConfirmationModule.
   */
  public static void injectApplication(ConfirmationModule instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(ConfirmationModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
