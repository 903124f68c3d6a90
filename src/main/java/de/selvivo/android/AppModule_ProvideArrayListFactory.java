/*
 * Supplies the List<String> from AppModule.provideArrayList. Each get() asks the module again, so
 * whether callers share one list depends on what that module method returns.
 */
package de.selvivo.android;

import java.util.List;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideArrayListFactory implements Factory<List<String>> {
  private final AppModule module;

  public AppModule_ProvideArrayListFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    return provideArrayList(module);
  }

  public static AppModule_ProvideArrayListFactory create(AppModule module) {
    return new AppModule_ProvideArrayListFactory(module);
  }

  public static List<String> provideArrayList(AppModule instance) {
    // checkNotNull passes a non-null value through unchanged and throws NullPointerException on
    // null.
    return Preconditions.checkNotNull(instance.provideArrayList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
