/*
 * Fills the two injected fields of an AuthenticationModule that already exists. injectMembers
 * pulls one value from each stored provider and hands it to the matching static setter, which
 * writes the package-visible field directly.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets application and genericModule on an existing AuthenticationModule. The factory calls
 * the static setters below and does not use this class.
 */
public final class AuthenticationModule_MembersInjector implements MembersInjector<AuthenticationModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public AuthenticationModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<AuthenticationModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new AuthenticationModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  /**
   * Each call asks the providers again, so calling it a second time replaces both fields with
   * whatever the providers return then.
   */
  @Override
  public void injectMembers(AuthenticationModule instance) {
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * Assigns without any check, replacing an earlier value; passing null stores null.
   */
  public static void injectApplication(AuthenticationModule instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(AuthenticationModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
