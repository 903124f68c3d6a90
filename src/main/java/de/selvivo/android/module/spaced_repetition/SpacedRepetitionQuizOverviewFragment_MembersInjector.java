/*
 * Fills the injected fields of a SpacedRepetitionQuizOverviewFragment from six providers that are
 * kept for the injector's lifetime. Each injectMembers call asks every provider for a value once
 * and assigns it. The three fields the fragment inherits are set first through
 * BaseAppFragment_MembersInjector, then the fragment's own application, mediator and preferences
 * fields through the static inject methods of this class. Those static methods also let other code
 * set a single field directly, without going through a provider.
 */
package de.selvivo.android.module.spaced_repetition;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class SpacedRepetitionQuizOverviewFragment_MembersInjector implements MembersInjector<SpacedRepetitionQuizOverviewFragment> {
  /**
   * Providers are stored rather than values, so each injectMembers call gets whatever its provider
   * returns at that moment.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Kept apart from applicationProvider: the inherited application field and the fragment's own
   * application field are filled by separate get() calls on separate providers.
   */
  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  private final Provider<ModuleMediator> mediatorProvider;

  private final Provider<AppSharedPreferences> fragmentPreferencesProvider;

  public SpacedRepetitionQuizOverviewFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<ModuleMediator> mediatorProvider,
      Provider<AppSharedPreferences> fragmentPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.fragmentApplicationProvider = fragmentApplicationProvider;
    this.mediatorProvider = mediatorProvider;
    this.fragmentPreferencesProvider = fragmentPreferencesProvider;
  }

  /**
   * Forwards its arguments to the constructor unchanged. Two pairs of parameters share a type, so
   * swapping them within a pair still compiles but sends values to the wrong fields.
   */
  public static MembersInjector<SpacedRepetitionQuizOverviewFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<ModuleMediator> mediatorProvider,
      Provider<AppSharedPreferences> fragmentPreferencesProvider) {
    return new SpacedRepetitionQuizOverviewFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, fragmentApplicationProvider, mediatorProvider, fragmentPreferencesProvider);
  }

  @Override
  public void injectMembers(SpacedRepetitionQuizOverviewFragment instance) {
    // Inherited fields are filled first. Each provider is called exactly once per injection.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, fragmentApplicationProvider.get());
    injectMediator(instance, mediatorProvider.get());
    injectPreferences(instance, fragmentPreferencesProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to this package.
   */
  public static void injectApplication(
      SpacedRepetitionQuizOverviewFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  @Named(value = "application")
  public static void injectMediator(
      SpacedRepetitionQuizOverviewFragment instance, ModuleMediator mediator) {
    instance.mediator = mediator;
  }

  /**
   * Sets the fragment's own preferences field, which is distinct from the inherited one set
   * through BaseAppFragment_MembersInjector.
   */
  public static void injectPreferences(
      SpacedRepetitionQuizOverviewFragment instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
