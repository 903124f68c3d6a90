/*
 * Creates SearchModule instances. get() calls the empty constructor, then fills application and
 * genericModule via SearchModule_MembersInjector's static setters.
 */
package de.selvivo.android;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchModule_Factory implements Factory<SearchModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public SearchModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public SearchModule get() {
    SearchModule instance = newInstance();
    // Injection happens on every get() and asks each provider again; buildIntent depends on both
    // fields being set.
    SearchModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    SearchModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * create() only stores the providers; nothing is built until get().
   */
  public static SearchModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SearchModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Returns an uninjected module whose fields are null.
   */
  public static SearchModule newInstance() {
    return new SearchModule();
  }
}
