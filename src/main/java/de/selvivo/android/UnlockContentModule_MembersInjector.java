/*
 * Writes application and genericModule into an existing UnlockContentModule. injectMembers draws
 * one value from each provider and passes it to the static setters, which
 * UnlockContentModule_Factory also uses after construction.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnlockContentModule_MembersInjector implements MembersInjector<UnlockContentModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public UnlockContentModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<UnlockContentModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new UnlockContentModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(UnlockContentModule instance) {
    // The two writes are independent; calling injectMembers again replaces both fields with the
    // providers' current values.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * Direct field assignment requires the field to stay non-private and this class to share its
   * package.
   */
  public static void injectApplication(UnlockContentModule instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(UnlockContentModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
