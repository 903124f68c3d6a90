/*
 * Supplies an Intent from AppModule.provideIntent; get() and the static provideIntent share one
 * path to the module.
 */
package de.selvivo.android;

import android.content.Intent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideIntentFactory implements Factory<Intent> {
  private final AppModule module;

  public AppModule_ProvideIntentFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Intent get() {
    return provideIntent(module);
  }

  public static AppModule_ProvideIntentFactory create(AppModule module) {
    return new AppModule_ProvideIntentFactory(module);
  }

  public static Intent provideIntent(AppModule instance) {
    // Every get() calls the module again, so whether callers share one Intent depends on that
    // method; a null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideIntent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
