/*
 * Fills ConfirmAccountFragment's dependency fields from six stored providers. injectMembers calls
 * each provider's get() once per call. It hands the first three values to
 * BaseAppFragment_MembersInjector's static setters and then applies this class's three setters,
 * which assign the fragment's own fields. None of the setters check for null, so a provider
 * returning null leaves that field null.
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

public final class ConfirmAccountFragment_MembersInjector
    implements MembersInjector<ConfirmAccountFragment> {
  /**
   * These four providers, in constructor order, correspond to the first four setter calls in
   * injectMembers. The first three fill fields handled by BaseAppFragment_MembersInjector.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * The second SelvivoApplication and AppSharedPreferences providers feed the fields declared on
   * ConfirmAccountFragment. These are separate from the BaseAppFragment fields of the same types
   * and hold the same object only if the providers return the same instance.
   */
  private final Provider<SelvivoApplication> namedApplicationProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Stores the providers without calling them. Nothing is resolved until injectMembers, so an
   * empty or null provider only fails at the get() call.
   */
  public ConfirmAccountFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> namedApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.namedApplicationProvider = namedApplicationProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<ConfirmAccountFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> namedApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    // Providers are passed by position. Swapping the two SelvivoApplication or the two
    // AppSharedPreferences providers still compiles but fills the wrong field.
    return new ConfirmAccountFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, namedApplicationProvider, appSharedPreferencesProvider);
  }

  /**
   * The base-class setters run first and the fragment's own fields last. Each call fetches new
   * values, so injecting twice may replace earlier objects.
   */
  @Override
  public void injectMembers(ConfirmAccountFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The ModuleMediator reaches only the fragment's own field. BaseAppFragment_MembersInjector
    // receives no ModuleMediator here.
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, namedApplicationProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  @Named("application")
  public static void injectModuleMediator(ConfirmAccountFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * A direct assignment to the fragment's application field, which is used in onStart and
   * onActivityCreated.
   */
  public static void injectApplication(ConfirmAccountFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Writes the appSharedPreferences field declared on ConfirmAccountFragment, not the base-class
   * preferences field.
   */
  public static void injectAppSharedPreferences(ConfirmAccountFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
