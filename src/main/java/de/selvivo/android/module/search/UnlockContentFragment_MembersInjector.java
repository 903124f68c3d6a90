/*
 * Fills the injected fields of an UnlockContentFragment from four providers. injectMembers first
 * sets the three BaseAppFragment fields through BaseAppFragment_MembersInjector and then the
 * fragment's own moduleMediator. It calls get() on each provider once per call.
 */
package de.selvivo.android.module.search;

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
public final class UnlockContentFragment_MembersInjector implements MembersInjector<UnlockContentFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  // Supplies the mediator bound under the name "application", which is the binding the fragment's
  // qualified field expects.
  private final Provider<ModuleMediator> moduleMediatorProvider;

  public UnlockContentFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  // Passes the providers to the constructor in the same order. Both take them base-class first,
  // the same order injectMembers uses them in.
  public static MembersInjector<UnlockContentFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new UnlockContentFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider);
  }

  @Override
  public void injectMembers(UnlockContentFragment instance) {
    // Inherited fields are set before the fragment's own field, the same superclass-first order
    // used for QuizQuestionsListSearchFragment.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  // Assigns the package-private field directly, so the field must stay non-private for this class,
  // in the same package, to compile.
  @Named("application")
  public static void injectModuleMediator(UnlockContentFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
