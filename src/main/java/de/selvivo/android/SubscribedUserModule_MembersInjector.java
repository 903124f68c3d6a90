/*
 * Writes application and genericModule into an already constructed SubscribedUserModule.
 * injectMembers draws one value from each provider and passes it on to the static setters, which
 * SubscribedUserModule_Factory also uses right after construction.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribedUserModule_MembersInjector implements MembersInjector<SubscribedUserModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public SubscribedUserModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<SubscribedUserModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SubscribedUserModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(SubscribedUserModule instance) {
    // Both writes are independent, so their order doesn't matter; a second call replaces both
    // fields.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * Direct assignment relies on the field being non-private and on this class sharing the package.
   */
  public static void injectApplication(SubscribedUserModule instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(SubscribedUserModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
