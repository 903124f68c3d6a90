/*
 * Dagger members injector for FreeTrialOnDemandFragment. It holds seven providers, and on
 * injectMembers it takes one value from each and writes it into a field of the fragment. The first
 * three values go through the static helpers of BaseAppFragment_MembersInjector, which fill the
 * inherited fields. The last four go through this class's own static helpers. The create factory
 * and the constructor take the providers in the same fixed order that injectMembers uses them.
 */
package de.selvivo.android.module.freetrial;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class FreeTrialOnDemandFragment_MembersInjector implements MembersInjector<FreeTrialOnDemandFragment> {
  /**
   * The injector keeps providers, not values, so each injectMembers call asks them again. Whether
   * a fresh or a shared object comes back depends on how each provider is scoped.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * This second AppSharedPreferences provider feeds this class's injectPreferences, while
   * preferencesProvider feeds the BaseAppFragment helper. The two may or may not yield the same
   * instance.
   */
  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> prefrencesProvider;

  public FreeTrialOnDemandFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> prefrencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.preferencesProvider2 = preferencesProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.prefrencesProvider = prefrencesProvider;
  }

  public static MembersInjector<FreeTrialOnDemandFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> prefrencesProvider) {
    return new FreeTrialOnDemandFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, preferencesProvider2, applicationProvider2, moduleMediatorProvider, prefrencesProvider);
  }

  @Override
  public void injectMembers(FreeTrialOnDemandFragment instance) {
    // The writes run in a fixed order: the three BaseAppFragment_MembersInjector helpers first,
    // then the four helpers below. Each provider's get() is called exactly once per call.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectPreferences(instance, preferencesProvider2.get());
    injectApplication(instance, applicationProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectPrefrences(instance, prefrencesProvider.get());
  }

  /**
   * This helper is static, so other code can set the field without building this injector, the
   * same way injectMembers reuses the BaseAppFragment helpers. The direct assignment needs the
   * field to be at least package-visible.
   */
  public static void injectPreferences(FreeTrialOnDemandFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplication(FreeTrialOnDemandFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  @Named("application")
  public static void injectModuleMediator(FreeTrialOnDemandFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * Sets prefrences, a field separate from preferences, from its own provider.
   */
  public static void injectPrefrences(FreeTrialOnDemandFragment instance,
      AppSharedPreferences prefrences) {
    instance.prefrences = prefrences;
  }
}
