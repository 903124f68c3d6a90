/*
 * Fills a QbankWebViewFragment's injected fields from six providers. injectMembers first sets the
 * three fields declared in BaseAppFragment through that class's injector, then sets the fragment's
 * own application, preferences and module mediator fields. Each provider's get() is called at
 * injection time, so whether an instance is new or shared depends on that provider's binding. The
 * static inject methods assign one field each and can also be used on their own.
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

public final class QbankWebViewFragment_MembersInjector implements MembersInjector<QbankWebViewFragment> {
  /**
   * The first three providers feed the base fragment's fields. The providers suffixed 2, plus
   * moduleMediatorProvider, feed this class's own fields of the same names, so the base and
   * subclass copies are filled separately.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public QbankWebViewFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.preferencesProvider2 = preferencesProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  /**
   * Static factory equal to the constructor; the arguments must be given in the same order.
   */
  public static MembersInjector<QbankWebViewFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new QbankWebViewFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, preferencesProvider2, moduleMediatorProvider);
  }

  @Override
  public void injectMembers(QbankWebViewFragment instance) {
    // Base fields are set before the subclass fields, one provider call each.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectPreferences(instance, preferencesProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  public static void injectApplication(QbankWebViewFragment instance,
      SelvivoApplication application) {
    // Works because the fragment's injected fields are package-private and this class is in the
    // same package.
    instance.application = application;
  }

  public static void injectPreferences(QbankWebViewFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Carries the same qualifier as the fragment's field, so the ModuleMediator bound under that
   * name is used.
   */
  @Named("application")
  public static void injectModuleMediator(QbankWebViewFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
