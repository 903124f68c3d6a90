/*
 * Dagger member injector that fills a RegularQuestionFragment's injected fields from six
 * providers. injectMembers first sets the three BaseAppFragment fields through that class's
 * injector, then sets this class's own application, mediator and imageWrapper fields through the
 * static helpers. Each field receives a fresh provider.get() result on every call.
 */
package de.selvivo.android.module.quiz;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class RegularQuestionFragment_MembersInjector implements MembersInjector<RegularQuestionFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> mediatorProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  public RegularQuestionFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> mediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.mediatorProvider = mediatorProvider;
    this.imageWrapperProvider = imageWrapperProvider;
  }

  /**
   * Static factory that only forwards the six providers to the constructor, in the same order.
   */
  public static MembersInjector<RegularQuestionFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> mediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    return new RegularQuestionFragment_MembersInjector(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        applicationProvider2,
        mediatorProvider,
        imageWrapperProvider);
  }

  /**
   * The base class fields are set before the subclass fields. All six fields are in place once
   * this returns, which onCreateView relies on when it calls inject(this).
   */
  @Override
  public void injectMembers(RegularQuestionFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(
        instance, preferencesProvider.get());
    // A second SelvivoApplication provider is needed because this class declares its own
    // application field besides the one BaseAppFragment receives above.
    injectApplication(instance, applicationProvider2.get());
    injectMediator(instance, mediatorProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  /**
   * Sets the subclass's own application field. This is separate from the base class field of the
   * same name set in injectMembers.
   */
  public static void injectApplication(
      RegularQuestionFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Assigns the mediator that showNextQuestion uses to unlock content after the last question.
   */
  @Named("application")
  public static void injectMediator(RegularQuestionFragment instance, ModuleMediator mediator) {
    instance.mediator = mediator;
  }

  /**
   * Assigns the image loader that initializeImageLoader uses for both the inline and full-screen
   * image views.
   */
  @Named("glide")
  public static void injectImageWrapper(
      RegularQuestionFragment instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
