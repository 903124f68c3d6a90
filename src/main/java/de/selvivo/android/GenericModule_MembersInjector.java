/*
 * Sets the intent field of an existing GenericModule. injectMembers pulls a value from the
 * provider on every call, while the static injectIntent assigns a given Intent directly.
 * GenericModule_Factory also uses injectIntent right after construction.
 */
package de.selvivo.android;

import android.content.Intent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericModule_MembersInjector implements MembersInjector<GenericModule> {
  private final Provider<Intent> intentProvider;

  public GenericModule_MembersInjector(Provider<Intent> intentProvider) {  
    this.intentProvider = intentProvider;
  }

  public static MembersInjector<GenericModule> create(Provider<Intent> intentProvider) {  
      return new GenericModule_MembersInjector(intentProvider);
  }

  @Override
  public void injectMembers(GenericModule instance) {  
    injectIntent(instance, intentProvider.get());
  }

  public static void injectIntent(GenericModule instance, Intent intent) {  
    instance.intent = intent;
  }
}
