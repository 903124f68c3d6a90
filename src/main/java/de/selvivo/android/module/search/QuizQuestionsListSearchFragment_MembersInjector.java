/*
 * Fills the injected fields of a QuizQuestionsListSearchFragment from six providers. injectMembers
 * first sets the three fields declared in BaseAppFragment through BaseAppFragment_MembersInjector,
 * then the fragment's own moduleMediator, application and bundle fields. It calls get() on each
 * provider once per injection. The static inject methods assign the fields directly, which works
 * because those fields are package-private and in the same package.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuizQuestionsListSearchFragment_MembersInjector implements MembersInjector<QuizQuestionsListSearchFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  // Kept apart from applicationProvider because the two fill different fields. applicationProvider
  // feeds the application field declared in BaseAppFragment, and this provider feeds the
  // application field declared in the fragment itself.
  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  private final Provider<Bundle> bundleProvider;

  public QuizQuestionsListSearchFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<Bundle> bundleProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.fragmentApplicationProvider = fragmentApplicationProvider;
    this.bundleProvider = bundleProvider;
  }

  // Passes the arguments to the constructor in the same order. Because two parameters share the
  // SelvivoApplication type, swapping them would still compile but would fill the wrong fields.
  public static MembersInjector<QuizQuestionsListSearchFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<Bundle> bundleProvider) {
    return new QuizQuestionsListSearchFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, fragmentApplicationProvider, bundleProvider);
  }

  @Override
  public void injectMembers(QuizQuestionsListSearchFragment instance) {
    // Inherited fields are set before the subclass fields, following Dagger's superclass-first
    // injection order.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, fragmentApplicationProvider.get());
    injectBundle(instance, bundleProvider.get());
  }

  // This qualifier matches the @Named("application") on the fragment's field, so the mediator
  // bound under that name is the one assigned.
  @Named("application")
  public static void injectModuleMediator(QuizQuestionsListSearchFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(QuizQuestionsListSearchFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  // Whatever Bundle the provider returns is stored in the injected bundle field; this field is
  // separate from the fragment's arguments.
  public static void injectBundle(QuizQuestionsListSearchFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }
}
