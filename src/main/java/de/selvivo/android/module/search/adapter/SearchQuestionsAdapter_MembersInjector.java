/*
 * Sets the two injected fields of SearchQuestionsAdapter from Dagger providers. create wraps the
 * providers in an injector. injectMembers then asks each provider once per call and writes the
 * module mediator first and the application second. The static helpers it uses assign the
 * adapter's package-visible fields directly, and the adapter's constructor can also call them on
 * their own.
 */
package de.selvivo.android.module.search.adapter;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;

import javax.inject.Named;
import javax.inject.Provider;

public final class SearchQuestionsAdapter_MembersInjector implements MembersInjector<SearchQuestionsAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  public SearchQuestionsAdapter_MembersInjector(Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<SearchQuestionsAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider) {
    return new SearchQuestionsAdapter_MembersInjector(moduleMediatorProvider, applicationProvider);
  }

  @Override
  public void injectMembers(SearchQuestionsAdapter instance) {
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  @Named("application")
  public static void injectModuleMediator(SearchQuestionsAdapter instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(SearchQuestionsAdapter instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
