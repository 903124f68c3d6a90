/*
 * Fills a BookmatcherFragment's injected fields from providers. It first sets the three fields
 * declared in BaseAppFragment through that class's injector, then the fragment's own application,
 * preferences and module mediator. Each provider's get() is called once per injectMembers call, so
 * the fragment receives whatever instances the providers yield at that moment. The static inject
 * methods write the fields directly and can set a single dependency on their own.
 */
package de.selvivo.android.module.bookmatcher;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class BookmatcherFragment_MembersInjector implements MembersInjector<BookmatcherFragment> {
  /**
   * Used only for the base class's message handler field.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<AppSharedPreferences> preferencesProvider;
  /**
   * The second application and preferences providers feed the fragment's own fields, separate from
   * the base class fields of the same names.
   */
  private final Provider<SelvivoApplication> applicationProvider2;
  private final Provider<AppSharedPreferences> preferencesProvider2;
  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Argument order must match the order used by create and by injectMembers.
   */
  public BookmatcherFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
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

  /**
   * Static factory taking the same six providers in the same order.
   */
  public static MembersInjector<BookmatcherFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new BookmatcherFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, preferencesProvider2, moduleMediatorProvider);
  }

  @Override
  public void injectMembers(BookmatcherFragment instance) {
    // Base class fields are set before the subclass's own fields, superclass first.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Own fields of BookmatcherFragment, set after the base class fields.
    injectApplication(instance, applicationProvider2.get());
    injectPreferences(instance, preferencesProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  public static void injectApplication(BookmatcherFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(BookmatcherFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * The qualifier matches the one on the field, selecting the "application" ModuleMediator
   * binding.
   */
  @Named("application")
  public static void injectModuleMediator(BookmatcherFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
