/*
 * Fills a SubscribeNowQbankFragment's injected fields from six providers. injectMembers first sets
 * the three fields declared in BaseAppFragment through that class's injector, then sets the
 * fragment's own application, appSharedPreferences and mediator fields. Each provider is asked for
 * its value at injection time, so the subclass's preferences may or may not be the same object as
 * the base's, depending on the bindings. The static inject methods assign one field each.
 */
package de.selvivo.android.module.qbank;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class SubscribeNowQbankFragment_MembersInjector implements MembersInjector<SubscribeNowQbankFragment> {
  /**
   * The first three providers feed the base fragment's fields; applicationProvider2,
   * appSharedPreferencesProvider and mediatorProvider feed this class's own fields.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<ModuleMediator> mediatorProvider;

  public SubscribeNowQbankFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ModuleMediator> mediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.mediatorProvider = mediatorProvider;
  }

  /**
   * Static factory equal to the constructor; the arguments must be given in the same order.
   */
  public static MembersInjector<SubscribeNowQbankFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ModuleMediator> mediatorProvider) {
    return new SubscribeNowQbankFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, appSharedPreferencesProvider, mediatorProvider);
  }

  @Override
  public void injectMembers(SubscribeNowQbankFragment instance) {
    // Base fields are set first, then the subclass's, one get() each.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectApplication(SubscribeNowQbankFragment instance,
      SelvivoApplication application) {
    // Works because the fragment's injected fields are package-private and this class is in the
    // same package.
    instance.application = application;
  }

  public static void injectAppSharedPreferences(SubscribeNowQbankFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * Carries the same qualifier as the fragment's mediator field, so the ModuleMediator bound under
   * that name is used.
   */
  @Named("application")
  public static void injectMediator(SubscribeNowQbankFragment instance, ModuleMediator mediator) {
    instance.mediator = mediator;
  }
}
