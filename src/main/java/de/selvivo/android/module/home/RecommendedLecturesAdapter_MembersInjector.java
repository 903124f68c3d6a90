/*
 * Fills a RecommendedLecturesAdapter's three injected fields for Dagger, each from its own
 * Provider, in the order application, mediator, image wrapper. The setters write the adapter's
 * package-private fields directly, so this class must stay in the adapter's package.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class RecommendedLecturesAdapter_MembersInjector implements MembersInjector<RecommendedLecturesAdapter> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  public RecommendedLecturesAdapter_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.imageWrapperProvider = imageWrapperProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor.
   */
  public static MembersInjector<RecommendedLecturesAdapter> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    return new RecommendedLecturesAdapter_MembersInjector(applicationProvider, moduleMediatorProvider, imageWrapperProvider);
  }

  /**
   * Each call resolves every provider again, so each new adapter receives whatever instances the
   * bindings supply at that time.
   */
  @Override
  public void injectMembers(RecommendedLecturesAdapter instance) {
    injectApplication(instance, applicationProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  public static void injectApplication(RecommendedLecturesAdapter instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  @Named("application")
  public static void injectModuleMediator(RecommendedLecturesAdapter instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  @Named("glide")
  public static void injectImageWrapper(RecommendedLecturesAdapter instance,
      ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
