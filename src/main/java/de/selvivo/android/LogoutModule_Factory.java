/*
 * Creates LogoutModule objects for the dependency graph. get constructs a bare module, then fills
 * its application and genericModule fields from the two providers, in that order, through the
 * static helpers of LogoutModule_MembersInjector. create builds the factory itself, and
 * newInstance gives an uninjected module.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutModule_Factory implements Factory<LogoutModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public LogoutModule_Factory(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public LogoutModule get() {  
    LogoutModule instance = newInstance();
    // Both fields must be set before the module is returned, because buildIntent reads each of
    // them.
    LogoutModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    LogoutModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static LogoutModule_Factory create(Provider<SelvivoApplication> applicationProvider, Provider<GenericModule> genericModuleProvider) {  
    return new LogoutModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Both fields stay null here, so calling buildIntent on this object before injection fails with
   * a NullPointerException.
   */
  public static LogoutModule newInstance() {
    return new LogoutModule();
  }
}
