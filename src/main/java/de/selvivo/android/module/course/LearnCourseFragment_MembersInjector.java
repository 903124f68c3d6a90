/*
 * Fills a LearnCourseFragment's injected fields from seven providers. create and the constructor
 * only store the providers, and each injectMembers call takes one value from every provider. The
 * three base fragment fields are set first through BaseAppFragment_MembersInjector. After them
 * come the fragment's own module mediator, image wrapper, offline content manager and application
 * fields. Each static inject method writes one field directly and can be called on its own.
 */
package de.selvivo.android.module.course;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class LearnCourseFragment_MembersInjector implements MembersInjector<LearnCourseFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  private final Provider<OfflineContentManager> offlineHelperProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  public LearnCourseFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider, Provider<ImageWrapper> imageWrapperProvider,
      Provider<OfflineContentManager> offlineHelperProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.imageWrapperProvider = imageWrapperProvider;
    this.offlineHelperProvider = offlineHelperProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<LearnCourseFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider, Provider<ImageWrapper> imageWrapperProvider,
      Provider<OfflineContentManager> offlineHelperProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new LearnCourseFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, imageWrapperProvider, offlineHelperProvider, applicationProvider2);
  }

  @Override
  public void injectMembers(LearnCourseFragment instance) {
    // Base fields go first, in line with the class hierarchy. A base field and a subclass field of
    // the same type are still filled from separate providers.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
    injectOfflineHelper(instance, offlineHelperProvider.get());
    // The fragment's own application field is set last, from a provider that is separate from the
    // one used for the base class field.
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * The qualifier records which ModuleMediator binding this field asks for. A direct call to this
   * method ignores it and assigns the argument as given.
   */
  @Named("application")
  public static void injectModuleMediator(LearnCourseFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * Marks the image wrapper as the one bound under the "glide" name. The assignment below does no
   * check of its own.
   */
  @Named("glide")
  public static void injectImageWrapper(LearnCourseFragment instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }

  /**
   * Writes the reference as given, null included, overwriting any earlier value.
   */
  public static void injectOfflineHelper(LearnCourseFragment instance,
      OfflineContentManager offlineHelper) {
    instance.offlineHelper = offlineHelper;
  }

  public static void injectApplication(LearnCourseFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
