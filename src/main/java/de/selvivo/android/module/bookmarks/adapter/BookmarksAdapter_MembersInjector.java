/*
 * Fills the three @Inject fields of BookmarksAdapter from Dagger providers. create builds an
 * injector from the three providers. injectMembers takes one value from each provider and hands it
 * to the matching static setter. Those setters write straight into the adapter's package-private
 * fields, so this class has to stay in the adapter's package.
 */
package de.selvivo.android.module.bookmarks.adapter;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class BookmarksAdapter_MembersInjector implements MembersInjector<BookmarksAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public BookmarksAdapter_MembersInjector(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider = applicationProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  /**
   * Static factory equivalent to the constructor; the argument order (mediator, application,
   * preferences) must match it.
   */
  public static MembersInjector<BookmarksAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new BookmarksAdapter_MembersInjector(
        moduleMediatorProvider, applicationProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(BookmarksAdapter instance) {
    // The three assignments are independent of each other, so their order does not matter; if a
    // provider throws, the later fields stay unset.
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  @Named("application")
  public static void injectModuleMediator(
      BookmarksAdapter instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(
      BookmarksAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(
      BookmarksAdapter instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
