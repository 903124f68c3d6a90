/*
 * Dagger members injector for AssignmentsAdapter. On each injectMembers call it takes one
 * ModuleMediator from its provider and writes it into the adapter's moduleMediator field through
 * the static helper.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.ModuleMediator;

import javax.inject.Named;
import javax.inject.Provider;

public final class AssignmentsAdapter_MembersInjector implements MembersInjector<AssignmentsAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  public AssignmentsAdapter_MembersInjector(Provider<ModuleMediator> moduleMediatorProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  public static MembersInjector<AssignmentsAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new AssignmentsAdapter_MembersInjector(moduleMediatorProvider);
  }

  @Override
  public void injectMembers(AssignmentsAdapter instance) {
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  /**
   * This helper is static, so other code can set the field without building an injector. The
   * direct assignment needs the field to be at least package-visible.
   */
  @Named("application")
  public static void injectModuleMediator(AssignmentsAdapter instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
