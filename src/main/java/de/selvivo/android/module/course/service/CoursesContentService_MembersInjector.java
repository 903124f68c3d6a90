/*
 * Fills the moduleMediator field of a CoursesContentService from a Provider, as Dagger's
 * MembersInjector contract requires; the service's constructor triggers this through the
 * application component.
 */
package de.selvivo.android.module.course.service;

import dagger.MembersInjector;

import de.selvivo.android.ModuleMediator;

import javax.inject.Named;
import javax.inject.Provider;

public final class CoursesContentService_MembersInjector implements MembersInjector<CoursesContentService> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  public CoursesContentService_MembersInjector(Provider<ModuleMediator> moduleMediatorProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  public static MembersInjector<CoursesContentService> create(
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new CoursesContentService_MembersInjector(moduleMediatorProvider);
  }

  @Override
  public void injectMembers(CoursesContentService instance) {
    // Each call asks the provider again, so whether instances are shared depends on the provider's
    // binding.
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  @Named("application")
  public static void injectModuleMediator(CoursesContentService instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
