/*
 * Builds GenericModule instances: get creates one with the no-argument constructor and then fills
 * its intent field from the provider. Each call yields a new module holding whatever Intent the
 * provider returns.
 */
package de.selvivo.android;

import android.content.Intent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenericModule_Factory implements Factory<GenericModule> {
  private final Provider<Intent> intentProvider;

  public GenericModule_Factory(Provider<Intent> intentProvider) {  
    this.intentProvider = intentProvider;
  }

  @Override
  public GenericModule get() {  
    GenericModule instance = newInstance();
    GenericModule_MembersInjector.injectIntent(instance, intentProvider.get());
    return instance;
  }

  public static GenericModule_Factory create(Provider<Intent> intentProvider) {  
    return new GenericModule_Factory(intentProvider);
  }

  /**
   * The bare module has a null intent until injectIntent runs, so buildIntent must not be called
   * on it before then.
   */
  public static GenericModule newInstance() {
    return new GenericModule();
  }
}
