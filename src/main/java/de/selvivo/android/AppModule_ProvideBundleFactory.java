/*
 * Supplies an android.os.Bundle from AppModule.provideBundle; get() and the static provideBundle
 * reach the module by the same route.
 */
package de.selvivo.android;

import android.os.Bundle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBundleFactory implements Factory<Bundle> {
  private final AppModule module;

  public AppModule_ProvideBundleFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Bundle get() {
    return provideBundle(module);
  }

  public static AppModule_ProvideBundleFactory create(AppModule module) {
    return new AppModule_ProvideBundleFactory(module);
  }

  public static Bundle provideBundle(AppModule instance) {
    // A null Bundle throws NullPointerException with the message shown, so callers never get null
    // from this factory.
    return Preconditions.checkNotNull(instance.provideBundle(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
