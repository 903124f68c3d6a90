/*
 * Supplies AuthenticationModule instances to dagger. It holds two providers and asks each of them
 * once per get() call, so whether instances are shared depends on the providers passed in.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AuthenticationModule with its empty constructor, then sets its fields through
 * the members injector's static setters.
 */
public final class AuthenticationModule_Factory implements Factory<AuthenticationModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public AuthenticationModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public AuthenticationModule get() {
    // Until both setters below run, application and genericModule are null, and buildIntent would
    // throw NullPointerException on genericModule.
    AuthenticationModule instance = newInstance();
    AuthenticationModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    AuthenticationModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; nothing is fetched from them until get() runs.
   */
  public static AuthenticationModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new AuthenticationModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static AuthenticationModule newInstance() {
    return new AuthenticationModule();
  }
}
