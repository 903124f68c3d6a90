/*
 * Dagger members injector that fills MedicineOnbordingFragment's injected fields from providers.
 * injectMembers first sets the three BaseAppFragment fields (UI messages handler, application,
 * preferences) through that class's injector, then the fragment's own application and mediator
 * fields. The subclass declares its own application field, so a second SelvivoApplication provider
 * feeds it separately from the base one. Each provider's get() is called once per injectMembers
 * call.
 */
package de.selvivo.android.module.onbording;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class MedicineOnbordingFragment_MembersInjector implements MembersInjector<MedicineOnbordingFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> mediatorProvider;

  public MedicineOnbordingFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2, Provider<ModuleMediator> mediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.mediatorProvider = mediatorProvider;
  }

  /**
   * Static factory through which the component obtains the injector with its five providers in
   * fixed order.
   */
  public static MembersInjector<MedicineOnbordingFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2, Provider<ModuleMediator> mediatorProvider) {
    return new MedicineOnbordingFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, mediatorProvider);
  }

  @Override
  public void injectMembers(MedicineOnbordingFragment instance) {
    // Superclass fields are injected before the subclass's own fields.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectMediator(instance, mediatorProvider.get());
  }

  /**
   * Assigns the field directly, which works because the fragment's field has package access and
   * this class shares its package.
   */
  public static void injectApplication(MedicineOnbordingFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  @Named("application")
  public static void injectMediator(MedicineOnbordingFragment instance, ModuleMediator mediator) {
    instance.mediator = mediator;
  }
}
