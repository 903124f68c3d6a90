/*
 * Sets the three injected fields of a CurriculumContentCardAdapter from providers. create and the
 * constructor store one provider per field. injectMembers asks each provider for a value and
 * writes it through the static setters, in the order mediator, image wrapper, application. The
 * setters assign the package-visible fields directly without checks and can also be called on
 * their own.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class CurriculumContentCardAdapter_MembersInjector
    implements MembersInjector<CurriculumContentCardAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  public CurriculumContentCardAdapter_MembersInjector(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<SelvivoApplication> applicationProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.imageWrapperProvider = imageWrapperProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<CurriculumContentCardAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<SelvivoApplication> applicationProvider) {
    return new CurriculumContentCardAdapter_MembersInjector(
        moduleMediatorProvider, imageWrapperProvider, applicationProvider);
  }

  @Override
  public void injectMembers(CurriculumContentCardAdapter instance) {
    // get() runs on every injection, so whether adapters share instances depends on how each
    // provider is scoped.
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  @Named("application")
  public static void injectModuleMediator(
      CurriculumContentCardAdapter instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * Same qualifier as the imageWrapper field on the adapter.
   */
  @Named("glide")
  public static void injectImageWrapper(
      CurriculumContentCardAdapter instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }

  public static void injectApplication(
      CurriculumContentCardAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }
}
