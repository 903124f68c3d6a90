/*
 * Creates a FreeTrialOnDemandFragment for Dagger and fills its injected fields from seven stored
 * providers. get() first builds the bare fragment. It then sets the three fields that
 * BaseAppFragment_MembersInjector handles. Last it sets the fragment's own four fields through
 * FreeTrialOnDemandFragment_MembersInjector, so every value is in place before the fragment is
 * returned.
 */
package de.selvivo.android.module.freetrial;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class FreeTrialOnDemandFragment_Factory implements Factory<FreeTrialOnDemandFragment> {
  /**
   * Providers are stored rather than their values, so each get() asks them again; whether the same
   * object comes back is decided by each binding.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * A separate AppSharedPreferences provider, distinct from preferencesProvider and
   * prefrencesProvider; each one feeds a different field injection in get().
   */
  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> prefrencesProvider;

  /**
   * Arguments are stored in the order given, and create() passes them in that same order. Several
   * share a type, so swapping two of them would still compile but route an object to the wrong
   * field.
   */
  public FreeTrialOnDemandFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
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

  @Override
  public FreeTrialOnDemandFragment get() {
    FreeTrialOnDemandFragment instance = newInstance();
    // BaseAppFragment's fields are set first; if a provider throws here, get() fails and the new
    // fragment is never returned.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The fragment's own fields follow, each from its own provider, including two
    // AppSharedPreferences values for two differently named fields.
    FreeTrialOnDemandFragment_MembersInjector.injectPreferences(instance, preferencesProvider2.get());
    FreeTrialOnDemandFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    FreeTrialOnDemandFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    FreeTrialOnDemandFragment_MembersInjector.injectPrefrences(instance, prefrencesProvider.get());
    return instance;
  }

  public static FreeTrialOnDemandFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> prefrencesProvider) {
    return new FreeTrialOnDemandFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, preferencesProvider2, applicationProvider2, moduleMediatorProvider, prefrencesProvider);
  }

  /**
   * Returns a fragment with no fields set; a caller using it directly must inject the fields
   * itself.
   */
  public static FreeTrialOnDemandFragment newInstance() {
    return new FreeTrialOnDemandFragment();
  }
}
