/*
 * Fills the injectable fields of a QuestionFragment under Dagger's MembersInjector contract,
 * querying each of five providers once per injectMembers call and writing each value into a field.
 * The first three values go to fields declared on BaseAppFragment through that class's static
 * helpers. The last two go to QuestionFragment's own fields through the static methods below. As a
 * result, superclass fields are always set before subclass ones.
 */
package de.selvivo.android.module.lecture.quiz;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class QuestionFragment_MembersInjector implements MembersInjector<QuestionFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * This is a second provider of the same type as applicationProvider. It feeds QuestionFragment's
   * own application field rather than the superclass one, and whether both yield one instance
   * depends on the component's binding.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ImageWrapper> imageWrapperProvider;

  public QuestionFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ImageWrapper> imageWrapperProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<QuestionFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ImageWrapper> imageWrapperProvider) {
    return new QuestionFragment_MembersInjector(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        applicationProvider2,
        imageWrapperProvider);
  }

  @Override
  public void injectMembers(QuestionFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // get() is called anew on every injection, so a fragment injected twice receives whatever the
    // providers return at that moment.
    injectApplication(instance, applicationProvider2.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  public static void injectApplication(QuestionFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The helper assigns the field directly, so imageWrapper must stay visible to this package; the
   * qualifier marks that the wrapper bound under the name glide is the one expected.
   */
  @Named("glide")
  public static void injectImageWrapper(QuestionFragment instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
