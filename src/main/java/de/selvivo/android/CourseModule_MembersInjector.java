/*
 * Injects a SelvivoApplication and a GenericModule into an existing CourseModule. The providers
 * are kept from construction and queried only when injectMembers runs, once each. The results go
 * through the static setters, which other code can also call directly with values it already
 * holds.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseModule_MembersInjector implements MembersInjector<CourseModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public CourseModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<CourseModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new CourseModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  /**
   * Fetches fresh values on every call, so injecting the same object again overwrites both fields.
   */
  @Override
  public void injectMembers(CourseModule instance) {
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(CourseModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(CourseModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
