/*
 * Sets the injectable fields of a UserFreeTrialFragment from six Provider objects. The constructor
 * and create only store the providers. Each injectMembers call then asks every provider for one
 * value and writes it: first the three fields handled by BaseAppFragment_MembersInjector, then the
 * three fields of the fragment itself. The public static inject methods each write a single field
 * and can be called on their own.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class UserFreeTrialFragment_MembersInjector implements MembersInjector<UserFreeTrialFragment> {
  /**
   * This and the next two providers feed only the base-class fields, through the
   * BaseAppFragment_MembersInjector calls in injectMembers.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Second provider of the same type as applicationProvider; it feeds the fragment's own
   * application field, so the two fields are filled by separate get calls.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Feeds the field spelled prefrences, which is separate from the base-class preferences field
   * filled from preferencesProvider.
   */
  private final Provider<AppSharedPreferences> prefrencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public UserFreeTrialFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> prefrencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.prefrencesProvider = prefrencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  public static MembersInjector<UserFreeTrialFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> prefrencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new UserFreeTrialFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, prefrencesProvider, moduleMediatorProvider);
  }

  @Override
  public void injectMembers(UserFreeTrialFragment instance) {
    // Base-class fields are written before the fragment's own, so every inherited field is already
    // set when the subclass setters run.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectPrefrences(instance, prefrencesProvider.get());
    // get is called on each provider every time injectMembers runs, so a provider that is not
    // scoped can hand each fragment a new object.
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  public static void injectApplication(UserFreeTrialFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPrefrences(UserFreeTrialFragment instance,
      AppSharedPreferences prefrences) {
    instance.prefrences = prefrences;
  }

  @Named("application")
  public static void injectModuleMediator(UserFreeTrialFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
