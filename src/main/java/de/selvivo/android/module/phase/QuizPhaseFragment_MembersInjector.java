/*
 * Fills the injectable fields of a QuizPhaseFragment from seven providers, one per field. The
 * first three feed fields set through BaseAppFragment_MembersInjector, and the last four feed
 * fields declared in QuizPhaseFragment itself. The constructor and create take the providers in
 * the same positional order. injectMembers calls get() once on each provider per run, so the
 * providers' own scoping decides whether instances are shared between fragments.
 */
package de.selvivo.android.module.phase;

import android.os.Bundle;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class QuizPhaseFragment_MembersInjector implements MembersInjector<QuizPhaseFragment> {
  /**
   * These first three providers are used only for the fields set through
   * BaseAppFragment_MembersInjector.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * A second application provider, used for QuizPhaseFragment's own application field;
   * applicationProvider, of the same type, is used only for the value passed to the base injector.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<Bundle> bundleProvider;

  /**
   * Used for QuizPhaseFragment.appSharedPreferences, while preferencesProvider is used for the
   * value passed to the base injector's injectPreferences.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Argument order matters: SelvivoApplication and AppSharedPreferences each appear twice, and
   * swapping two of them silently swaps which field receives which provider.
   */
  public QuizPhaseFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider2 = applicationProvider2;
    this.bundleProvider = bundleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  /**
   * Only forwards to the constructor, so the same argument order rule holds here.
   */
  public static MembersInjector<QuizPhaseFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new QuizPhaseFragment_MembersInjector(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        moduleMediatorProvider,
        applicationProvider2,
        bundleProvider,
        appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(QuizPhaseFragment instance) {
    // Base-class values are set first, then this class's own. Each assignment writes a separate
    // field, so the order does not change the values, but each get() call may build a new object.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectBundle(instance, bundleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * These setters write the fields of QuizPhaseFragment directly, so those fields must stay
   * non-private and this class must stay in the same package. The qualifier mirrors the one on the
   * moduleMediator field.
   */
  @Named("application")
  public static void injectModuleMediator(
      QuizPhaseFragment instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(
      QuizPhaseFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectBundle(QuizPhaseFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }

  public static void injectAppSharedPreferences(
      QuizPhaseFragment instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
