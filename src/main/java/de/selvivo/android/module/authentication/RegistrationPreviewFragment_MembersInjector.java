/*
 * Fills the injectable fields of a RegistrationPreviewFragment for Dagger. injectMembers hands the
 * handler, application and preferences to the BaseAppFragment injector, then sets the fragment's
 * intent field from intentProvider. The four providers are kept from construction and read again
 * on every call.
 */
package de.selvivo.android.module.authentication;

import android.content.Intent;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class RegistrationPreviewFragment_MembersInjector implements MembersInjector<RegistrationPreviewFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Supplies the Intent the preview fragment receives. Which intent that is depends on the
   * binding, not on this class.
   */
  private final Provider<Intent> intentProvider;

  public RegistrationPreviewFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider, Provider<Intent> intentProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.intentProvider = intentProvider;
  }

  public static MembersInjector<RegistrationPreviewFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider, Provider<Intent> intentProvider) {
    return new RegistrationPreviewFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, intentProvider);
  }

  /**
   * Each call takes a fresh value from every provider, so injecting twice replaces all four
   * fields.
   */
  @Override
  public void injectMembers(RegistrationPreviewFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The fragment's own field is set last, after all the inherited members.
    injectIntent(instance, intentProvider.get());
  }

  /**
   * Public and static, so the intent can be set on its own without a full injection pass.
   */
  public static void injectIntent(RegistrationPreviewFragment instance, Intent intent) {
    instance.intent = intent;
  }
}
