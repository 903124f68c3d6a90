/*
 * Fills the injected fields of a NoScanResultsFragment from five Dagger providers. The constructor
 * and create only store the providers, and each injectMembers call asks every provider for a fresh
 * value. The first three providers feed the fields that BaseAppFragment declares, through
 * BaseAppFragment_MembersInjector; the last two feed the fragment's own application and mediator
 * fields.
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

public final class NoScanResultsFragment_MembersInjector implements MembersInjector<NoScanResultsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * A second SelvivoApplication provider, for the fragment's own application field, kept apart
   * from applicationProvider, which feeds the field declared in BaseAppFragment.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> mediatorProvider;

  public NoScanResultsFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> mediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<NoScanResultsFragment> create(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> mediatorProvider) {
    return new NoScanResultsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, mediatorProvider);
  }

  @Override
  public void injectMembers(NoScanResultsFragment instance) {
    // The three base-class fields are set first and the fragment's own two after them, so both
    // application fields end up filled, each from its own provider.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectMediator(instance, mediatorProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's application and mediator fields must not be
   * private.
   */
  public static void injectApplication(NoScanResultsFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier selects the ModuleMediator binding named "application" for the mediator field.
   */
  @Named("application")
  public static void injectMediator(NoScanResultsFragment instance, ModuleMediator mediator) {
    instance.mediator = mediator;
  }
}
