/*
 * Supplies the PagerUtils from AppModule.providePagerUtils. Every get() reaches the module again,
 * so any sharing of one PagerUtils depends on that method.
 */
package de.selvivo.android;

import de.selvivo.android.utils.PagerUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePagerUtilsFactory implements Factory<PagerUtils> {
  private final AppModule module;

  public AppModule_ProvidePagerUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PagerUtils get() {
    return providePagerUtils(module);
  }

  public static AppModule_ProvidePagerUtilsFactory create(AppModule module) {
    return new AppModule_ProvidePagerUtilsFactory(module);
  }

  public static PagerUtils providePagerUtils(AppModule instance) {
    // Null from the module throws NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNull(instance.providePagerUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
