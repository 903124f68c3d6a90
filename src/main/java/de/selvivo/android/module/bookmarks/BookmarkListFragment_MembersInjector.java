/*
 * Fills every injected field of a BookmarkListFragment with Dagger, using one provider per field.
 * The first three providers serve the fields set through BaseAppFragment_MembersInjector. The rest
 * serve the fragment's own fields through the static inject methods below. injectMembers calls
 * get() on every provider each time it runs, setting the base-class fields first and then the
 * fragment's fields in declaration order.
 */
package de.selvivo.android.module.bookmarks;

import android.os.Bundle;

import dagger.MembersInjector;

import de.selvivo.android.ModuleMediator;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.List;

import javax.inject.Named;
import javax.inject.Provider;

public final class BookmarkListFragment_MembersInjector implements MembersInjector<BookmarkListFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * This is a second UIMessagesHandler provider because the fragment declares its own
   * uiMessagesHandler field. That field is set apart from the one the base-class injector sets.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * This second SelvivoApplication provider serves the fragment's own application field, while
   * applicationProvider serves the base-class one.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<List<String>> titlesProvider;

  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<PagerUtils> pagerUtilsProvider;

  private final Provider<Bundle> bundleProvider;

  /**
   * This serves the fragment's appSharedPreferences field, which is separate from the preferences
   * field the base-class injector fills through preferencesProvider.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Three pairs of parameters share a type: UIMessagesHandler, SelvivoApplication and
   * AppSharedPreferences. A swap within any pair compiles but sets the wrong field, so callers
   * must keep exactly this order.
   */
  public BookmarkListFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<PagerUtils> pagerUtilsProvider,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.uiMessagesHandlerProvider2 = uiMessagesHandlerProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider2 = applicationProvider2;
    this.titlesProvider = titlesProvider;
    this.tabImagesProvider = tabImagesProvider;
    this.pagerUtilsProvider = pagerUtilsProvider;
    this.bundleProvider = bundleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<BookmarkListFragment> create(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<PagerUtils> pagerUtilsProvider,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new BookmarkListFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, uiMessagesHandlerProvider2, moduleMediatorProvider, applicationProvider2, titlesProvider, tabImagesProvider, pagerUtilsProvider, bundleProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(BookmarkListFragment instance) {
    // The base-class fields are set first. The fragment's fields follow, so a field the fragment
    // redeclares receives its own value from its own provider.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // This sets the fragment's own uiMessagesHandler, which the fragment's error handler uses. The
    // base-class setter above does not touch this field.
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectTitles(instance, titlesProvider.get());
    injectTabImages(instance, tabImagesProvider.get());
    injectPagerUtils(instance, pagerUtilsProvider.get());
    // This Bundle comes from the dependency graph and is unrelated to the fragment's
    // getArguments().
    injectBundle(instance, bundleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * Each static setter writes one package-visible field of the instance directly, so these fields
   * must not become private.
   */
  public static void injectUiMessagesHandler(BookmarkListFragment instance, UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  @Named("application")
  public static void injectModuleMediator(BookmarkListFragment instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(BookmarkListFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The list is stored by reference, exactly as the provider supplies it.
   */
  public static void injectTitles(BookmarkListFragment instance, List<String> titles) {
    instance.titles = titles;
  }

  public static void injectTabImages(BookmarkListFragment instance, List<Integer> tabImages) {
    instance.tabImages = tabImages;
  }

  /**
   * Like the other setters, this does nothing but assign the field. Nothing is checked and no null
   * test is made.
   */
  public static void injectPagerUtils(BookmarkListFragment instance, PagerUtils pagerUtils) {
    instance.pagerUtils = pagerUtils;
  }

  public static void injectBundle(BookmarkListFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }

  /**
   * This stores the fragment's own preferences field, separate from the base-class preferences
   * field set in injectMembers.
   */
  public static void injectAppSharedPreferences(BookmarkListFragment instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
