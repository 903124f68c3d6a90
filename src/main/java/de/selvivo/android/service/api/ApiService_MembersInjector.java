/*
 * Holds two providers. On each injectMembers call it asks each provider once for a value and
 * writes it straight into the ApiService, preferences before application.
 */
package de.selvivo.android.service.api;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

/**
 * Injects the preferences and the application into an already constructed ApiService.
 */
public final class ApiService_MembersInjector implements MembersInjector<ApiService> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * The instance must already exist; this class only assigns fields, so those fields cannot be
   * private in ApiService.
   */
  public ApiService_MembersInjector(Provider<AppSharedPreferences> preferencesProvider, Provider<SelvivoApplication> applicationProvider) {  
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<ApiService> create(Provider<AppSharedPreferences> preferencesProvider, Provider<SelvivoApplication> applicationProvider) {  
      return new ApiService_MembersInjector(preferencesProvider, applicationProvider);
  }

  @Override
  public void injectMembers(ApiService instance) {  
    injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Either static method sets one field on its own and bypasses the providers.
   */
  public static void injectPreferences(ApiService instance, AppSharedPreferences preferences) {  
    instance.preferences = preferences;
  }

  public static void injectApplication(ApiService instance, SelvivoApplication application) {  
    instance.application = application;
  }
}
