/*
 * Dagger members injector that fills SelvivoRetryPolicy's moduleMediator field. The policy's
 * constructor requests this through the application component. create wraps a provider, and
 * injectMembers feeds the provider's current value to the static setter.
 */
package de.selvivo.android.service.api;

import dagger.MembersInjector;

import de.selvivo.android.ModuleMediator;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets the field-injected moduleMediator on an existing SelvivoRetryPolicy. Each injection pulls
 * a value from the provider.
 */
public final class SelvivoRetryPolicy_MembersInjector implements MembersInjector<SelvivoRetryPolicy> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  public SelvivoRetryPolicy_MembersInjector(Provider<ModuleMediator> moduleMediatorProvider) {  
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  public static MembersInjector<SelvivoRetryPolicy> create(Provider<ModuleMediator> moduleMediatorProvider) {  
      return new SelvivoRetryPolicy_MembersInjector(moduleMediatorProvider);
  }

  @Override
  public void injectMembers(SelvivoRetryPolicy instance) {  
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  /**
   * The static setter writes the package-private field directly, so it only compiles while this
   * class and SelvivoRetryPolicy share a package. It also lets callers inject a ready value
   * without a provider.
   */
  @Named("application")
  public static void injectModuleMediator(SelvivoRetryPolicy instance, ModuleMediator moduleMediator) {  
    instance.moduleMediator = moduleMediator;
  }
}
