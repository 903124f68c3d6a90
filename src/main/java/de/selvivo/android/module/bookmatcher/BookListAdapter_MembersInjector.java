/*
 * Fills BookListAdapter's three @Inject fields (preferences, application and the
 * "application"-named ModuleMediator) from Dagger providers. injectMembers takes one value per
 * provider on each call and passes it to a static setter that writes the package-private field
 * directly. create is a factory that takes the same arguments in the same order as the
 * constructor.
 */
package de.selvivo.android.module.bookmatcher;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class BookListAdapter_MembersInjector implements MembersInjector<BookListAdapter> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public BookListAdapter_MembersInjector(
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  public static MembersInjector<BookListAdapter> create(
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new BookListAdapter_MembersInjector(
        preferencesProvider, applicationProvider, moduleMediatorProvider);
  }

  @Override
  public void injectMembers(BookListAdapter instance) {
    // Whether get returns a new or a shared instance depends on the provider's binding scope; this
    // class keeps no instances of its own.
    injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  public static void injectPreferences(
      BookListAdapter instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplication(
      BookListAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier ties this setter to the ModuleMediator bound under "application", the same
   * binding the adapter's field requests.
   */
  @Named("application")
  public static void injectModuleMediator(
      BookListAdapter instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
