/*
 * Creates SubscribedUserModule instances. get() constructs one with the empty constructor and then
 * sets application and genericModule via SubscribedUserModule_MembersInjector's static setters.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribedUserModule_Factory implements Factory<SubscribedUserModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public SubscribedUserModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public SubscribedUserModule get() {
    SubscribedUserModule instance = newInstance();
    // Each get() queries both providers; buildIntent later reads genericModule for the base intent
    // and application as the context for the class name.
    SubscribedUserModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    SubscribedUserModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * create() only keeps the providers.
   */
  public static SubscribedUserModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SubscribedUserModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * No injection here: both fields stay null.
   */
  public static SubscribedUserModule newInstance() {
    return new SubscribedUserModule();
  }
}
