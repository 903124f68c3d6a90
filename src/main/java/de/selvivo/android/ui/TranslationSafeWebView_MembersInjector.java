/*
 * Sets the preferences field of a TranslationSafeWebView from a Dagger provider.
 */
package de.selvivo.android.ui;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class TranslationSafeWebView_MembersInjector
    implements MembersInjector<TranslationSafeWebView> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  public TranslationSafeWebView_MembersInjector(
      Provider<AppSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<TranslationSafeWebView> create(
      Provider<AppSharedPreferences> preferencesProvider) {
    return new TranslationSafeWebView_MembersInjector(preferencesProvider);
  }

  /**
   * The view reads preferences in its constructor right after requesting injection, so the field
   * must be set before that request returns; a null would throw there.
   */
  @Override
  public void injectMembers(TranslationSafeWebView instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(
      TranslationSafeWebView instance, AppSharedPreferences preferences) {
    // Assigned directly, so the field must not be private.
    instance.preferences = preferences;
  }
}
