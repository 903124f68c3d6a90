/*
 * Supplies the List<Integer> built by AppModule.provideArrayIntegerList. create and the
 * constructor are interchangeable, and get() delegates to the static method so that both paths
 * share one null check.
 */
package de.selvivo.android;

import java.util.List;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideArrayIntegerListFactory implements Factory<List<Integer>> {
  private final AppModule module;

  public AppModule_ProvideArrayIntegerListFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public List<Integer> get() {
    return provideArrayIntegerList(module);
  }

  public static AppModule_ProvideArrayIntegerListFactory create(AppModule module) {
    return new AppModule_ProvideArrayIntegerListFactory(module);
  }

  public static List<Integer> provideArrayIntegerList(AppModule instance) {
    // A null list from the module throws NullPointerException here with this message; an empty
    // list passes.
    return Preconditions.checkNotNull(instance.provideArrayIntegerList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
