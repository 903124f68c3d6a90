/*
 * Creates LectureModule objects for the dependency graph. get constructs a bare module, then fills
 * its application and genericModule fields from the two providers, in that order, through the
 * static helpers of LectureModule_MembersInjector. create builds the factory itself, and
 * newInstance gives an uninjected module.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LectureModule_Factory implements Factory<LectureModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public LectureModule_Factory(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public LectureModule get() {  
    LectureModule instance = newInstance();
    // Both fields must be set before the module is returned, because buildIntent reads each of
    // them.
    LectureModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    LectureModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static LectureModule_Factory create(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    return new LectureModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Both fields stay null here, so calling buildIntent on this object before injection fails with
   * a NullPointerException.
   */
  public static LectureModule newInstance() {
    return new LectureModule();
  }
}
