/*
 * Supplies the SelvivoApplication from AppModule.provideApplication through Dagger's Factory
 * interface. The instance get() and the static provideApplication both end in the same module
 * call.
 */
package de.selvivo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory implements Factory<SelvivoApplication> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SelvivoApplication get() {
    // Nothing is cached, so each get() calls the module again.
    return provideApplication(module);
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }

  public static SelvivoApplication provideApplication(AppModule instance) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
