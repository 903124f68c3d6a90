/*
 * Builds fully injected BookmatcherFragment instances on request. get creates a fragment through
 * newInstance and sets the three BaseAppFragment members. It then sets the fragment's own
 * application, preferences and module mediator through BookmatcherFragment_MembersInjector and
 * returns the fragment. Every get call produces a new fragment and asks each of the six providers
 * once.
 */
package de.selvivo.android.module.bookmatcher;

import dagger.internal.Factory;

import de.selvivo.android.ModuleMediator;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class BookmatcherFragment_Factory implements Factory<BookmatcherFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the fragment's own application field; applicationProvider feeds the base-class member.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Feeds the fragment's own preferences field, separate from the base-class preferences member
   * fed by preferencesProvider.
   */
  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public BookmatcherFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.preferencesProvider2 = preferencesProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  @Override
  public BookmatcherFragment get() {
    // Injection happens right after construction and before the fragment is handed out, so callers
    // never see unset fields unless a provider throws midway.
    BookmatcherFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BookmatcherFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    BookmatcherFragment_MembersInjector.injectPreferences(instance, preferencesProvider2.get());
    BookmatcherFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without calling any of them; the providers are first queried in get.
   */
  public static BookmatcherFragment_Factory create(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new BookmatcherFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, preferencesProvider2, moduleMediatorProvider);
  }

  /**
   * A plain constructor call with no injection; a fragment made this way has all injected fields
   * unset until something injects it.
   */
  public static BookmatcherFragment newInstance() {
    return new BookmatcherFragment();
  }
}
