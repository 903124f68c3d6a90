/*
 * Writes application and genericModule into an existing SearchModule. injectMembers takes one
 * value from each provider and passes it to the static setters, which SearchModule_Factory calls
 * itself after construction.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchModule_MembersInjector implements MembersInjector<SearchModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public SearchModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<SearchModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SearchModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(SearchModule instance) {
    // Repeated calls overwrite both fields with whatever the providers return at that moment.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * Direct field assignment needs the field to stay non-private and this class to stay in its
   * package.
   */
  public static void injectApplication(SearchModule instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(SearchModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
