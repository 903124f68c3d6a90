/*
 * Fills a NoBookPageSearchResultsFragment from six providers that are kept for the injector's
 * lifetime. injectMembers first sets the three BaseAppFragment members through
 * BaseAppFragment_MembersInjector. It then sets the fragment's own preferences, application and
 * moduleMediator fields, asking each provider once per call in constructor parameter order. Each
 * of the three static inject methods writes one field and can also be used on its own.
 */
package de.selvivo.android.module.bookmatcher;

import dagger.MembersInjector;

import de.selvivo.android.ModuleMediator;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class NoBookPageSearchResultsFragment_MembersInjector implements MembersInjector<NoBookPageSearchResultsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the fragment's own preferences field, which onScanClick reads; preferencesProvider feeds
   * the base-class member.
   */
  private final Provider<AppSharedPreferences> preferencesProvider2;

  /**
   * Feeds the fragment's own application field, distinct from the base-class one fed by
   * applicationProvider.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public NoBookPageSearchResultsFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.preferencesProvider2 = preferencesProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  /**
   * Same as the constructor. Two pairs of parameters share a type, so swapped arguments would
   * compile but fill the wrong fields.
   */
  public static MembersInjector<NoBookPageSearchResultsFragment> create(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new NoBookPageSearchResultsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, preferencesProvider2, applicationProvider2, moduleMediatorProvider);
  }

  @Override
  public void injectMembers(NoBookPageSearchResultsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Fragment fields come after the base-class ones; each provider is called here, not at
    // construction.
    injectPreferences(instance, preferencesProvider2.get());
    injectApplication(instance, applicationProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  public static void injectPreferences(NoBookPageSearchResultsFragment instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplication(NoBookPageSearchResultsFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier mirrors the field's; the assignment itself does not check which ModuleMediator
   * binding the argument came from.
   */
  @Named("application")
  public static void injectModuleMediator(NoBookPageSearchResultsFragment instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
