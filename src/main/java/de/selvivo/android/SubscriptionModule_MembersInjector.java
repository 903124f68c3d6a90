/*
 * Sets the application and genericModule fields of an existing SubscriptionModule. injectMembers
 * takes one value from each provider and hands it to the static setters, which
 * SubscriptionModule_Factory also calls after construction.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionModule_MembersInjector implements MembersInjector<SubscriptionModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public SubscriptionModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<SubscriptionModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SubscriptionModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(SubscriptionModule instance) {
    // Application is set first, then genericModule. The setters don't depend on each other, and a
    // repeated call overwrites both fields.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * Assigns the package-private field directly, so this class must stay in de.selvivo.android.
   */
  public static void injectApplication(SubscriptionModule instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(SubscriptionModule instance,
      GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
