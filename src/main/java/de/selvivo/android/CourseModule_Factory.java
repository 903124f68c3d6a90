/*
 * Creates CourseModule instances with application and genericModule set. get() constructs a
 * module, then assigns both fields through CourseModule_MembersInjector's static setters, each fed
 * by its own provider call.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseModule_Factory implements Factory<CourseModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public CourseModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public CourseModule get() {
    CourseModule instance = newInstance();
    // Both fields are needed before buildIntent, which uses genericModule for the base intent and
    // application as the context for the target class.
    CourseModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    CourseModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static CourseModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new CourseModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Constructs without injection, leaving both fields null.
   */
  public static CourseModule newInstance() {
    return new CourseModule();
  }
}
