/*
 * Builds SpacedRepetitionQuizOverviewFragment instances for dependency injection. The create
 * method stores six providers, and get constructs a fragment through newInstance and fills its
 * fields from them. Injection runs in two stages: first the three fields declared on
 * BaseAppFragment through its members injector, then the fragment's own application, mediator and
 * preferences fields. Application and preferences are provided twice because both the base class
 * and the fragment declare fields of those types, and each is filled from its own provider.
 */
package de.selvivo.android.module.spaced_repetition;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class SpacedRepetitionQuizOverviewFragment_Factory implements Factory<SpacedRepetitionQuizOverviewFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * The second providers of the same types feed the fragment's own fields and the first ones feed
   * the base-class fields; because the types are equal, swapping them would still compile.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> mediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  public SpacedRepetitionQuizOverviewFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> mediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.mediatorProvider = mediatorProvider;
    this.preferencesProvider2 = preferencesProvider2;
  }

  @Override
  public SpacedRepetitionQuizOverviewFragment get() {
    // Base-class fields are set before subclass fields, and every get call asks each provider
    // again, so whether instances are shared depends on the providers.
    SpacedRepetitionQuizOverviewFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    SpacedRepetitionQuizOverviewFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    SpacedRepetitionQuizOverviewFragment_MembersInjector.injectMediator(instance, mediatorProvider.get());
    SpacedRepetitionQuizOverviewFragment_MembersInjector.injectPreferences(instance, preferencesProvider2.get());
    return instance;
  }

  public static SpacedRepetitionQuizOverviewFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> mediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider2) {
    return new SpacedRepetitionQuizOverviewFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, mediatorProvider, preferencesProvider2);
  }

  /**
   * A plain constructor call with no injection; callers that need injected fields must use get.
   */
  public static SpacedRepetitionQuizOverviewFragment newInstance() {
    return new SpacedRepetitionQuizOverviewFragment();
  }
}
