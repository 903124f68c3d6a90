/*
 * Creates an EmptyHomeFragment for Dagger by constructing it and setting four fields from stored
 * providers. Three of the fields are set through BaseAppFragment_MembersInjector, and the
 * fragment's own application field is set last.
 */
package de.selvivo.android.module.home;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class EmptyHomeFragment_Factory implements Factory<EmptyHomeFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds EmptyHomeFragment's own application field. This is separate from applicationProvider,
   * whose value goes through BaseAppFragment_MembersInjector.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public EmptyHomeFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  @Override
  public EmptyHomeFragment get() {
    EmptyHomeFragment instance = newInstance();
    // Base fields are set first; if any provider throws, get() fails and no fragment is returned.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The subclass field is set last, through EmptyHomeFragment_MembersInjector's static setter.
    EmptyHomeFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    return instance;
  }

  public static EmptyHomeFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new EmptyHomeFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2);
  }

  /**
   * Bare construction; the returned fragment has no injected fields set.
   */
  public static EmptyHomeFragment newInstance() {
    return new EmptyHomeFragment();
  }
}
