/*
 * Fills the dependency fields of a VerifyEmailOptionsFragment from five providers. injectMembers
 * first hands the UI message handler, application and preferences to the static setters of
 * BaseAppFragment_MembersInjector. It then sets the fragment's own moduleMediator and application
 * fields through the two static setters here. Each provider is queried once per call, in this
 * order, so the fragment's own application field is written last.
 */
package de.selvivo.android.module.authentication;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class VerifyEmailOptionsFragment_MembersInjector implements MembersInjector<VerifyEmailOptionsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * A second SelvivoApplication provider, separate from applicationProvider; it feeds the
   * fragment's own application field rather than the inherited one.
   */
  private final Provider<SelvivoApplication> namedApplicationProvider;

  public VerifyEmailOptionsFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> namedApplicationProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.namedApplicationProvider = namedApplicationProvider;
  }

  /**
   * Static factory equal to the constructor; argument order must match it exactly, since two
   * parameters share the SelvivoApplication type and a swap would still compile.
   */
  public static MembersInjector<VerifyEmailOptionsFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> namedApplicationProvider) {
    return new VerifyEmailOptionsFragment_MembersInjector(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        moduleMediatorProvider,
        namedApplicationProvider);
  }

  @Override
  public void injectMembers(VerifyEmailOptionsFragment instance) {
    // Base fragment fields come first; the fragment's own fields are filled only after these
    // three.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    // Written after the inherited application setter, so if both target the same field, the value
    // from namedApplicationProvider remains.
    injectApplication(instance, namedApplicationProvider.get());
  }

  @Named("application")
  public static void injectModuleMediator(VerifyEmailOptionsFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(VerifyEmailOptionsFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
