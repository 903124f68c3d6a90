/*
 * Fills the injected fields of an AssignmentsFragment that already exists. injectMembers reads
 * five providers and sets BaseAppFragment's fields first. It then sets AssignmentsFragment's own
 * application and preferences fields through the static setters below, which
 * AssignmentsFragment_Factory also calls directly after constructing a fragment.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class AssignmentsFragment_MembersInjector implements MembersInjector<AssignmentsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  /**
   * Parameter order mirrors create() and AssignmentsFragment_Factory: the base-class providers
   * come first, then those for the subclass fields.
   */
  public AssignmentsFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.preferencesProvider2 = preferencesProvider2;
  }

  /**
   * Returned as the MembersInjector interface, so callers only use injectMembers.
   */
  public static MembersInjector<AssignmentsFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2) {
    return new AssignmentsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, preferencesProvider2);
  }

  /**
   * Calling this again on the same fragment overwrites every field with a new get() result from
   * its provider.
   */
  @Override
  public void injectMembers(AssignmentsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // These two calls use this class's static setters instead of BaseAppFragment_MembersInjector,
    // because they write fields declared on AssignmentsFragment itself.
    injectApplication(instance, applicationProvider2.get());
    injectPreferences(instance, preferencesProvider2.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to this package; a null argument is
   * stored as given.
   */
  public static void injectApplication(AssignmentsFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(AssignmentsFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
