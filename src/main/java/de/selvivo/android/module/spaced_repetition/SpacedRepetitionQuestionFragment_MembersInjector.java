/*
 * Fills the injected fields of a SpacedRepetitionQuestionFragment that already exists, including
 * the fields it inherits. injectMembers() first sets the three base-class fields through
 * BaseAppFragment_MembersInjector, then sets the fragment's own four fields through the static
 * setters here, taking one value from each of the seven stored providers. The application and
 * preferences types appear twice because the base class and the subclass keep separate fields,
 * each fed by its own provider.
 */
package de.selvivo.android.module.spaced_repetition;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class SpacedRepetitionQuestionFragment_MembersInjector implements MembersInjector<SpacedRepetitionQuestionFragment> {
  /**
   * The providers follow the order of the constructor and create() parameters: the three base ones
   * first, then the four for this class. Swapping two providers of the same type would still
   * compile but would fill the wrong field.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> baseApplicationProvider;

  private final Provider<AppSharedPreferences> basePreferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> mediatorProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public SpacedRepetitionQuestionFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> baseApplicationProvider,
      Provider<AppSharedPreferences> basePreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> mediatorProvider, Provider<ImageWrapper> imageWrapperProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.baseApplicationProvider = baseApplicationProvider;
    this.basePreferencesProvider = basePreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.mediatorProvider = mediatorProvider;
    this.imageWrapperProvider = imageWrapperProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SpacedRepetitionQuestionFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> baseApplicationProvider,
      Provider<AppSharedPreferences> basePreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> mediatorProvider, Provider<ImageWrapper> imageWrapperProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new SpacedRepetitionQuestionFragment_MembersInjector(uiMessagesHandlerProvider, baseApplicationProvider, basePreferencesProvider, applicationProvider, mediatorProvider, imageWrapperProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SpacedRepetitionQuestionFragment instance) {
    // Base fields are set first, so inherited state exists before this class's own fields are set.
    // Each provider is asked once per call, and whether the two application providers, or the two
    // preference providers, return the same object depends on their scoping.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, baseApplicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, basePreferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectMediator(instance, mediatorProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectApplication(SpacedRepetitionQuestionFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier marks which ModuleMediator binding this setter expects; the assignment takes
   * whatever value it is given.
   */
  @Named("application")
  public static void injectMediator(SpacedRepetitionQuestionFragment instance,
      ModuleMediator mediator) {
    instance.mediator = mediator;
  }

  /**
   * Marks the ImageWrapper binding qualified as glide as the one for this field; the setter itself
   * assigns whatever it receives.
   */
  @Named("glide")
  public static void injectImageWrapper(SpacedRepetitionQuestionFragment instance,
      ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }

  public static void injectPreferences(SpacedRepetitionQuestionFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
