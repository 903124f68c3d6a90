/*
 * Sets the two named fields of a SchedulesAdapter from their providers. The adapter's constructor
 * triggers this through the application's component, writing the module mediator first and the
 * image loader second.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class SchedulesAdapter_MembersInjector implements MembersInjector<SchedulesAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  public SchedulesAdapter_MembersInjector(Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<SchedulesAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    return new SchedulesAdapter_MembersInjector(moduleMediatorProvider, imageWrapperProvider);
  }

  /**
   * A repeated call overwrites both fields with new get() results.
   */
  @Override
  public void injectMembers(SchedulesAdapter instance) {
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  @Named("application")
  public static void injectModuleMediator(SchedulesAdapter instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  @Named("glide")
  public static void injectImageWrapper(SchedulesAdapter instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
