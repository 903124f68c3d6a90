/*
 * Fills the package-private application and genericModule fields of an existing
 * BookmarkListModule. injectMembers reads both providers and hands the values to the static
 * helpers, which BookmarkListModule_Factory also calls directly after construction.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkListModule_MembersInjector implements MembersInjector<BookmarkListModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public BookmarkListModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<BookmarkListModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new BookmarkListModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(BookmarkListModule instance) {
    // Application is set before genericModule; neither write reads the other, so the order has no
    // effect on the result.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * Writes the field directly, which works only because the field isn't private and this class
   * shares its package.
   */
  public static void injectApplication(BookmarkListModule instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(BookmarkListModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
